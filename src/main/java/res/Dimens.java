package res;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Dimens {
  private Dimens() {}

  public static int card_elevation = R.dimen.card_elevation;
  public static int footerHeight = R.dimen.footer_height;
  public static int menu_elevation = R.dimen.menu_elevation;
  public static int overshootPadding = R.dimen.overshoot_padding;
}
