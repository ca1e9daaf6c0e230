package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Dimens {
  private Dimens() {}

  public static int elevation = R.dimen.elevation;
  public static int itemCardElevation = R.dimen.item_card_elevation;
  public static int messageMarginTop = R.dimen.message_margin_top;
  public static int noSpacing = R.dimen.no_spacing;
  public static int spacing = R.dimen.spacing;
  public static int tierBadgeElevation = R.dimen.tier_badge_elevation;
  public static int titleElevation = R.dimen.title_elevation;
  public static int titleMarginTop = R.dimen.title_margin_top;
}
