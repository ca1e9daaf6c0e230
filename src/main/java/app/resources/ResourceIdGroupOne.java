package app.resources;

/**
 * Abstract with no abstract members, so it is never instantiated. The fields are not final, so
 * they are not constant expressions. They cannot be switch case labels, and assigning one changes
 * what every later reader gets.
 */
public abstract class ResourceIdGroupOne {

	// Resource identifiers, each named after its hexadecimal value.
	
	public static int id_7f06001b = 2131099675;
	
	public static int id_7f060027 = 2131099687;

	public static int id_7f06002a = 2131099690;

	public static int id_7f060030 = 2131099696;

	public static int id_7f060031 = 2131099697;

	public static int id_7f060043 = 2131099715;

	public static int id_7f060044 = 2131099716;

	public static int id_7f060046 = 2131099718;

	public static int id_7f060047 = 2131099719;

	public static int id_7f060048 = 2131099720;

	public static int id_7f06004a = 2131099722;

	public static int id_7f06004b = 2131099723;

	public static int id_7f060050 = 2131099728;

	public static int id_7f060069 = 2131099753;
		
	public static int id_7f06006a = 2131099754;

	public static int id_7f06006b = 2131099755;

	public static int id_7f06006d = 2131099757;
	
	public static int id_7f06006f = 2131099759;

	public static int id_7f060070 = 2131099760;

	public static int id_7f060071 = 2131099761;

	public static int id_7f0600ae = 2131099822;

	public static int id_7f0600b6 = 2131099830;

	public static int id_7f0600ba = 2131099834;

	public static int id_7f0600bc = 2131099836;

	public static int id_7f0600be = 2131099838;
	
	public static int id_7f060356 = 2131100502;
		
	public static int id_7f060361 = 2131100513;

	public static int id_7f060362 = 2131100514;
	 
	public static int id_7f060363 = 2131100515;

	public static int id_7f060372 = 2131100530;

	public static int id_7f060373 = 2131100531;

	public static int id_7f060374 = 2131100532;

	public static int id_7f060375 = 2131100533;

	public static int id_7f06038f = 2131100559;

	public static int id_7f0603da = 2131100634;

	public static int id_7f0603db = 2131100635;

	public static int id_7f0603dc = 2131100636;

	public static int id_7f0603e0 = 2131100640;

	public static int id_7f0603e3 = 2131100643;
		
	/**
	 * This value is smaller than the field above it, which does no harm. Each initializer is a
	 * literal, so declaration order changes no value.
	 */
	public static int id_7f060355 = 2131100501;
		
}
