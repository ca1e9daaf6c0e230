/*
 * Supplies int resource identifiers as static fields of one abstract class, in two sets: literal
 * numbers whose field names spell the same value in hexadecimal, and readable names that copy
 * entries of the generated R.id class. There are no methods, so callers read or assign the fields
 * directly through the class name. Every field is assigned during class initialization, in
 * declaration order, the first time any of them is touched. From then on the values are shared
 * process-wide state that any caller can change, because none of the fields is final.
 */
package app.resources;

import app.R;

/**
 * Abstract, with no constructor or instance members, so it serves only as a namespace and nothing
 * here needs an instance. Because the fields are non-final statics, an assignment made by any
 * caller changes the value that every later reader sees.
 */
public abstract class ResourceIdGroupFive {

	// Resource identifiers, each named after its hexadecimal value.
	
	public static int id_7f0a005b = 2131361883;
	
	/**
	 * A worked check of the naming rule: 0x7f0a0000 is 2131361792, and adding 0x19f, which is 415,
	 * gives 2131362207, the value stored here.
	 */
	public static int id_7f0a019f = 2131362207;
	
	/**
	 * In the standard Android identifier layout, the top byte is the package (0x7f for the app's
	 * own resources), the next byte is the resource type and the low sixteen bits are the entry.
	 * Every literal in this class starts with 0x7f0a, so the literals differ only in their entry
	 * part.
	 */
	public static int id_7f0a0361 = 2131362657;
	
	public static int id_7f0a046d = 2131362925;
	
	/**
	 * Fields come in runs that step through separate ranges of entries, so the list is not in
	 * ascending order overall; here the sequence drops back from 0x46d to 0x05e. Placement does
	 * not matter to callers, who read each field by name.
	 */
	public static int id_7f0a005e = 2131361886;
	
	public static int id_7f0a01db = 2131362267;
	
	public static int id_7f0a036e = 2131362670;
	
	public static int id_7f0a0477 = 2131362935;

	public static int id_7f0a006e = 2131361902;
	
	public static int id_7f0a01dc = 2131362268;
	
	public static int id_7f0a0371 = 2131362673;
	
	public static int id_7f0a0481 = 2131362945;
	 
	public static int id_7f0a0075 = 2131361909;
	
	public static int id_7f0a01e2 = 2131362274;
	
	public static int id_7f0a0373 = 2131362675;
	
	public static int id_7f0a049d = 2131362973;

	public static int id_7f0a007a = 2131361914;
	
	public static int id_7f0a01e4 = 2131362276;
	
	public static int id_7f0a037f = 2131362687;
	
	public static int id_7f0a049f = 2131362975;

	public static int id_7f0a008f = 2131361935;
	
	public static int id_7f0a01e5 = 2131362277;
	
	public static int id_7f0a0380 = 2131362688;
	
	public static int id_7f0a04a1 = 2131362977; 

	public static int id_7f0a0091 = 2131361937;
	
	public static int id_7f0a01e7 = 2131362279;
	
	public static int id_7f0a0388 = 2131362696;
	
	public static int id_7f0a04a3 = 2131362979;

	public static int id_7f0a0093 = 2131361939;
	
	public static int id_7f0a01fc = 2131362300;
	
	public static int id_7f0a038d = 2131362701;
	
	public static int id_7f0a04a5 = 2131362981;

	public static int id_7f0a0094 = 2131361940;
	
	public static int id_7f0a01fd = 2131362301;
	
	public static int id_7f0a0395 = 2131362709;
	
	/**
	 * This column jumps from the 0x4xx range to 0x6d5, which is 1749; 2131361792 plus 1749 gives
	 * 2131363541.
	 */
	public static int id_7f0a06d5 = 2131363541;

	public static int id_7f0a0095 = 2131361941;
	
	public static int id_7f0a01ff = 2131362303;
	
	public static int id_7f0a039b = 2131362715;
	
	public static int id_7f0a06d9 = 2131363545;

	public static int id_7f0a0096 = 2131361942;
	
	public static int id_7f0a0203 = 2131362307;
	
	public static int id_7f0a039c = 2131362716;
	
