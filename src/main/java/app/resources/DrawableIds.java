package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class DrawableIds {
  private DrawableIds() {}

  public static int positionSelected = R.drawable.position_selected;
  public static int positionUnselected = R.drawable.position_unselected;
}
