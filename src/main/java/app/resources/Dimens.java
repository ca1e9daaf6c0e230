package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Dimens {
  private Dimens() {}

  public static int elevationLarge = R.dimen.elevation_large;
  public static int elevationSmall = R.dimen.elevation_small;
  public static int icon_item_elevation = R.dimen.icon_item_elevation;
  public static int image_elevation = R.dimen.image_elevation;
  public static int message_card_elevation = R.dimen.message_card_elevation;
}
