package app.resources;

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
	
}
