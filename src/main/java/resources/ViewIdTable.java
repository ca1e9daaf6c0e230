package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ViewIdTable {
  private ViewIdTable() {}

  public static int header_view = R.id.header_view;
}