	public static int id_7f0a06db = 2131363547;

	public static int id_7f0a0097 = 2131361943;
	
	public static int id_7f0a0204 = 2131362308;
	
	public static int id_7f0a039f = 2131362719;
	
	public static int id_7f0a06dd = 2131363549;
	
	public static int id_7f0a0099 = 2131361945;
	
	public static int id_7f0a0207 = 2131362311;
	
	public static int id_7f0a03a1 = 2131362721;
	
	public static int id_7f0a06de = 2131363550;

	public static int id_7f0a009c = 2131361948;
	
	public static int id_7f0a020e = 2131362318;
	
	public static int id_7f0a03a9 = 2131362729;
	
	public static int id_7f0a06df = 2131363551;
		
	public static int id_7f0a009e = 2131361950;

	public static int id_7f0a0222 = 2131362338;
	
	public static int id_7f0a03aa = 2131362730;
	
	public static int id_7f0a06e3 = 2131363555;

	public static int id_7f0a00a1 = 2131361953;

	public static int id_7f0a0224 = 2131362340;
	
	public static int id_7f0a03ab = 2131362731;
	
	public static int id_7f0a06e4 = 2131363556;

	public static int id_7f0a00a3 = 2131361955;
	
	public static int id_7f0a022b = 2131362347;
	
	public static int id_7f0a03ac = 2131362732;
	
	public static int id_7f0a06ea = 2131363562;
	
	public static int id_7f0a00b1 = 2131361969;
	
	public static int id_7f0a022d = 2131362349;
	
	public static int id_7f0a03ad = 2131362733;
	
	public static int id_7f0a06ec = 2131363564;

	public static int id_7f0a00b2 = 2131361970;
	
	public static int id_7f0a022f = 2131362351;
	
	public static int id_7f0a03b0 = 2131362736;
	
	public static int id_7f0a06ed = 2131363565;
	
	public static int id_7f0a00b3 = 2131361971;
	
	public static int id_7f0a0237 = 2131362359;
	
	public static int id_7f0a03b5 = 2131362741;
	
	public static int id_7f0a06ee = 2131363566;
	
	public static int id_7f0a00b4 = 2131361972;
	
	public static int id_7f0a023b = 2131362363;
	
	public static int id_7f0a03c4 = 2131362756;
	
	public static int id_7f0a06f1 = 2131363569;
	
	public static int id_7f0a00b6 = 2131361974;
	
	public static int id_7f0a023d = 2131362365;
	
	public static int id_7f0a03cb = 2131362763;
	
	public static int id_7f0a0700 = 2131363584;
	
	public static int id_7f0a00b7 = 2131361975;
	
	public static int id_7f0a023f = 2131362367;
	
	public static int id_7f0a03d6 = 2131362774;
	
	public static int id_7f0a0709 = 2131363593;
	
	public static int id_7f0a00c1 = 2131361985;
	
	public static int id_7f0a0240 = 2131362368;
	
	public static int id_7f0a03d7 = 2131362775;
	
	public static int id_7f0a070c = 2131363596;
	
	public static int id_7f0a00c2 = 2131361986;
	
	public static int id_7f0a0241 = 2131362369;
	
	public static int id_7f0a03d8 = 2131362776;
	
	public static int id_7f0a0711 = 2131363601;
	
	public static int id_7f0a00cd = 2131361997;
	
	public static int id_7f0a0242 = 2131362370;
	
	public static int id_7f0a03da = 2131362778;
	
	public static int id_7f0a0714 = 2131363604;
	
	public static int id_7f0a00ce = 2131361998;
	
	public static int id_7f0a0243 = 2131362371;
	
	public static int id_7f0a03db = 2131362779;
	
	public static int id_7f0a0715 = 2131363605;
		
	public static int id_7f0a00d5 = 2131362005;
	
	public static int id_7f0a0245 = 2131362373;
	
	public static int id_7f0a03dc = 2131362780;
	
	public static int id_7f0a0716 = 2131363606;

	public static int id_7f0a00da = 2131362010;
	
	public static int id_7f0a024b = 2131362379;
	
	public static int id_7f0a03e1 = 2131362785;
	
