package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Colors {
  private Colors() {}

  public static int accentColor = R.color.accent_color;
  public static int awayBackground = R.color.away_background;
  public static int awayText = R.color.away_text;
  public static int homeBackground = R.color.home_background;
  public static int homeText = R.color.home_text;
}
