package app.resources;

import app.R;

/**
 * Values rise from STYLE_a to STYLE_g with uneven gaps, so never derive one from another.
 */
public abstract class StyleIdTable {
  public static int STYLE_a = 2131886080;
  public static int STYLE_b = 2131886084;
  public static int STYLE_c = 2131886089;
  public static int STYLE_d = 2131886090;
  public static int STYLE_e = 2131886091;
  public static int STYLE_f = 2131886092;
  public static int STYLE_g = 2131886100;

  // Names the code reads, each pointing at the app's resource.
  public static int goalSound = R.raw.goal_sound;
}
