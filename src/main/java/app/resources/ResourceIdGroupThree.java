/*
 * Supplies drawable resource identifiers as mutable static int fields. The first set is literal
 * numbers in the 0x7f08 range, each named by its hexadecimal spelling; the second is readable
 * names copied from R.drawable when the class first initializes. Many named drawables come as En
 * and Fr variants held in separate fields, and this class contains no code that picks between
 * them, so callers choose the field. No shown code links any literal to any named field.
 */
package app.resources;

import app.R;

/**
 * Abstract with only static members, so it is used purely through the class name. Because nothing
 * is final, a reassignment by one caller changes the value for all later readers.
 */
public abstract class ResourceIdGroupThree {

	// Resource identifiers, each named after its hexadecimal value.
	
	public static int id_7f080080 = 2131230848;
	
	/**
	 * Example: 0x7f080000 is 2131230720; adding 0x250, which is 592, gives 2131231312.
	 */
	public static int id_7f080250 = 2131231312;
	
	public static int id_7f08028d = 2131231373;
	
	/**
	 * 0x2d6 is 726, so the value is 2131230720 + 726 = 2131231446.
	 */
	public static int id_7f0802d6 = 2131231446;
	
	public static int id_7f0803a6 = 2131231654;
	
	/**
	 * The first five fields formed one group, each taken from its own range (0x080, 0x250, 0x28d,
	 * 0x2d6 and 0x3a6 onward). Here the pattern restarts in the first range, so the list as a
	 * whole is not ascending.
	 */
	public static int id_7f080081 = 2131230849;
	
	public static int id_7f080252 = 2131231314;
	
	public static int id_7f080292 = 2131231378;
	
	public static int id_7f0802d7 = 2131231447;
	
	public static int id_7f0803a7 = 2131231655; 

	public static int id_7f08008e = 2131230862;
	
	public static int id_7f080253 = 2131231315;
	
	public static int id_7f080293 = 2131231379;
	
	public static int id_7f0802d8 = 2131231448;
	
	public static int id_7f0803a8 = 2131231656;

	/**
	 * The fifth range ended on the line above at 0x3a8, so from here each group holds four fields.
	 */
	public static int id_7f08008f = 2131230863;
	
	public static int id_7f080255 = 2131231317;
	
	public static int id_7f080294 = 2131231380;
	
	public static int id_7f0802d9 = 2131231449;

	public static int id_7f080096 = 2131230870;
	
	public static int id_7f080256 = 2131231318;
	
	public static int id_7f080296 = 2131231382;
	
	public static int id_7f0802da = 2131231450;

	public static int id_7f080097 = 2131230871;
	
	public static int id_7f080257 = 2131231319;
	
	public static int id_7f080297 = 2131231383;
	
	public static int id_7f0802df = 2131231455;

	public static int id_7f08009a = 2131230874;
	
	public static int id_7f080258 = 2131231320;
	
	public static int id_7f080298 = 2131231384;
	
	public static int id_7f0802ea = 2131231466;

	public static int id_7f08009e = 2131230878;
	
	public static int id_7f080259 = 2131231321;
	
	public static int id_7f08029a = 2131231386;
	
	public static int id_7f0802f3 = 2131231475;

	public static int id_7f08009f = 2131230879;
	
	public static int id_7f08025a = 2131231322;
	
	public static int id_7f08029b = 2131231387;
	
	public static int id_7f0802f4 = 2131231476;

	public static int id_7f0800a1 = 2131230881;
	
	public static int id_7f08025b = 2131231323;
	
	public static int id_7f08029c = 2131231388;
	
	public static int id_7f0802f6 = 2131231478;

	public static int id_7f0800a2 = 2131230882;
	
	public static int id_7f08025c = 2131231324;
	
	public static int id_7f08029f = 2131231391;
	
	public static int id_7f0802f7 = 2131231479;

	public static int id_7f0800a3 = 2131230883;
	
	public static int id_7f08025d = 2131231325;
	
	public static int id_7f0802a0 = 2131231392;
	
	/**
	 * The fourth range jumps from 0x2f7 to 0x326, which is 806, giving 2131230720 + 806 =
	 * 2131231526.
	 */
	public static int id_7f080326 = 2131231526;
	
	public static int id_7f0800a5 = 2131230885;
	
	public static int id_7f08025e = 2131231326;
	
