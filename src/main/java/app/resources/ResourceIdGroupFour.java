package app.resources;

import app.R;

/**
 * All nine values ascend in declaration order, from 0x7f090000 = 2131296256 to 0x7f09001b =
 * 2131296283.
 */
public abstract class ResourceIdGroupFour {

	// Resource identifiers, each named after its hexadecimal value.
	
	public static int id_7f090000 = 2131296256;
		
	public static int id_7f090002 = 2131296258; 

	public static int id_7f090004 = 2131296260;
	 
	public static int id_7f090006 = 2131296262;

	public static int id_7f09000e = 2131296270;

	public static int id_7f090014 = 2131296276;

	public static int id_7f090017 = 2131296279;

	public static int id_7f09001a = 2131296282;

	public static int id_7f09001b = 2131296283;

  // Names the code reads, each pointing at the app's resource.
  public static int bodyFont = R.font.body_font;
  public static int tabTitleFont = R.font.tab_title_font;
  public static int titleFont = R.font.title_font;
}
