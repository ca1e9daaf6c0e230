package app;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ColorIds {
  private ColorIds() {}

  public static int defaultTier = R.color.default_tier;
  public static int freeTier = R.color.free_tier;
}
