package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class DimenTable {
  private DimenTable() {}

  public static int cardElevation = R.dimen.card_elevation;
}