	public static int id_7f0802a1 = 2131231393;
	
	public static int id_7f080327 = 2131231527;

	public static int id_7f0800a7 = 2131230887;
	
	public static int id_7f08025f = 2131231327;
	
	public static int id_7f0802a2 = 2131231394;
	
	public static int id_7f080362 = 2131231586;
		
	public static int id_7f0800a8 = 2131230888;

	public static int id_7f080260 = 2131231328;
	
	public static int id_7f0802a3 = 2131231395;
	
	public static int id_7f080363 = 2131231587;

	public static int id_7f0800a9 = 2131230889;

	public static int id_7f080261 = 2131231329;
	
	public static int id_7f0802a4 = 2131231396;
	
	public static int id_7f080365 = 2131231589;

	public static int id_7f0800aa = 2131230890;
	
	public static int id_7f080262 = 2131231330;
	
	public static int id_7f0802a8 = 2131231400;
	
	public static int id_7f080366 = 2131231590;
	
	public static int id_7f0800ab = 2131230891;
	
	public static int id_7f080263 = 2131231331;
	
	public static int id_7f0802aa = 2131231402;
	
	public static int id_7f080367 = 2131231591;

	public static int id_7f0800ae = 2131230894;
	
	public static int id_7f080264 = 2131231332;
	
	public static int id_7f0802ab = 2131231403;
	
	public static int id_7f080368 = 2131231592;

	public static int id_7f0800af = 2131230895;
	
	public static int id_7f080265 = 2131231333;
	
	public static int id_7f0802ac = 2131231404;
	
	public static int id_7f080369 = 2131231593;
	
	public static int id_7f0800b3 = 2131230899;
	
	public static int id_7f080266 = 2131231334;
	
	public static int id_7f0802ad = 2131231405;
	
	public static int id_7f08036a = 2131231594;
	
	public static int id_7f0800b4 = 2131230900;
	
	public static int id_7f080267 = 2131231335;
	
	public static int id_7f0802ae = 2131231406;
	
	public static int id_7f08036b = 2131231595;

	public static int id_7f0800b5 = 2131230901;
	
	public static int id_7f080268 = 2131231336;
	
	public static int id_7f0802af = 2131231407;
	
	public static int id_7f08036c = 2131231596;

	public static int id_7f0800b9 = 2131230905;
	
	public static int id_7f080269 = 2131231337;
	
	public static int id_7f0802b0 = 2131231408;
	
	/**
	 * 0x36d is 877; 2131230720 + 877 = 2131231597.
	 */
	public static int id_7f08036d = 2131231597;
	
	public static int id_7f0800ba = 2131230906;
	
	public static int id_7f08026b = 2131231339;
	
	public static int id_7f0802b1 = 2131231409;
	
	public static int id_7f08036e = 2131231598;
	
	public static int id_7f0800cf = 2131230927;
	
	public static int id_7f08026c = 2131231340;
	
	public static int id_7f0802b2 = 2131231410;
	
	public static int id_7f08036f = 2131231599;
	
	public static int id_7f0800d0 = 2131230928;
	
	public static int id_7f08026d = 2131231341;
	
	public static int id_7f0802b3 = 2131231411;
	
	public static int id_7f080370 = 2131231600;
		
	/**
	 * 0x0d1 is 209, giving 2131230929. After this group, the first range continues at 0x21c
	 * instead of 0x0d2.
	 */
	public static int id_7f0800d1 = 2131230929; 
	
	public static int id_7f08026e = 2131231342;
	
	public static int id_7f0802b4 = 2131231412;
	
	public static int id_7f080371 = 2131231601;

	/**
	 * 0x21c is 540, so the value is 2131230720 + 540 = 2131231260.
	 */
	public static int id_7f08021c = 2131231260;
	
	public static int id_7f08026f = 2131231343;
	
	public static int id_7f0802b5 = 2131231413;
	
	public static int id_7f080372 = 2131231602;
	 
	public static int id_7f080220 = 2131231264;
	
	public static int id_7f080270 = 2131231344;
	
	public static int id_7f0802b6 = 2131231414;
	
	public static int id_7f080373 = 2131231603;

	public static int id_7f080221 = 2131231265;
	
	public static int id_7f080271 = 2131231345;
	
	public static int id_7f0802b7 = 2131231415;
	
	public static int id_7f080374 = 2131231604;

