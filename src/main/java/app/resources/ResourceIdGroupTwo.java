/*
 * Supplies dimension-related resource identifiers as mutable static int fields. Literal numbers in
 * the 0x7f07 range are named by their hexadecimal spelling; the named fields copy R.dimen entries,
 * plus one R.integer entry, when the class first initializes. Callers read the fields by name, and
 * there is no other logic.
 */
package app.resources;

import app.R;

/**
 * Abstract namespace of non-final statics, so a reassignment by any caller is seen everywhere.
 */
public abstract class ResourceIdGroupTwo {

	// Resource identifiers, each named after its hexadecimal value.
	
	public static int id_7f070051 = 2131165265;
	
	/**
	 * Example: 0x7f070000 is 2131165184; adding 0x54, which is 84, gives 2131165268.
	 */
	public static int id_7f070054 = 2131165268;

	public static int id_7f07005b = 2131165275;

	public static int id_7f07007a = 2131165306;

	public static int id_7f070081 = 2131165313;

	public static int id_7f070082 = 2131165314;

	public static int id_7f070083 = 2131165315;

	public static int id_7f070096 = 2131165334;

	public static int id_7f0700a1 = 2131165345;

	public static int id_7f0700a2 = 2131165346;

	public static int id_7f0700a6 = 2131165350;

	public static int id_7f0700a8 = 2131165352;

	public static int id_7f0700da = 2131165402;

	public static int id_7f070105 = 2131165445;
		
	public static int id_7f070108 = 2131165448;

	public static int id_7f070109 = 2131165449;

	public static int id_7f07010e = 2131165454;
	
	public static int id_7f07010f = 2131165455;

	public static int id_7f070113 = 2131165459;

	public static int id_7f070114 = 2131165460;

	public static int id_7f070115 = 2131165461;

	public static int id_7f070117 = 2131165463;

	public static int id_7f070118 = 2131165464;

	public static int id_7f070119 = 2131165465;

	/**
	 * The entries jump from 0x119 to 0x2cf, which is 719, giving 2131165903.
	 */
	public static int id_7f0702cf = 2131165903;
	
	public static int id_7f070399 = 2131166105;
		
	public static int id_7f07039b = 2131166107;

	public static int id_7f07039c = 2131166108;
	 
	public static int id_7f07039d = 2131166109;

	public static int id_7f0703af = 2131166127;

	public static int id_7f0703b0 = 2131166128;

	public static int id_7f0703b6 = 2131166134;

	public static int id_7f0703b9 = 2131166137;

	public static int id_7f0703be = 2131166142;

	public static int id_7f0703c7 = 2131166151;

	public static int id_7f0703cf = 2131166159;

	public static int id_7f0703ec = 2131166188;

	public static int id_7f070418 = 2131166232;

	public static int id_7f070419 = 2131166233;

	public static int id_7f07041a = 2131166234;

	public static int id_7f07041f = 2131166239;
		
	/**
	 * 0x398 (920, giving 2131166104) sits after 0x41f, so the list is not strictly ascending.
	 * Nothing depends on position.
	 */
	public static int id_7f070398 = 2131166104;

  // Names the code reads, each pointing at the app's resource.
  public static int BANNER_HEIGHT = R.dimen.banner_height;
  /**
   * Although uppercase like BANNER_HEIGHT above, this is a plain non-final field. Its value is
   * read at the time of access, not fixed into callers by the compiler.
   */
  public static int MEDIUM_RECTANGLE_HEIGHT = R.dimen.medium_rectangle_height;
  public static int adHorizontalPadding = R.dimen.ad_horizontal_padding;
  public static int attributeElevation = R.dimen.attribute_elevation;
  public static int buttonCornerRadius = R.dimen.button_corner_radius;
  public static int buttonElevation = R.dimen.button_elevation;
  public static int buttonTopMargin = R.dimen.button_top_margin;
  /**
   * button_corner_radius duplicates buttonCornerRadius; both copy R.dimen.button_corner_radius.
   */
  public static int button_corner_radius = R.dimen.button_corner_radius;
  /**
   * button_elevation and buttonElevation read the same R.dimen entry but remain separate fields.
   */
  public static int button_elevation = R.dimen.button_elevation;
  public static int calendarHeight = R.dimen.calendar_height;
  public static int cardElevation = R.dimen.card_elevation;
  public static int cardHorizontalMargin = R.dimen.card_horizontal_margin;
  /**
   * card_elevation duplicates cardElevation from R.dimen.card_elevation.
   */
  public static int card_elevation = R.dimen.card_elevation;
  public static int connectionsElevation = R.dimen.connections_elevation;
  public static int contentElevation = R.dimen.content_elevation;
  public static int dialogMaxWidth = R.dimen.dialog_max_width;
  /**
   * Unlike its neighbours, dialogWidth comes from R.integer, so it identifies an integer resource.
   * It must be resolved with an integer lookup such as Resources.getInteger, not a dimension
   * lookup.
   */
  public static int dialogWidth = R.integer.dialog_width;
  public static int elevation = R.dimen.elevation;
  public static int form_elevation = R.dimen.form_elevation;
  public static int gridSpacing = R.dimen.grid_spacing;
  public static int headerElevation = R.dimen.header_elevation;
  public static int headerHeight = R.dimen.header_height;
  public static int headerHeightDefault = R.dimen.header_height_default;
  public static int headerHeightFull = R.dimen.header_height_full;
  public static int icon_elevation = R.dimen.icon_elevation;
  public static int item_elevation = R.dimen.item_elevation;
  public static int panelElevation = R.dimen.panel_elevation;
  public static int rewardsTierElevation = R.dimen.rewards_tier_elevation;
  public static int roundCornerRadius = R.dimen.round_corner_radius;
  public static int rowElevation = R.dimen.row_elevation;
  public static int scrollThresholdOffset = R.dimen.scroll_threshold_offset;
  public static int scroller_touch_offset = R.dimen.scroller_touch_offset;
  public static int scroller_width = R.dimen.scroller_width;
  public static int section_elevation = R.dimen.section_elevation;
  public static int shadowOffset = R.dimen.shadow_offset;
  public static int tabTitleSize = R.dimen.tab_title_size;
  public static int textElevation = R.dimen.text_elevation;
  public static int tier_badge_corner_radius = R.dimen.tier_badge_corner_radius;
  public static int toolbarHeight = R.dimen.toolbar_height;
  public static int topBarOffset = R.dimen.top_bar_offset;
}
