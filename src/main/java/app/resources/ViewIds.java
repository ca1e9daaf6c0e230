package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ViewIds {
  private ViewIds() {}

  public static int IMAGE = R.id.image;
  public static int animation_view = R.id.animation_view;
  public static int app_bar = R.id.app_bar;
  public static int background_view = R.id.background_view;
  public static int container_frame = R.id.container_frame;
  public static int divider = R.id.divider;
  public static int feed_content_layout = R.id.feed_content_layout;
  public static int first_image = R.id.first_image;
  public static int first_space = R.id.first_space;
  public static int guideline = R.id.guideline;
  public static int linear_layout = R.id.linear_layout;
  public static int list_divider = R.id.list_divider;
  public static int loading_button_spinner = R.id.loading_button_spinner;
  public static int loading_button_text = R.id.loading_button_text;
  public static int scroll_view = R.id.scroll_view;
  public static int second_image = R.id.second_image;
  public static int second_space = R.id.second_space;
  public static int secondary_list = R.id.secondary_list;
  public static int summary_background = R.id.summary_background;
  public static int summary_divider = R.id.summary_divider;
  public static int toolbar = R.id.toolbar;
}
