package app.resources;

import app.R;

/**
 * Five ascending values, 0x7f0b0007 = 2131427335 through 0x7f0b004c = 2131427404.
 */
public abstract class ResourceIdGroupSix {

	// Resource identifiers, each named after its hexadecimal value.
	
	public static int id_7f0b0007 = 2131427335;
		
	public static int id_7f0b000c = 2131427340;

	public static int id_7f0b000d = 2131427341;
	 
	public static int id_7f0b000e = 2131427342;

	public static int id_7f0b004c = 2131427404;

  // Names the code reads, each pointing at the app's resource.
  public static int blurFrameColor = R.color.blur_frame_color;
  public static int blurOverlay = R.drawable.blur_overlay;
  public static int rosterSpanCount = R.integer.roster_span_count;
}
