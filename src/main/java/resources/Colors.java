package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Colors {
  private Colors() {}

  public static int defaultTierText = R.color.default_tier_text;
  public static int platinumTierText = R.color.platinum_tier_text;
  public static int rippleColor = R.color.ripple_color;
}
