package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ResourceLayouts {
  private ResourceLayouts() {}

  public static int common_carousel_view = R.layout.feed_dossier_item;
  public static int common_delete_loading = R.layout.common_button_loading;
  public static int common_error_view_with_retry = R.layout.common_error_view_with_retry;
  public static int feed_header = R.layout.feed_header;
  public static int list_title_view = R.layout.feed_article_item;
}