	public static int id_7f080226 = 2131231270;
	
	public static int id_7f080272 = 2131231346;
	
	public static int id_7f0802b8 = 2131231416;
	
	public static int id_7f080375 = 2131231605; 

	public static int id_7f080227 = 2131231271;
	
	public static int id_7f080273 = 2131231347;
	
	public static int id_7f0802b9 = 2131231417;
	
	public static int id_7f080376 = 2131231606;

	public static int id_7f08022b = 2131231275;
	
	public static int id_7f080274 = 2131231348;
	
	public static int id_7f0802ba = 2131231418;
	
	public static int id_7f080377 = 2131231607;

	public static int id_7f08022c = 2131231276;
	
	public static int id_7f080275 = 2131231349;
	
	public static int id_7f0802be = 2131231422;
	
	public static int id_7f08037a = 2131231610;

	public static int id_7f080230 = 2131231280;
	
	public static int id_7f080276 = 2131231350;
	
	public static int id_7f0802bf = 2131231423;
	
	public static int id_7f08037b = 2131231611;

	public static int id_7f080231 = 2131231281;
	
	public static int id_7f080277 = 2131231351;
	
	public static int id_7f0802c0 = 2131231424;
	
	public static int id_7f08037c = 2131231612;

	public static int id_7f080232 = 2131231282;
	
	public static int id_7f080278 = 2131231352;
	
	public static int id_7f0802c1 = 2131231425;
	
	public static int id_7f08037d = 2131231613; 

	public static int id_7f080233 = 2131231283;
	
	public static int id_7f080279 = 2131231353;
	
	public static int id_7f0802c2 = 2131231426;
	
	public static int id_7f08037f = 2131231615;

	public static int id_7f080234 = 2131231284;
	
	public static int id_7f08027a = 2131231354;
	
	public static int id_7f0802c4 = 2131231428;
	
	public static int id_7f080380 = 2131231616;

	public static int id_7f080235 = 2131231285;
	
	public static int id_7f08027b = 2131231355;
	
	public static int id_7f0802c5 = 2131231429;
	
	public static int id_7f080381 = 2131231617;

	public static int id_7f08023c = 2131231292;
	
	public static int id_7f08027e = 2131231358;
	
	public static int id_7f0802c6 = 2131231430;
	
	public static int id_7f080382 = 2131231618;

	public static int id_7f08023d = 2131231293;
	
	public static int id_7f08027f = 2131231359;
	
	public static int id_7f0802c7 = 2131231431;
	
	public static int id_7f080383 = 2131231619;
	
	public static int id_7f08023e = 2131231294;
	
	public static int id_7f080280 = 2131231360;
	
	public static int id_7f0802c8 = 2131231432;
	
	public static int id_7f080384 = 2131231620;
	
	public static int id_7f08023f = 2131231295;
	
	public static int id_7f080281 = 2131231361;
	
	public static int id_7f0802ca = 2131231434;
	
	public static int id_7f080385 = 2131231621;
	
	public static int id_7f080240 = 2131231296;
	
	public static int id_7f080283 = 2131231363;
	
	public static int id_7f0802cb = 2131231435;
	
	/**
	 * The fourth range moves from 0x385 to 0x39a, which is 922, giving 2131231642.
	 */
	public static int id_7f08039a = 2131231642;
	
	public static int id_7f080241 = 2131231297;
	
	public static int id_7f080284 = 2131231364;
	
	public static int id_7f0802cd = 2131231437;
	
	public static int id_7f08039c = 2131231644;
	
	public static int id_7f08024b = 2131231307;
	
	public static int id_7f080288 = 2131231368;
	
	public static int id_7f0802ce = 2131231438;
	
	public static int id_7f08039d = 2131231645;
	
	public static int id_7f08024c = 2131231308;
	
	public static int id_7f080289 = 2131231369;
	
	public static int id_7f0802cf = 2131231439;
	
	public static int id_7f08039e = 2131231646;
	
	public static int id_7f08024d = 2131231309;
	
	public static int id_7f08028a = 2131231370;
	
	public static int id_7f0802d0 = 2131231440;
	
	public static int id_7f08039f = 2131231647;
	
	public static int id_7f08024e = 2131231310;
	
	public static int id_7f08028b = 2131231371;
	
	public static int id_7f0802d2 = 2131231442;
	
