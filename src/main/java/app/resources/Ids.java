package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Ids {
  private Ids() {}

  public static int divider = R.id.divider;
  public static int firstSpacer = R.id.first_spacer;
  public static int secondSpacer = R.id.second_spacer;
}
