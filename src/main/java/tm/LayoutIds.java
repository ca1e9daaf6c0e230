package tm;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class LayoutIds {
  private LayoutIds() {}

  public static int TINTED_STATE_BUTTON = R.layout.tinted_state_button;
  public static int loading_button = R.layout.loading_button;
}
