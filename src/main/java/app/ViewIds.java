package app;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ViewIds {
  private ViewIds() {}

  public static int spinnerInitializedTag = R.id.spinner_initialized_tag;
}
