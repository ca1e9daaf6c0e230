package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ColorIds {
  private ColorIds() {}

  public static int button_background = R.color.button_background;
  public static int button_ripple = R.color.button_ripple;
  public static int ripple = R.color.ripple;
}
