package res;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Colors {
  private Colors() {}

  public static int text_primary = R.color.text_primary;
  public static int white_75 = R.color.white_75;
}
