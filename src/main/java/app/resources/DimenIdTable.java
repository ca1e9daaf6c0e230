/*
 * Holds dimension and style resource ids as public static ints. Letter-named fields are set to
 * fixed numbers, and named fields are copied from the generated R class when the class is first
 * initialized.
 */
package app.resources;

import app.R;

public abstract class DimenIdTable {
  public static int DIMEN_a = 2132017445;
  public static int DIMEN_b = 2132017476;
  public static int DIMEN_c = 2132017528;
  public static int DIMEN_d = 2132017532;
  public static int DIMEN_e = 2132017544;
  public static int DIMEN_f = 2132017546;
  public static int DIMEN_g = 2132017556;
  public static int DIMEN_h = 2132017558;
  public static int DIMEN_i = 2132017559;
  public static int DIMEN_j = 2132017564;
  public static int DIMEN_k = 2132017565;
  public static int DIMEN_l = 2132017649;
  public static int DIMEN_m = 2132017842;
  public static int DIMEN_n = 2132017845;
  public static int DIMEN_o = 2132017847;

  // Names the code reads, each pointing at the app's resource.
  public static int connected = R.dimen.connected;
  /**
   * Reads R.style, not R.dimen, so this field and poolDialogTheme hold style ids despite the class
   * name.
   */
  public static int dialogTheme = R.style.dialog_theme;
  public static int disconnected = R.dimen.disconnected;
  public static int poolDialogTheme = R.style.pool_dialog_theme;
}
