package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Drawables {
  private Drawables() {}

  public static int awayButton = R.drawable.away_button;
  public static int homeButton = R.drawable.home_button;
}
