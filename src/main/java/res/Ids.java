package res;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Ids {
  private Ids() {}

  public static int adContainer = R.id.ad_container;
  public static int adLabel = R.id.ad_label;
  public static int background_view = R.id.background_view;
  public static int bottom = R.id.bottom;
  public static int canvasLayout = R.id.canvas_layout;
  public static int centerView = R.id.center_view;
  public static int contentFrame = R.id.content_frame;
  public static int content_layout = R.id.content_layout;
  public static int divider = R.id.divider;
  public static int endView = R.id.end_view;
  public static int middle = R.id.middle;
  public static int overlay = R.id.overlay;
  public static int scroll_view = R.id.scroll_view;
  public static int startView = R.id.start_view;
  public static int titleView = R.id.title_view;
  public static int top = R.id.top;
}
