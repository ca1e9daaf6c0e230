package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Dimensions {
  private Dimensions() {}

  public static int backButtonMargin = R.dimen.back_button_margin;
  public static int headerHeight = R.dimen.header_height;
  public static int shadowHeight = R.dimen.shadow_height;
  public static int titleMarginTop = R.dimen.title_margin_top;
  public static int titleSectionHeight = R.dimen.title_section_height;
}
