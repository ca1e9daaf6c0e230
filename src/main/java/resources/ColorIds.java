package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ColorIds {
  private ColorIds() {}

  public static int background = R.color.background;
  public static int buttonBackground = R.color.button_background;
  public static int highlightedBackground = R.color.highlighted_background;
}
