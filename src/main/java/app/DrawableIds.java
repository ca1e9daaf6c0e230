package app;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class DrawableIds {
  private DrawableIds() {}

  public static int defaultBadge = R.drawable.default_badge;
  public static int lostBadge = R.drawable.lost_badge;
  public static int platinumBadge = R.drawable.platinum_badge;
}