	public static int id_7f0a071c = 2131363612;
	 
	public static int id_7f0a00dd = 2131362013;
	
	public static int id_7f0a0253 = 2131362387;
	
	public static int id_7f0a03e2 = 2131362786;
	
	public static int id_7f0a0729 = 2131363625;

	public static int id_7f0a0102 = 2131362050;
	
	public static int id_7f0a0254 = 2131362388;
	
	public static int id_7f0a03e4 = 2131362788;
	
	public static int id_7f0a072a = 2131363626;

	public static int id_7f0a010c = 2131362060;
	
	public static int id_7f0a025b = 2131362395;
	
	public static int id_7f0a03f8 = 2131362808;
	
	/**
	 * The fourth range ends here at 0x72d, which is 1837, giving 2131361792 + 1837 = 2131363629.
	 * From the next run on, each group holds only three fields.
	 */
	public static int id_7f0a072d = 2131363629;

	public static int id_7f0a0112 = 2131362066;
	
	public static int id_7f0a025e = 2131362398;
	
	public static int id_7f0a03fb = 2131362811;

	public static int id_7f0a0113 = 2131362067;
	
	public static int id_7f0a028b = 2131362443;
	
	public static int id_7f0a03fe = 2131362814;

	public static int id_7f0a0115 = 2131362069;
	
	public static int id_7f0a028c = 2131362444;
	
	public static int id_7f0a03ff = 2131362815;

	public static int id_7f0a0122 = 2131362082;
	
	public static int id_7f0a028d = 2131362445;
	
	public static int id_7f0a0400 = 2131362816;

	public static int id_7f0a0125 = 2131362085;
	
	public static int id_7f0a0294 = 2131362452;
	
	public static int id_7f0a0401 = 2131362817;

	public static int id_7f0a0129 = 2131362089;
	
	public static int id_7f0a029f = 2131362463;
	
	public static int id_7f0a0404 = 2131362820;

	public static int id_7f0a012a = 2131362090;
	
	public static int id_7f0a02a0 = 2131362464;
	
	public static int id_7f0a0405 = 2131362821;

	public static int id_7f0a012b = 2131362091;
	
	public static int id_7f0a02a2 = 2131362466;
	
	public static int id_7f0a0406 = 2131362822;

	public static int id_7f0a012e = 2131362094;
	
	public static int id_7f0a02a3 = 2131362467;
	
	public static int id_7f0a041d = 2131362845;

	public static int id_7f0a0130 = 2131362096;
	
	public static int id_7f0a02a4 = 2131362468;
	
	public static int id_7f0a0423 = 2131362851;

	public static int id_7f0a013a = 2131362106;
	
	public static int id_7f0a02a5 = 2131362469;
	
	public static int id_7f0a0429 = 2131362857;
	
	public static int id_7f0a0144 = 2131362116;
	
	public static int id_7f0a02ce = 2131362510;
	
	public static int id_7f0a042f = 2131362863;
	
	public static int id_7f0a0146 = 2131362118;
	
	public static int id_7f0a02d5 = 2131362517;
	
	public static int id_7f0a044a = 2131362890;
	
	public static int id_7f0a0149 = 2131362121;
	
	public static int id_7f0a02d9 = 2131362521;
	
	public static int id_7f0a044b = 2131362891;
	
	public static int id_7f0a014f = 2131362127;
	
	public static int id_7f0a02fa = 2131362554;
	
	public static int id_7f0a044c = 2131362892;
	
	public static int id_7f0a0163 = 2131362147;
	
	public static int id_7f0a0340 = 2131362624;
	
	public static int id_7f0a044d = 2131362893;
	
	public static int id_7f0a0187 = 2131362183;
	
	public static int id_7f0a0344 = 2131362628;
	
	public static int id_7f0a044e = 2131362894;
	
	public static int id_7f0a0188 = 2131362184;
	
	public static int id_7f0a035b = 2131362651;
	
	public static int id_7f0a0458 = 2131362904;
	
	public static int id_7f0a0189 = 2131362185;
	
	public static int id_7f0a035c = 2131362652;
	
	public static int id_7f0a0464 = 2131362916;
	
