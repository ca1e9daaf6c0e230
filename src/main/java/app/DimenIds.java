package app;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class DimenIds {
  private DimenIds() {}

  public static int qrCodeSize = R.dimen.qr_code_size;
}
