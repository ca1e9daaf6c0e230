package res;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ColorIds {
  private ColorIds() {}

  public static int darkButtonBackground = R.color.dark_button_background;
  public static int lightButtonBackground = R.color.light_button_background;
}
