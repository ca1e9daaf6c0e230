package tm;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ViewIds {
  private ViewIds() {}

  public static int IMAGE = R.id.image;
  public static int loading_button_spinner = R.id.loading_button_spinner;
  public static int loading_button_text = R.id.loading_button_text;
}
