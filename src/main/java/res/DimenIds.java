package res;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class DimenIds {
  private DimenIds() {}

  public static int buttonElevation = R.dimen.button_elevation;
  public static int cardElevation = R.dimen.card_elevation;
  public static int statsTableElevation = R.dimen.stats_table_elevation;
}
