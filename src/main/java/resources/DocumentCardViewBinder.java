package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class DocumentCardViewBinder {
  private DocumentCardViewBinder() {}

  public static int image = R.layout.challenges_header;
  public static int loading = R.layout.clock_time;
}