	public static int id_7f0a019b = 2131362203;
	
	public static int id_7f0a0360 = 2131362656; 
	
	/**
	 * Last literal: 0x46b is 1131, so the value is 2131361792 + 1131 = 2131362923. Any new literal
	 * must keep its name and value in step, since nothing in the class checks one against the
	 * other.
	 */
	public static int id_7f0a046b = 2131362923;

  // Names the code reads, each pointing at the app's resource.
  public static int VIDEO_SURFACE = R.id.video_surface;
  /**
   * Unlike the literals above, each named field takes whatever R.id holds when this class
   * initializes, so it follows R.id after a rebuild, while the literal numbers stay as written.
   * Casing is mixed (VIDEO_SURFACE, camelCase, snake_case), so callers must use each spelling
   * exactly as declared.
   */
  public static int action_container = R.id.action_container;
  public static int adContainer = R.id.ad_container;
  public static int adLabel = R.id.ad_label;
  public static int animation_view = R.id.animation_view;
  public static int assists = R.id.assists;
  public static int awayCode = R.id.away_code;
  public static int awayGoals = R.id.away_goals;
  public static int awayTeamLogo = R.id.away_team_logo;
  public static int awayTeamName = R.id.away_team_name;
  public static int awayTeamProgress = R.id.away_team_progress;
  public static int awayTeamRecord = R.id.away_team_record;
  public static int awayTeamScore = R.id.away_team_score;
  public static int awayTeamShots = R.id.away_team_shots;
  public static int backgroundImage = R.id.background_image;
  public static int backgroundView = R.id.background_view;
  /**
   * background_view reads the same R.id entry as backgroundView on the line above, so the two
   * start out equal. They are still separate fields, and reassigning one leaves the other
   * unchanged.
   */
  public static int background_view = R.id.background_view;
  public static int barrier = R.id.barrier;
  public static int blur_view = R.id.blur_view;
  public static int bottom_divider = R.id.bottom_divider;
  public static int buttonMessageView = R.id.button_message_view;
  public static int calendar_recycler = R.id.calendar_recycler;
  public static int card_container = R.id.card_container;
  public static int club1909Logo = R.id.club1909_logo;
  public static int club1909Spacer = R.id.club1909_spacer;
  public static int club1909TripleRow = R.id.club1909_triple_row;
  public static int color_container = R.id.color_container;
  public static int connectionsDivider = R.id.connections_divider;
  public static int connectionsHeader = R.id.connections_header;
  public static int connectionsList = R.id.connections_list;
  public static int constraint_layout = R.id.constraint_layout;
  public static int containerFirstView = R.id.container_first_view;
  public static int containerFrame = R.id.container_frame;
  public static int containerSecondView = R.id.container_second_view;
  public static int contentLayout = R.id.content_layout;
  public static int content_bottom_view = R.id.content_bottom_view;
  public static int content_frame = R.id.content_frame;
  /**
   * content_layout copies R.id.content_layout, as contentLayout does three lines up. Code may use
   * either spelling, and a change to that resource entry moves both after a rebuild.
   */
  public static int content_layout = R.id.content_layout;
  public static int content_top_view = R.id.content_top_view;
  public static int detailFrame = R.id.detail_frame;
  public static int detailInnerLayout = R.id.detail_inner_layout;
  public static int detailsLayout = R.id.details_layout;
  public static int divider = R.id.divider;
  public static int dividerView = R.id.divider_view;
  /**
   * dividerView and divider_view share one source entry, R.id.divider_view. The plain divider two
   * lines up reads a different entry, R.id.divider.
   */
  public static int divider_view = R.id.divider_view;
  public static int endSpace = R.id.end_space;
  public static int errorLayout = R.id.error_layout;
  public static int error_container = R.id.error_container;
  public static int feedAnimation = R.id.feed_animation;
  public static int formLayout = R.id.form_layout;
  public static int form_divider = R.id.form_divider;
  public static int frameContainer = R.id.frame_container;
  public static int frameLayoutId = R.id.frame_layout_id;
  public static int gameClock = R.id.game_clock;
  public static int gameDate = R.id.game_date;
  public static int gameTime = R.id.game_time;
  public static int gradient_top = R.id.gradient_top;
  public static int guideSpace = R.id.guide_space;
  public static int headerIcon = R.id.header_icon;
  public static int headerLayout = R.id.header_layout;
  public static int header_anchor = R.id.header_anchor;
  public static int header_container = R.id.header_container;
  /**
   * header_layout repeats headerLayout's source, R.id.header_layout. header_container and
   * header_anchor nearby are distinct entries.
   */
  public static int header_layout = R.id.header_layout;
  public static int header_space = R.id.header_space;
  public static int hiddenPlayerControl = R.id.hidden_player_control;
  public static int homeCode = R.id.home_code;
  public static int homeGoals = R.id.home_goals;
  public static int homeTeamLogo = R.id.home_team_logo;
  public static int homeTeamName = R.id.home_team_name;
  public static int homeTeamProgress = R.id.home_team_progress;
  public static int homeTeamRecord = R.id.home_team_record;
  public static int homeTeamScore = R.id.home_team_score;
  public static int homeTeamShots = R.id.home_team_shots;
  public static int image = R.id.image;
  public static int imageContainer0 = R.id.image_container0;
  public static int imagePanel = R.id.image_panel;
  public static int imageView = R.id.image_view;
  public static int image_frame = R.id.image_frame;
  /**
   * image_view and imageView both hold R.id.image_view, while the plain image field reads the
   * separate R.id.image entry.
   */
  public static int image_view = R.id.image_view;
  public static int includedContent = R.id.included_content;
  public static int innerRecyclerView = R.id.inner_recycler_view;
  public static int label = R.id.label;
  public static int labelDivider = R.id.label_divider;
  public static int loadingAnimation = R.id.loading_animation;
  public static int message = R.id.message;
  public static int myTicketsContainer = R.id.my_tickets_container;
  public static int nameColumn = R.id.name_column;
  public static int navigation_button_guide = R.id.navigation_button_guide;
  public static int onboarding_welcome_content = R.id.onboarding_welcome_content;
  public static int pager_space = R.id.pager_space;
  public static int pager_view = R.id.pager_view;
  public static int period = R.id.period;
  public static int playStrength = R.id.play_strength;
  public static int player_frame = R.id.player_frame;
  public static int player_view = R.id.player_view;
  public static int predictorStatsProgress = R.id.predictor_stats_progress;
  public static int primary_image = R.id.primary_image;
  public static int purchaseContainer = R.id.purchase_container;
  public static int scorerBackground = R.id.scorer_background;
  public static int scorerImage = R.id.scorer_image;
  public static int scorerName = R.id.scorer_name;
  public static int scrollView = R.id.scroll_view;
  /**
   * scroll_view duplicates scrollView; both copy R.id.scroll_view at class initialization and can
   * diverge only if one is reassigned.
   */
  public static int scroll_view = R.id.scroll_view;
  public static int seasonType = R.id.season_type;
  public static int secondary_image = R.id.secondary_image;
  public static int separator = R.id.separator;
  public static int shimmerHolder = R.id.shimmer_holder;
  public static int shimmerLayout = R.id.shimmer_layout;
  public static int space = R.id.space;
  public static int spacer = R.id.spacer;
  public static int startSpace = R.id.start_space;
  public static int statsColumn = R.id.stats_column;
  public static int statsRowView = R.id.stats_row_view;
  public static int tabContent = R.id.tab_content;
  public static int tab_layout = R.id.tab_layout;
  public static int text = R.id.text;
  public static int textPanel = R.id.text_panel;
  public static int text_view = R.id.text_view;
  public static int title = R.id.title;
  public static int toolbar = R.id.toolbar;
  public static int top_divider = R.id.top_divider;
  public static int venue = R.id.venue;
  public static int webView = R.id.web_view;
  public static int webViewContainer = R.id.web_view_container;
  public static int web_container = R.id.web_container;
  public static int web_overlay = R.id.web_overlay;
  /**
   * web_view duplicates webView from R.id.web_view. The webViewContainer, web_container and
   * web_overlay fields each read a different entry.
   */
  public static int web_view = R.id.web_view;
}
