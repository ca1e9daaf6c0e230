package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class DimenIds {
  private DimenIds() {}

  public static int button_elevation = R.dimen.button_elevation;
  public static int card_elevation = R.dimen.card_elevation;
  public static int elevation = R.dimen.elevation;
  public static int stats_table_elevation = R.dimen.stats_table_elevation;
}
