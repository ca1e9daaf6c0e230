/*
 * Supplies color resource identifiers as mutable static int fields. The first set holds literal
 * numbers in the 0x7f06 range, named by their hexadecimal spelling; the second holds readable
 * names copied from R.color when the class first initializes. Callers read the fields by name, and
 * there is no logic beyond the assignments.
 */
package app.resources;

import app.R;

/**
 * Abstract and made only of static fields, so it acts as a namespace. None of the fields is final,
 * so an assignment anywhere is seen by every later reader.
 */
public abstract class ResourceIdGroupOne {

	// Resource identifiers, each named after its hexadecimal value.
	
	public static int id_7f06001b = 2131099675;
	
	/**
	 * Example: 0x7f060000 is 2131099648; adding 0x27, which is 39, gives 2131099687.
	 */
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
	
	/**
	 * The entries jump from 0x0be to 0x356, which is 854, so 2131099648 + 854 = 2131100502.
	 */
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
	 * Placed after 0x3e3 although 0x355 (853, giving 2131100501) sorts just before 0x356, so the
	 * list is not strictly ascending. Nothing reads these fields by position.
	 */
	public static int id_7f060355 = 2131100501;

  // Names the code reads, each pointing at the app's resource.
  public static int accent = R.color.accent;
  /**
   * Each named color copies its R.color entry at class initialization, so these fields follow the
   * generated table after a rebuild, while the literals above keep their written values.
   */
  public static int accentText = R.color.accent_text;
  public static int alternateRowBackground = R.color.alternate_row_background;
  public static int away_background = R.color.away_background;
  public static int buttonBackground = R.color.button_background;
  public static int buttonBackgroundColor = R.color.button_background_color;
  /**
   * button_background and buttonBackground, two lines up, copy the same R.color entry.
   * buttonBackgroundColor, between them, reads a different entry, button_background_color.
   */
  public static int button_background = R.color.button_background;
  public static int card_background = R.color.card_background;
  public static int centre_bell_background_from = R.color.centre_bell_background_from;
  public static int centre_bell_background_to = R.color.centre_bell_background_to;
  public static int connectedBackground = R.color.connected_background;
  public static int darkButtonColor = R.color.dark_button_color;
  public static int defaultIconTint = R.color.default_icon_tint;
  public static int defaultText = R.color.default_text;
  public static int defaultValueTextColor = R.color.default_value_text_color;
  /**
   * default_text duplicates defaultText. They are separate mutable fields, so assigning one does
   * not update the other.
   */
  public static int default_text = R.color.default_text;
  public static int detail_background = R.color.detail_background;
  public static int disabledBackground = R.color.disabled_background;
  public static int disconnectedBackground = R.color.disconnected_background;
  public static int free_quiz_animation = R.color.free_quiz_animation;
  public static int grey800 = R.color.grey800;
  public static int headerColorDefault = R.color.header_color_default;
  public static int headerColorSelected = R.color.header_color_selected;
  public static int highlighted_background = R.color.highlighted_background;
  public static int highlighted_text = R.color.highlighted_text;
  public static int home_background = R.color.home_background;
  public static int iconTint = R.color.icon_tint;
  public static int lightButtonColor = R.color.light_button_color;
  public static int mutedText = R.color.muted_text;
  public static int overground = R.color.overground;
  public static int primaryColor = R.color.primary_color;
  public static int promoRippleColor = R.color.promo_ripple_color;
  public static int quiz_animation = R.color.quiz_animation;
  public static int quiz_background = R.color.quiz_background;
  public static int ripple_color = R.color.ripple_color;
  public static int shadow = R.color.shadow;
  public static int snackbar_error_color = R.color.snackbar_error_color;
  public static int snackbar_success_color = R.color.snackbar_success_color;
  public static int subtitle_background = R.color.subtitle_background;
  public static int textPrimary = R.color.text_primary;
  public static int textSecondary = R.color.text_secondary;
  public static int ticketmasterAccent = R.color.ticketmaster_accent;
  public static int ticketsRippleColor = R.color.tickets_ripple_color;
  public static int toolbarIconColor = R.color.toolbar_icon_color;
  public static int toolbarTitleColor = R.color.toolbar_title_color;
}