	public static int id_7f0803a0 = 2131231648;
	
	public static int id_7f08024f = 2131231311;
	
	public static int id_7f08028c = 2131231372;
	
	public static int id_7f0802d3 = 2131231443;
	
	/**
	 * Last literal: 0x3a1 is 929, giving 2131231649. Any added literal must keep its name and its
	 * value in step, because nothing here compares them.
	 */
	public static int id_7f0803a1 = 2131231649;

  // Names the code reads, each pointing at the app's resource.
  public static int arenaLogo = R.drawable.arena_logo;
  /**
   * From here each field copies its R.drawable entry during class initialization, so after a
   * rebuild these follow the generated table, while the literal numbers above stay as written.
   * Named fields are listed alphabetically, not grouped by feature.
   */
  public static int arenaLogoWhite = R.drawable.arena_logo_white;
  public static int arenaQuickActionFood = R.drawable.arena_quick_action_food;
  public static int arenaQuickActionMerch = R.drawable.arena_quick_action_merch;
  public static int arenaQuickActionTickets = R.drawable.arena_quick_action_tickets;
  public static int arenaQuickActionWallet = R.drawable.arena_quick_action_wallet;
  /**
   * aroundTheLeagueEn and aroundTheLeagueFr are two independent fields that are both assigned.
   * Choosing the one that matches the user's language is left to whoever reads them.
   */
  public static int aroundTheLeagueEn = R.drawable.around_the_league_en;
  public static int aroundTheLeagueFr = R.drawable.around_the_league_fr;
  public static int bettingSponsorLogo = R.drawable.betting_sponsor_logo;
  public static int centre_bell_badge = R.drawable.centre_bell_badge;
  public static int challengesDailyQuizBackground = R.drawable.challenges_daily_quiz_background;
  public static int challengesDailyQuizInfoHeaderBackground = R.drawable.challenges_daily_quiz_info_header_background;
  /**
   * The daily quiz title image exists in four separate fields, Default and Free, each in En and
   * Fr. A caller needs both conditions to pick one.
   */
  public static int challengesDailyQuizTitleImageDefaultEn = R.drawable.challenges_daily_quiz_title_image_default_en;
  public static int challengesDailyQuizTitleImageDefaultFr = R.drawable.challenges_daily_quiz_title_image_default_fr;
  public static int challengesDailyQuizTitleImageFreeEn = R.drawable.challenges_daily_quiz_title_image_free_en;
  public static int challengesDailyQuizTitleImageFreeFr = R.drawable.challenges_daily_quiz_title_image_free_fr;
  public static int challengesHeaderLogo = R.drawable.challenges_header_logo;
  public static int challengesPostGameBackgroundBig = R.drawable.challenges_post_game_background_big;
  public static int challengesPostGameBackgroundSmall = R.drawable.challenges_post_game_background_small;
  public static int challengesPostGameLogo = R.drawable.challenges_post_game_logo;
  public static int challengesPredictorBackground = R.drawable.challenges_predictor_background;
  public static int developerLogoEn = R.drawable.developer_logo_en;
  public static int developerLogoFr = R.drawable.developer_logo_fr;
  public static int feedEvneRexBackgroundImage = R.drawable.feed_evne_rex_background_image;
  public static int feedEvneRexImageEn = R.drawable.feed_evne_rex_image_en;
  public static int feedEvneRexImageFr = R.drawable.feed_evne_rex_image_fr;
  public static int feedEvneRexMultiplierImage = R.drawable.feed_evne_rex_multiplier_image;
  public static int icnAccountStatusLinkInfo = R.drawable.icn_account_status_link_info;
  public static int icnAnswerConfirmationAccept = R.drawable.icn_answer_confirmation_accept;
  public static int icnAnswerConfirmationCancel = R.drawable.icn_answer_confirmation_cancel;
  public static int icnAroundTheTeamEn = R.drawable.icn_around_the_team_en;
  public static int icnAroundTheTeamFr = R.drawable.icn_around_the_team_fr;
  public static int icnChallengeCorrect = R.drawable.icn_challenge_correct;
  public static int icnChallengeIncorrect = R.drawable.icn_challenge_incorrect;
  public static int icnClockTime = R.drawable.icn_clock_time;
  public static int icnClose = R.drawable.icn_close;
  public static int icnCloseCircleBlue = R.drawable.icn_close_circle_blue;
  public static int icnCloseCircleGrey = R.drawable.icn_close_circle_grey;
  public static int icnCloseCircleGreyWithAlpha = R.drawable.icn_close_circle_grey_with_alpha;
  public static int icnCloseWhite = R.drawable.icn_close_white;
  public static int icnCommonAlert = R.drawable.icn_common_alert;
  public static int icnCorrectAnswer = R.drawable.icn_correct_answer;
  public static int icnDailyQuizCalendar = R.drawable.icn_daily_quiz_calendar;
  public static int icnDailyQuizOdd = R.drawable.icn_daily_quiz_odd;
  public static int icnDailyQuizPhoto = R.drawable.icn_daily_quiz_photo;
  public static int icnDailyQuizTrivia = R.drawable.icn_daily_quiz_trivia;
  public static int icnDownArrow = R.drawable.icn_down_arrow;
  /**
   * The numbered fast-scroller icons are separate fields with no array or lookup tying them
   * together. Code that needs one by number must map the number to a field itself.
   */
  public static int icnFastScroller1 = R.drawable.icn_fast_scroller1;
  public static int icnFastScroller2 = R.drawable.icn_fast_scroller2;
  public static int icnFastScroller3 = R.drawable.icn_fast_scroller3;
  public static int icnFastScrollerGoal = R.drawable.icn_fast_scroller_goal;
  /**
   * Overtime and Shootout (three lines down) come in En and Fr variants, while the Goal and
   * Question scroller icons around them have a single field each.
   */
  public static int icnFastScrollerOvertimeEn = R.drawable.icn_fast_scroller_overtime_en;
  public static int icnFastScrollerOvertimeFr = R.drawable.icn_fast_scroller_overtime_fr;
  public static int icnFastScrollerQuestion = R.drawable.icn_fast_scroller_question;
  public static int icnFastScrollerShootoutEn = R.drawable.icn_fast_scroller_shootout_en;
  public static int icnFastScrollerShootoutFr = R.drawable.icn_fast_scroller_shootout_fr;
  /**
   * icnFirst, icnSecond and icnThird are related but are not adjacent, because the list is
   * alphabetical. They sit here and further down.
   */
  public static int icnFirst = R.drawable.icn_first;
  public static int icnGreenCircleCheck = R.drawable.icn_green_circle_check;
  public static int icnGreyCircleCheck = R.drawable.icn_grey_circle_check;
  public static int icnHour = R.drawable.icn_hour;
  public static int icnInjury = R.drawable.icn_injury;
  public static int icnLocation = R.drawable.icn_location;
  public static int icnNoSeldeZa = R.drawable.icn_no_selde_za;
  public static int icnNotificationsSettings = R.drawable.icn_notifications_settings;
  public static int icnPopularChoice = R.drawable.icn_popular_choice;
  public static int icnQuestionMark = R.drawable.icn_question_mark;
  public static int icnRightArrow = R.drawable.icn_right_arrow;
  public static int icnSecond = R.drawable.icn_second;
  public static int icnSeldeZaStoppage = R.drawable.icn_selde_za_stoppage;
  public static int icnShare = R.drawable.icn_share;
  public static int icnStar = R.drawable.icn_star;
  public static int icnStatsArrowDown = R.drawable.icn_stats_arrow_down;
  public static int icnStatsArrowUp = R.drawable.icn_stats_arrow_up;
  public static int icnStatusAccountLinked = R.drawable.icn_status_account_linked;
  public static int icnStatusAccountNotLinked = R.drawable.icn_status_account_not_linked;
  public static int icnTheHotSeatEn = R.drawable.icn_the_hot_seat_en;
  public static int icnTheHotSeatFr = R.drawable.icn_the_hot_seat_fr;
  public static int icnTheLighterSideEn = R.drawable.icn_the_lighter_side_en;
  public static int icnTheLighterSideFr = R.drawable.icn_the_lighter_side_fr;
  public static int icnThird = R.drawable.icn_third;
  public static int icnTicketLogged = R.drawable.icn_ticket_logged;
  public static int icnTicketLogin = R.drawable.icn_ticket_login;
  public static int icnTicketNotLogged = R.drawable.icn_ticket_not_logged;
  public static int icnTicketPartiallyLogged = R.drawable.icn_ticket_partially_logged;
  public static int icnTickets = R.drawable.icn_tickets;
  public static int icnToggleVisibilityHide = R.drawable.icn_toggle_visibility_hide;
  public static int icnToggleVisibilityShow = R.drawable.icn_toggle_visibility_show;
  public static int icnTriangleIndicator = R.drawable.icn_triangle_indicator;
  public static int icnTwitter = R.drawable.icn_twitter;
  public static int icnUnknownAnswer = R.drawable.icn_unknown_answer;
  public static int icnUserCorrectAnswer = R.drawable.icn_user_correct_answer;
  public static int icnUserWrongAnswer = R.drawable.icn_user_wrong_answer;
  public static int icnVideoPlay = R.drawable.icn_video_play;
  public static int icnWallet = R.drawable.icn_wallet;
  public static int icnWavingHand = R.drawable.icn_waving_hand;
  public static int lock = R.drawable.lock;
  /**
   * logoNhlEn and logoNhlFr form another language pair that callers must choose between.
   */
  public static int logoNhlEn = R.drawable.logo_nhl_en;
  public static int logoNhlFr = R.drawable.logo_nhl_fr;
  public static int membershipLogo = R.drawable.membership_logo;
  public static int membershipLogo3Lines = R.drawable.membership_logo3_lines;
  public static int moreTabChallengesSection = R.drawable.more_tab_challenges_section;
  public static int moreTabConnectionsSection = R.drawable.more_tab_connections_section;
  public static int moreTabNewsSection = R.drawable.more_tab_news_section;
  public static int moreTabNhlSection = R.drawable.more_tab_nhl_section;
  public static int moreTabSettingsSection = R.drawable.more_tab_settings_section;
  public static int moreTabVideosSection = R.drawable.more_tab_videos_section;
  public static int myAccountsMembershipLogo = R.drawable.my_accounts_membership_logo;
  public static int myAccountsTicketmasterLogo = R.drawable.my_accounts_ticketmaster_logo;
  public static int notificationIcon = R.drawable.notification_icon;
  public static int notificationSmallIcon = R.drawable.notification_small_icon;
  public static int onTheFlyLogo = R.drawable.on_the_fly_logo;
  public static int onTheFlyLogoPrice = R.drawable.on_the_fly_logo_price;
  public static int onTheFlyLogoSponsorMultiplier = R.drawable.on_the_fly_logo_sponsor_multiplier;
  public static int onboardingArenaBackground = R.drawable.onboarding_arena_background;
  /**
   * The three demo button drawables are separate numbered fields, with no collection grouping
   * them.
   */
  public static int onboardingArenaButtonDemo1 = R.drawable.onboarding_arena_button_demo1;
  public static int onboardingArenaButtonDemo2 = R.drawable.onboarding_arena_button_demo2;
  public static int onboardingArenaButtonDemo3 = R.drawable.onboarding_arena_button_demo3;
  public static int onboardingArenaLogo = R.drawable.onboarding_arena_logo;
  public static int onboardingClubPlayer = R.drawable.onboarding_club_player;
  /**
   * The onboarding feed cards, notification images and play-by-play cards below each come with one
   * En and one Fr field per slot. For example, the play-by-play cards run from card 1 to card 4,
   * giving eight fields.
   */
  public static int onboardingFeedCard1En = R.drawable.onboarding_feed_card1_en;
  public static int onboardingFeedCard1Fr = R.drawable.onboarding_feed_card1_fr;
  public static int onboardingFeedCard2En = R.drawable.onboarding_feed_card2_en;
  public static int onboardingFeedCard2Fr = R.drawable.onboarding_feed_card2_fr;
  /**
   * The notification images are split into top, middle and bottom, each in En and Fr, which makes
   * six separate fields.
   */
  public static int onboardingNotificationBottomEn = R.drawable.onboarding_notification_bottom_en;
  public static int onboardingNotificationBottomFr = R.drawable.onboarding_notification_bottom_fr;
  public static int onboardingNotificationMiddleEn = R.drawable.onboarding_notification_middle_en;
  public static int onboardingNotificationMiddleFr = R.drawable.onboarding_notification_middle_fr;
  public static int onboardingNotificationTopEn = R.drawable.onboarding_notification_top_en;
  public static int onboardingNotificationTopFr = R.drawable.onboarding_notification_top_fr;
  public static int onboardingPbpCard1En = R.drawable.onboarding_pbp_card1_en;
  public static int onboardingPbpCard1Fr = R.drawable.onboarding_pbp_card1_fr;
  public static int onboardingPbpCard2En = R.drawable.onboarding_pbp_card2_en;
  public static int onboardingPbpCard2Fr = R.drawable.onboarding_pbp_card2_fr;
  public static int onboardingPbpCard3En = R.drawable.onboarding_pbp_card3_en;
  public static int onboardingPbpCard3Fr = R.drawable.onboarding_pbp_card3_fr;
  public static int onboardingPbpCard4En = R.drawable.onboarding_pbp_card4_en;
  public static int onboardingPbpCard4Fr = R.drawable.onboarding_pbp_card4_fr;
  public static int onboardingTicketBottom = R.drawable.onboarding_ticket_bottom;
  public static int onboardingTicketTop = R.drawable.onboarding_ticket_top;
  public static int partnerLogoEn = R.drawable.partner_logo_en;
  public static int partnerLogoFr = R.drawable.partner_logo_fr;
  public static int placeholderActionShot = R.drawable.placeholder_action_shot;
  public static int placeholderArticleSmall = R.drawable.placeholder_article_small;
  public static int placeholderFlag = R.drawable.placeholder_flag;
  public static int placeholderHeadShot = R.drawable.placeholder_head_shot;
  public static int placeholderHeadShotBig = R.drawable.placeholder_head_shot_big;
  public static int placeholderIconSpecialEvent = R.drawable.placeholder_icon_special_event;
  /**
   * placeholderTeamLogo comes as an En and an Fr field, unlike the other placeholder drawables
   * above it, which have a single field each.
   */
  public static int placeholderTeamLogoEn = R.drawable.placeholder_team_logo_en;
  public static int placeholderTeamLogoFr = R.drawable.placeholder_team_logo_fr;
  public static int predictorNoGoal = R.drawable.predictor_no_goal;
  public static int presentingSponsorLogo = R.drawable.presenting_sponsor_logo;
  public static int quiz_points = R.drawable.quiz_points;
  public static int seldeZaQuestionTimerBackgroundBlue = R.drawable.selde_za_question_timer_background_blue;
  public static int seldeZaQuestionTimerBackgroundRed = R.drawable.selde_za_question_timer_background_red;
  public static int snackbar_error_icon = R.drawable.snackbar_error_icon;
  public static int snackbar_success_icon = R.drawable.snackbar_success_icon;
  public static int statsHeaderSponsorLogo = R.drawable.stats_header_sponsor_logo;
  public static int surpriseQuizBackground = R.drawable.surprise_quiz_background;
  public static int surpriseQuizNeon = R.drawable.surprise_quiz_neon;
  /**
   * The surprise quiz title has En and Fr fields plus Off and On fields on the next lines: four
   * independent values.
   */
  public static int surpriseQuizTitleEn = R.drawable.surprise_quiz_title_en;
  public static int surpriseQuizTitleFr = R.drawable.surprise_quiz_title_fr;
  public static int surpriseQuizTitleOff = R.drawable.surprise_quiz_title_off;
  public static int surpriseQuizTitleOn = R.drawable.surprise_quiz_title_on;
  public static int surveyCorrect = R.drawable.survey_correct;
  public static int tabIconCalendar = R.drawable.tab_icon_calendar;
  public static int tabIconFeed = R.drawable.tab_icon_feed;
  public static int tabIconMore = R.drawable.tab_icon_more;
  public static int tabIconTeam = R.drawable.tab_icon_team;
  public static int teamLogoColor = R.drawable.team_logo_color;
  public static int teamLogoMono = R.drawable.team_logo_mono;
  public static int teamTicketmasterLogo = R.drawable.team_ticketmaster_logo;
  public static int teamTvLogo = R.drawable.team_tv_logo;
  /**
   * The sponsor logo for the team TV screen comes in En and Fr, while teamTvLogo just above has
   * one field for both languages.
   */
  public static int teamTvSponsorLogoEn = R.drawable.team_tv_sponsor_logo_en;
  public static int teamTvSponsorLogoFr = R.drawable.team_tv_sponsor_logo_fr;
  public static int ticketmasterLogo = R.drawable.ticketmaster_logo;
  public static int videosChannelLogoPlaceholder = R.drawable.videos_channel_logo_placeholder;
}
