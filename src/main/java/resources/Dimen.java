package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Dimen {
  private Dimen() {}

  public static int elevation = R.dimen.elevation;
  public static int padding_small = R.dimen.padding_small;
}
