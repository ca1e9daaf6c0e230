package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class DimenIds {
  private DimenIds() {}

  public static int adHeight = R.dimen.ad_height;
  public static int elevation = R.dimen.elevation;
  public static int videoItemMargin = R.dimen.video_item_margin;
}
