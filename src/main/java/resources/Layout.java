package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Layout {
  private Layout() {}

  public static int dark_retryable_error_view = R.layout.dark_retryable_error_view;
  public static int feed_custom_item_promotional_label = R.layout.feed_custom_item_promotional_label;
  public static int game_details_summary_other_information_subitem = R.layout.game_details_summary_other_information_subitem;
  public static int image_triple = R.layout.onboarding_notifications_page_first_frame;
  public static int simple_header = R.layout.onboarding_analytics_page;
}
