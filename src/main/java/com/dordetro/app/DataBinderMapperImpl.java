/*
 * Connects layout resources to the binding classes for their inflated views, and maps view tags
 * back to resource ids. getDataBinder turns a layout resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that index then checks the root view's tag string and
 * constructs the matching binding. getLayoutId goes from a tag such as "layout/feed_tab_0" back to
 * a resource id through InnerLayoutIdLookup, and convertBrIdToString names six integer ids through
 * InnerBrLookup. Unknown ids and tags give null or 0, while a known id with a missing or
 * unexpected tag throws. All tables are static, filled once and then only read.
 */
package com.dordetro.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.SpinnerBinding;
import app.databinding.GameDetailsBinding;
import app.databinding.ArticleBinding;
import app.databinding.SeldeZaRatingBinding;
import app.databinding.LabelledImageBinding;
import app.databinding.QuickActionsBinding;
import app.databinding.ItemCardBinding2;
import app.databinding.MessageBinding;
import app.databinding.CalendarFragmentBinding2;
import app.databinding.DetailPanelBinding2;
import app.databinding.PlayerListBinding2;
import app.databinding.QuestionTextBinding;
import app.databinding.CalendarFragmentBinding;
import app.databinding.GameDetailBinding;
import app.databinding.ChallengeListBinding;
import app.databinding.AdBannerBinding2;
import app.databinding.ChallengesDailyQuizBinding;
import app.databinding.HeaderBinding3;
import app.databinding.MatchDetailBinding;
import app.databinding.NotificationBinding;
import app.databinding.EventBannerBinding;
import app.databinding.RendezVousCardBinding2;
import app.databinding.CardItemBinding;
import app.databinding.SurpriseQuizBinding;
import app.databinding.ClockTextBindingImpl;
import app.databinding.FormFieldsBinding;
import app.databinding.PlayerCardBinding;
import app.databinding.StatusItemBinding;
import app.databinding.GamePreviewBinding;
import app.databinding.Club1909LoginDialogFragmentBinding;
import app.databinding.FormBinding2;
import app.databinding.CardHeaderBinding2;
import app.databinding.TextCardBinding;
import app.databinding.TitleRowBinding;
import app.databinding.Club1909AccountBinding;
import app.databinding.FormFieldBinding;
import app.databinding.ButtonMessageBinding;
import app.databinding.AdContainerBindingImpl;
import app.databinding.AdBannerBinding;
import app.databinding.LabelBinding;
import app.databinding.ProgressLabelBinding;
import app.databinding.GameCard;
import app.databinding.ButtonsPickerBinding;
import app.databinding.FrameBinding2;
import app.databinding.MessageImageBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.IconLabelBinding2;
import app.databinding.SwitchRowBinding;
import app.databinding.FrameTextBinding;
import app.databinding.ContainerBinding3;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ContentFrameBinding;
import app.databinding.PlayerRowBinding;
import app.databinding.PlayerCardBinding2;
import app.databinding.GameSummaryBinding2;
import app.databinding.PromoItemBinding;
import app.databinding.ImagesBinding;
import app.databinding.PageDetailBinding;
import app.databinding.GameFragmentBinding;
import app.databinding.WebContentBinding2;
import app.databinding.ProgressLabelBinding2;
import app.databinding.DailyQuizTierBinding;
import app.databinding.ImageTextBinding8;
import app.databinding.ScrollFormBinding;
import app.databinding.SearchBarBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.ClockHeaderBinding2;
import app.databinding.GameDetailsHeaderBinding;
import app.databinding.PromoCardBinding;
import app.databinding.TitleBinding5;
import app.databinding.QuizDetailBinding;
import app.databinding.DailyQuizBinding;
import app.databinding.StatusCardBinding;
import app.databinding.IconItemBinding2;
import app.databinding.ActionListBinding;
import app.databinding.DetailBinding2;
import app.databinding.EvneRexBinding;
import app.databinding.FeedDossierGenericBigItemBinding;
import app.databinding.ClockHeaderBinding;
import app.databinding.RecyclerSectionBinding;
import app.databinding.GameCardBinding2;
import app.databinding.TicketSummaryBinding;
import app.databinding.ActionItemBinding;
import app.databinding.PredictorWinnerBinding;
import app.databinding.LottieOverlayBinding;
import app.databinding.RendezVousCardBinding;
import app.databinding.MessageButtonBinding;
import app.databinding.ItemCardBinding4;
import app.databinding.QuizBinding;
import app.databinding.ProgressStatusBinding;
import app.databinding.FeedSurveyItemBinding;
import app.databinding.FeedBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.GameDetailsHeaderBindingImpl;
import app.databinding.ListItemBinding3;
import app.databinding.ProgressRowBinding;
import app.databinding.RecyclerListBinding6;
import app.databinding.ClockTimeBinding;
import app.databinding.SeldeZaHeaderBinding;
import app.databinding.GameScoreBinding2;
import app.databinding.PageIndicatorBinding3;
import app.databinding.GameDetailsCoverageBinding;
import app.databinding.FramedLayoutBinding;
import app.databinding.MediaItemBinding;
import app.databinding.SectionBinding;
import app.databinding.GameCardBindingImpl;
import app.databinding.SingleImageBinding;
import app.databinding.ScoreEventBinding;
import app.databinding.StatsRowBinding;
import app.databinding.PlayerInfoBinding;
import app.databinding.DateTimeBinding;
import app.databinding.SeldeZaActionBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.AdBannerBinding4;
import app.databinding.MessageItemBinding;
import app.databinding.CardBinding3;
import app.databinding.QuestionDetailBinding;
import app.databinding.ImageBannerBinding;
import app.databinding.IconCardBinding;
import app.databinding.SeldeZaScoreBinding;
import app.databinding.SeldeZaItemBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.SeldeZaPredictorBinding;
import app.databinding.PlayerItemBinding2;
import app.databinding.PredictorBinding2;
import app.databinding.PredictorWinnerBinding2;
import app.databinding.SeldeZaQuestionBinding;
import app.databinding.ImageTextBinding7;
import app.databinding.GameDetailsSeldeZaBinding;
import app.databinding.QuestionContentBinding;
import app.databinding.SeldeZaAnswerChoiceBinding2;
import app.databinding.ItemTextBinding;
import app.databinding.SeldeZaAnswerChoiceBinding4;
import app.databinding.TeamStatBinding;
import app.databinding.RecyclerListBinding4;
import app.databinding.SeldeZaAnswerChoiceBinding5;
import app.databinding.ShowDetailBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.SeldeZaBinding3;
import app.databinding.GameDetailsBinding4;
import app.databinding.TitleSectionBinding2;
import app.databinding.ItemNumberNameBinding;
import app.databinding.TextBinding;
import app.databinding.TitleBinding2;
import app.databinding.CaptionBinding;
import app.databinding.SeldeZaSectionsBinding;
import app.databinding.ListSectionBinding3;
import app.databinding.GameDetailsSummaryBinding;
import app.databinding.GameScoreBinding;
import app.databinding.SectionListBinding;
import app.databinding.GameDetailsSummaryBinding2;
import app.databinding.ContentHeaderBinding;
import app.databinding.SectionsBinding;
import app.databinding.ListSectionBinding4;
import app.databinding.ItemImageTextBinding;
import app.databinding.CarouselBinding;
import app.databinding.PlayerStatItemBinding;
import app.databinding.SectionBindingImpl;
import app.databinding.SimpleItemBindingImpl;
import app.databinding.SimpleTextBinding;
import app.databinding.GameDetailsBinding2;
import app.databinding.GameDetailsBinding3;
import app.databinding.AdPlaceholderBinding;
import app.databinding.MainTabBarBinding;
import app.databinding.ThreeSlotLayoutBinding;
import app.databinding.MoreHeaderBinding;
import app.databinding.DetailHeaderBinding4;
import app.databinding.PlayerDetailsBinding6;
import app.databinding.ActionCardBindingImpl;
import app.databinding.ScoreBinding;
import app.databinding.AdSectionBindingImpl;
import app.databinding.ScreenWithAdBindingImpl;
import app.databinding.MotionItemBinding;
import app.databinding.ConnectionsActivityBinding;
import app.databinding.StatsCardBinding;
import app.databinding.ToolbarBinding3;
import app.databinding.ContentLoadingBinding;
import app.databinding.ArticleScreenBinding;
import app.databinding.ClockHeaderBinding3;
import app.databinding.WebContentBinding4;
import app.databinding.WebViewBinding2;
import app.databinding.ImageBlockBindingImpl;
import app.databinding.NewsArticleBlockVideoBinding;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.ClockHeaderBindingImpl;
import app.databinding.LabelCardBinding;
import app.databinding.SponsoredCardBinding;
import app.databinding.PlayerActionBinding;
import app.databinding.PagerIndicatorBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.SettingsPageBinding;
import app.databinding.FeedBinding2;
import app.databinding.OnboardingCentreBinding;
import app.databinding.OnboardingCentreBellPageSecondFrameBinding;
import app.databinding.GameSummaryBinding;
import app.databinding.OnboardingClubBinding;
import app.databinding.ClubOnboardingBinding;
import app.databinding.StatusBinding;
import app.databinding.TitleCardBinding;
import app.databinding.OnboardingFeedPageBinding;
import app.databinding.OnboardingFeedBinding;
import app.databinding.DetailRowBinding;
import app.databinding.OnboardingNotificationsBinding;
import app.databinding.NotificationsPageBinding;
import app.databinding.OnboardingNotificationsBinding2;
import app.databinding.OnboardingNotificationsBinding3;
import app.databinding.OnboardingSeldeZaPageContentBinding;
import app.databinding.OnboardingSeldeZaBinding;
import app.databinding.SeldeZaBinding;
import app.databinding.SeldeZaOnboardingBinding;
import app.databinding.ActionButtonBinding2;
import app.databinding.OnboardingTicketmasterBinding;
import app.databinding.OnboardingTicketmasterPageBinding;
import app.databinding.FeedItemBinding;
import app.databinding.QuoteCardBinding;
import app.databinding.PlayerStatsBinding2;
import app.databinding.ProfileItemBinding;
import app.databinding.PlayerDetailsBinding4;
import app.databinding.PlayerDetailsBinding5;
import app.databinding.PlayerDetailsListActivityBinding;
import app.databinding.PlayerDetailsBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.TitleSectionBinding;
import app.databinding.PlayerPositionBinding;
import app.databinding.PlayerDetailsBinding2;
import app.databinding.QuestionOptionBinding;
import app.databinding.PlayerDetailsBinding3;
import app.databinding.TitleValueBinding;
import app.databinding.PlayerHeaderBinding2;
import app.databinding.PagedListBinding;
import app.databinding.PostGameQuizBinding;
import app.databinding.QuestionListBinding2;
import app.databinding.PostGameQuizMultiChoiceQuestionPageBinding;
import app.databinding.PostGameUnlockQuestionBinding;
import app.databinding.PromoButtonBinding;
import app.databinding.PredictorPageBinding;
import app.databinding.PredictorFragmentBinding;
import app.databinding.SectionHeaderBinding;
import app.databinding.PredictorQuestionBinding;
import app.databinding.QuestionListBinding;
import app.databinding.PredictorQuestionBinding2;
import app.databinding.AnswerPanelBinding;
import app.databinding.ActionCardBindingImpl2;
import app.databinding.ActionButtonBinding4;
import app.databinding.SwitchRowBinding2;
import app.databinding.QuizFragmentBindingImpl;
import app.databinding.MessageImageBinding2;
import app.databinding.TitleBindingImpl;
import app.databinding.QuestionQuizContentBinding;
import app.databinding.PredictorMessageBinding;
import app.databinding.QuestionQuizQuestionBinding;
import app.databinding.ButtonScrollBinding;
import app.databinding.ClubDetailBinding;
import app.databinding.Club1909Binding;
import app.databinding.EventCardBinding;
import app.databinding.ImageCardBinding3;
import app.databinding.ActionButtonBinding3;
import app.databinding.PlayerListBinding;
import app.databinding.StandingsRowBinding;
import app.databinding.PlayerInfoBinding2;
import app.databinding.TextBinding2;
import app.databinding.PresenceSdkActivityBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.SettingsActivityBinding;
import app.databinding.LabeledSwitchBinding;
import app.databinding.GameCardBinding;
import app.databinding.SpinnerBinding2;
import app.databinding.IncludedPickerBinding;
import app.databinding.ListSectionBinding;
import app.databinding.StatusRowBinding;
import app.databinding.EventDetailBinding;
import app.databinding.ImageButtonBinding;
import app.databinding.StandingsPageBinding;
import app.databinding.StandingsHeaderBinding;
import app.databinding.TextStatsBinding;
import app.databinding.ChoiceRowBinding;
import app.databinding.ListBindingImpl;
import app.databinding.StandingLegendItemBinding;
import app.databinding.StatsTableBinding;
import app.databinding.StandingTabBinding;
import app.databinding.StatsTableColumnBinding;
import app.databinding.TeamCardBinding;
import app.databinding.FrameBinding3;
import app.databinding.BadgeBinding;
import app.databinding.LabeledTextBinding;
import app.databinding.PositionCellBinding;
import app.databinding.TextStatusBindingImpl;
import app.databinding.LoadingButtonBinding6;
import app.databinding.QuizQuestionBinding;
import app.databinding.TabContainerBinding;
import app.databinding.TeamHeaderSponsorBinding;
import app.databinding.LinearStatBinding;
import app.databinding.SummaryItemBinding;
import app.databinding.TeamStatsBinding;
import app.databinding.TeamStatsItemBinding;
import app.databinding.TeamStatsBinding2;
import app.databinding.StatsTableBinding3;
import app.databinding.ToolbarScrollBinding;
import app.databinding.LogoTitleBinding;
import app.databinding.TicketsMyTicketsInfoBinding;
import app.databinding.TicketsMyTicketsWarningMessageBinding;
import app.databinding.ArticleCardBinding2;
import app.databinding.NoticeItemBindingImpl;
import app.databinding.GameDetailBinding2;
import app.databinding.TicketsPurchaseTicketsItemPromotionBinding;
import app.databinding.TicketsPurchaseBinding;
import app.databinding.ScheduleBinding;
import app.databinding.ListItemBinding4;
import app.databinding.TicketQuickActionsBinding;
import app.databinding.TicketsScreenBinding;
import app.databinding.TitleTextBinding;
import app.databinding.VideoPlaylistBinding;
import app.databinding.IconListItemBinding;
import app.databinding.VideoDetailBinding;
import app.databinding.VideoListItemTagBinding;
import app.databinding.LabeledValueBindingImpl;
import app.databinding.WebErrorBinding;

import app.resources.ResourceIdTable;

/**
 * Keeps no instance fields, so every instance reads the same static tables and one instance
 * behaves exactly like another. The tables are filled in static initializers, and JVM class
 * initialization completes those puts before any thread can read them; no method here writes to a
 * table afterwards. The two nested holder classes are initialized only when their sKeys field is
 * first read. So the tag table and the id-name table are not built until getLayoutId or
 * convertBrIdToString first runs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
   * hold and getDataBinder treats any result not above 0 as an unknown layout. A layout given
   * index 0 would look exactly like a miss and could never be bound. Beyond that, the values only
   * need to be distinct positive ints. Java rejects two case labels with the same constant value,
   * so a duplicated index fails to compile once both layouts have cases in the switch.
   */
  private static final int LAYOUT_ANSWERPICKER = 1;

  /**
   * A constant name is the layout file name in capitals with the underscores dropped:
   * app_mode_switch_dialog_fragment becomes APPMODESWITCHDIALOGFRAGMENT. To find the layout behind
   * a constant, put the underscores back and compare the result with the tag string in the
   * matching case, here "layout/app_mode_switch_dialog_fragment_0". The tag string is the reliable
   * source, since it is what the switch actually tests.
   */
  private static final int LAYOUT_APPMODESWITCHDIALOGFRAGMENT = 2;

  private static final int LAYOUT_APPMODESWITCHITEM = 3;

  private static final int LAYOUT_APPRATINGDIALOGFRAGMENT = 4;

  private static final int LAYOUT_BELLCENTERQUICKACTIONSBUTTON = 5;

  private static final int LAYOUT_BELLCENTERQUICKACTIONSCARD = 6;

  private static final int LAYOUT_CALENDARDAYITEM = 7;

  private static final int LAYOUT_CALENDARERRORVIEW = 8;

  private static final int LAYOUT_CALENDARGRIDCONTAINER = 9;

  private static final int LAYOUT_CALENDARGRIDLEGEND = 10;

  private static final int LAYOUT_CALENDARPAGE = 11;

  private static final int LAYOUT_CALENDARPAGEHEADERITEM = 12;

  private static final int LAYOUT_CALENDARTAB = 13;

  private static final int LAYOUT_CALENDARTABHEADER = 14;

  /**
   * Indices 15 to 24 cover the challenges_* layouts. Index order follows the spelling of the file
   * names, not how screens contain one another, so challenges_activity at 15 and challenges_ad at
   * 16 are neighbours only by spelling. Nothing in the lookup depends on related layouts having
   * nearby indices; the number is only the key the switch dispatches on.
   */
  private static final int LAYOUT_CHALLENGESACTIVITY = 15;

  private static final int LAYOUT_CHALLENGESAD = 16;

  private static final int LAYOUT_CHALLENGESDAILYQUIZ = 17;

  private static final int LAYOUT_CHALLENGESHEADER = 18;

  private static final int LAYOUT_CHALLENGESINFOPAGE = 19;

  private static final int LAYOUT_CHALLENGESPOSTGAMEQUIZ = 20;

  private static final int LAYOUT_CHALLENGESPREDICTOR = 21;

  private static final int LAYOUT_CHALLENGESRENDEZVOUS = 22;

  private static final int LAYOUT_CHALLENGESSUBMISSIONPAGE = 23;

  private static final int LAYOUT_CHALLENGESSURPRISE = 24;

  private static final int LAYOUT_CLOCKTIME = 25;

  private static final int LAYOUT_CLUB1909ACCOUNTFORM = 26;

  private static final int LAYOUT_CLUB1909BALANCE = 27;

  private static final int LAYOUT_CLUB1909FORMHEADER = 28;

  private static final int LAYOUT_CLUB1909LOGINACTIVITY = 29;

  private static final int LAYOUT_CLUB1909LOGINDIALOGFRAGMENT = 30;

  private static final int LAYOUT_CLUB1909LOGINPAGE = 31;

  private static final int LAYOUT_CLUB1909POINTS = 32;

  private static final int LAYOUT_CLUB1909POINTSBIG = 33;

  private static final int LAYOUT_CLUB1909POINTSSMALL = 34;

  private static final int LAYOUT_CLUB1909RESETPASSWORDCONFIRMATIONPAGE = 35;

  private static final int LAYOUT_CLUB1909RESETPASSWORDREQUESTPAGE = 36;

  private static final int LAYOUT_CLUB1909TERMSOFUSEDIALOGFRAGMENT = 37;

  /**
   * Index 38 is the first of the fifteen indices whose binding class is built from an array of
   * root views; the others are 39 to 42, 55, 57, 60, 65, 163, 232, 238, 252, 264 and 280. Each of
   * these appears in both getDataBinder overloads. The single-view one wraps its view as new
   * View[]{view}, and the array one passes the array through. A new layout of this kind needs a
   * case in both switches, or the array overload returns null for it.
   */
  private static final int LAYOUT_COMMONADBANNERVIEW = 38;

  private static final int LAYOUT_COMMONADMEDIUMRECTANGLEVIEW = 39;

  private static final int LAYOUT_COMMONBUTTONBORDERLESS = 40;

  private static final int LAYOUT_COMMONBUTTONLOADING = 41;

  private static final int LAYOUT_COMMONBUTTONLOADINGBORDERLESS = 42;

  /**
   * The numbering follows character order of the file names. For example,
   * common_button_loading_borderless at 42 comes before common_buttons_picker_holder at 43,
   * because after the shared "common_button" the '_' (code 95) sorts before 's' (code 115).
   * Inserting a new layout into the run therefore shifts every later index, which is harmless as
   * long as the constants, the static block and the switch all use the names rather than literal
   * numbers.
   */
  private static final int LAYOUT_COMMONBUTTONSPICKERHOLDER = 43;

  private static final int LAYOUT_COMMONBUTTONSPICKERITEM = 44;

  private static final int LAYOUT_COMMONERRORVIEW = 45;

  private static final int LAYOUT_COMMONERRORVIEWWITHRETRY = 46;

  private static final int LAYOUT_COMMONLABELEDIMAGE = 47;

  private static final int LAYOUT_COMMONLABELEDSWITCH = 48;

  private static final int LAYOUT_COMMONMULTICHOICEITEM = 49;

  private static final int LAYOUT_COMMONPLACEHOLDERBANNERAD = 50;

  private static final int LAYOUT_COMMONPLACEHOLDERMEDIUMRECTANGLEAD = 51;

  private static final int LAYOUT_COMMONPLACEHOLDERPARAGRAPH = 52;

  private static final int LAYOUT_COMMONPLAYERITEM = 53;

  private static final int LAYOUT_COMMONPLAYERITEMHORIZONTAL = 54;

  private static final int LAYOUT_COMMONSNACKBARVIEW = 55;

  private static final int LAYOUT_COMMONSPONSORVIEW = 56;

  private static final int LAYOUT_COMMONTOOLBAR = 57;

  private static final int LAYOUT_CONFIRMATIONDIALOGFRAGMENT = 58;

  private static final int LAYOUT_CUSTOMCONTENTDETAILSACTIVITY = 59;

  private static final int LAYOUT_CUSTOMCONTENTDETAILSCONTENT = 60;

  private static final int LAYOUT_DAILYQUIZMONTHLYPROGRESSIONVIEW = 61;

  private static final int LAYOUT_DAILYQUIZPOINTSVIEW = 62;

  private static final int LAYOUT_DARKRETRYABLEERRORVIEW = 63;

  private static final int LAYOUT_DEBUGACTIVITY = 64;

  private static final int LAYOUT_EDITTEXTFORMVIEW = 65;

  private static final int LAYOUT_EVENTACTIVITY = 66;

  private static final int LAYOUT_FEEDARTICLEITEM = 67;

  private static final int LAYOUT_FEEDCOLLAPSEDGAMEITEM = 68;

  private static final int LAYOUT_FEEDCUSTOMITEM = 69;

  private static final int LAYOUT_FEEDCUSTOMITEMPROMOTIONALLABEL = 70;

  private static final int LAYOUT_FEEDDAILYQUIZLARGEITEM = 71;

  private static final int LAYOUT_FEEDDAILYQUIZSMALLITEM = 72;

  private static final int LAYOUT_FEEDDAILYVIEWINGBUBBLEPOINTITEM = 73;

  private static final int LAYOUT_FEEDDAILYVIEWINGBUBBLETITLEITEM = 74;

  private static final int LAYOUT_FEEDDAILYVIEWINGCARD = 75;

  private static final int LAYOUT_FEEDDAILYVIEWINGCARDPLACEHOLDER = 76;

  private static final int LAYOUT_FEEDDAILYVIEWINGITEM = 77;

  private static final int LAYOUT_FEEDDOSSIERGENERICBIGITEM = 78;

  private static final int LAYOUT_FEEDDOSSIERGENERICSMALLITEM = 79;

  private static final int LAYOUT_FEEDDOSSIERITEM = 80;

  private static final int LAYOUT_FEEDGAMEITEM = 81;

  private static final int LAYOUT_FEEDHEADER = 82;

  private static final int LAYOUT_FEEDPOSTGAMEQUIZITEM = 83;

  private static final int LAYOUT_FEEDPREDICTORITEM = 84;

  private static final int LAYOUT_FEEDREFRESHVIEW = 85;

  private static final int LAYOUT_FEEDRENDEZVOUSITEM = 86;

  private static final int LAYOUT_FEEDSMALLCUSTOMITEM = 87;

  private static final int LAYOUT_FEEDSPONSORITEM = 88;

  private static final int LAYOUT_FEEDSURPRISEITEM = 89;

  private static final int LAYOUT_FEEDSURVEYCHOICEITEM = 90;

  private static final int LAYOUT_FEEDSURVEYITEM = 91;

  private static final int LAYOUT_FEEDTAB = 92;

  private static final int LAYOUT_FEEDVIDEOITEM = 93;

  private static final int LAYOUT_GAMECARDCONTENT = 94;

  private static final int LAYOUT_GAMECOMPARATIVESTATS = 95;

  /**
   * The game-details layouts take 96 to 161, the largest contiguous block. Inside it the order is
   * still alphabetical: 112 to 139 are the play-by-play layouts ending with the play-by-play tab,
   * 140 is the stats tab, and 141 to 161 are the summary layouts ending with the summary tab. Tabs
   * therefore sit after their own rows, not before them, and nothing relies on any particular
   * order.
   */
  private static final int LAYOUT_GAMEDETAILSCOMPARATIVESTANDINGITEM = 96;

  private static final int LAYOUT_GAMEDETAILSCOVERAGENEWS = 97;

  private static final int LAYOUT_GAMEDETAILSCOVERAGENEWSITEM = 98;

  private static final int LAYOUT_GAMEDETAILSCOVERAGEPROMOTIONALNIGHT = 99;

  private static final int LAYOUT_GAMEDETAILSCOVERAGERELATEDGAMEITEM = 100;

  private static final int LAYOUT_GAMEDETAILSCOVERAGERELATEDGAMES = 101;

  private static final int LAYOUT_GAMEDETAILSCOVERAGETAB = 102;

  private static final int LAYOUT_GAMEDETAILSCOVERAGETABLOADING = 103;

  private static final int LAYOUT_GAMEDETAILSCOVERAGEVIDEOITEM = 104;

  private static final int LAYOUT_GAMEDETAILSCOVERAGEVIDEOS = 105;

  private static final int LAYOUT_GAMEDETAILSHEADER = 106;

  private static final int LAYOUT_GAMEDETAILSHEADERBACKBUTTON = 107;

  private static final int LAYOUT_GAMEDETAILSHEADERERROR = 108;

  private static final int LAYOUT_GAMEDETAILSHEADERSTARTED = 109;

  private static final int LAYOUT_GAMEDETAILSHEADERTEAM = 110;

  private static final int LAYOUT_GAMEDETAILSHEADERUPCOMING = 111;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYACTIONITEM = 112;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYACTIONPLAYERITEM = 113;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYAD = 114;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYCUSTOMITEM = 115;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYEMPTYITEM = 116;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYFASTSCROLLERTHUMB = 117;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYFASTSCROLLERTRACK = 118;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYFASTSCROLLERTRACKITEM = 119;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYGOALITEM = 120;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYPENALTYITEM = 121;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYPERIODSTARTITEM = 122;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORFIRSTGOAL = 123;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORFIRSTGOALITEM = 124;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORSTATSITEM = 125;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORWINNER = 126;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEM = 127;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMANSWERSIMPLECHOICE = 128;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENT = 129;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCLOSED = 130;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCLOSEDUSERANSWER = 131;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCLOSEDUSERNOANSWER = 132;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCONFIRMATION = 133;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTERROR = 134;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTOPEN = 135;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTOPENITEM = 136;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYSHOOTOUTITEM = 137;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYSTOPPAGEITEM = 138;

  private static final int LAYOUT_GAMEDETAILSPLAYBYPLAYTAB = 139;

  private static final int LAYOUT_GAMEDETAILSSTATSTAB = 140;

  private static final int LAYOUT_GAMEDETAILSSUMMARYGOALIES = 141;

  private static final int LAYOUT_GAMEDETAILSSUMMARYGOALIESCONTENTTITLE = 142;

  private static final int LAYOUT_GAMEDETAILSSUMMARYGOALIESCONTENTVALUE = 143;

  private static final int LAYOUT_GAMEDETAILSSUMMARYGOALIESHEADERTITLE = 144;

  private static final int LAYOUT_GAMEDETAILSSUMMARYGOALIESHEADERVALUE = 145;

  private static final int LAYOUT_GAMEDETAILSSUMMARYGOALS = 146;

  private static final int LAYOUT_GAMEDETAILSSUMMARYGOALSSECTION = 147;

  private static final int LAYOUT_GAMEDETAILSSUMMARYGOALSSECTIONPERIODITEM = 148;

  private static final int LAYOUT_GAMEDETAILSSUMMARYGOALSSECTIONSHOOTOUTITEM = 149;

  private static final int LAYOUT_GAMEDETAILSSUMMARYOTHERINFORMATION = 150;

  private static final int LAYOUT_GAMEDETAILSSUMMARYOTHERINFORMATIONITEM = 151;

  private static final int LAYOUT_GAMEDETAILSSUMMARYOTHERINFORMATIONSUBITEM = 152;

  private static final int LAYOUT_GAMEDETAILSSUMMARYPENALTIES = 153;

  private static final int LAYOUT_GAMEDETAILSSUMMARYPENALTIESSECTION = 154;

  private static final int LAYOUT_GAMEDETAILSSUMMARYPENALTIESSECTIONITEM = 155;

  private static final int LAYOUT_GAMEDETAILSSUMMARYSTARS = 156;

  private static final int LAYOUT_GAMEDETAILSSUMMARYSTARSITEM = 157;

  private static final int LAYOUT_GAMEDETAILSSUMMARYSTATS = 158;

  private static final int LAYOUT_GAMEDETAILSSUMMARYSTATSCONTENTITEM = 159;

  private static final int LAYOUT_GAMEDETAILSSUMMARYSTATSHEADERITEM = 160;

  private static final int LAYOUT_GAMEDETAILSSUMMARYTAB = 161;

  private static final int LAYOUT_HTMLPAGEACTIVITY = 162;

  private static final int LAYOUT_LEFTALIGNEDADBANNERVIEW = 163;

  /**
   * Index 164 is built as MainTabBarBinding. As with most indices, the binding class was named
   * independently of the layout. The only link between the two is the case for this index in
   * getDataBinder, so a search by class name does not lead from a layout to its binding.
   */
  private static final int LAYOUT_MAINACTIVITY = 164;

  private static final int LAYOUT_MAINPLACEHOLDER = 165;

  private static final int LAYOUT_MOREHEADER = 166;

  private static final int LAYOUT_MOREHEADERCARD = 167;

  private static final int LAYOUT_MOREHEADERCARDCONTAINER = 168;

  private static final int LAYOUT_MOREHEADERLOGINSECTION = 169;

  private static final int LAYOUT_MORESECTIONITEM = 170;

  private static final int LAYOUT_MORETAB = 171;

  private static final int LAYOUT_MYCONNECTIONSACTIVITY = 172;

  private static final int LAYOUT_MYCONNECTIONSHEADER = 173;

  private static final int LAYOUT_MYCONNECTIONSITEM = 174;

  private static final int LAYOUT_MYCONNECTIONSLINKSTATUS = 175;

  private static final int LAYOUT_MYTICKETSACTIVITY = 176;

  private static final int LAYOUT_NEWSACTIVITY = 177;

  private static final int LAYOUT_NEWSARTICLEACTIVITY = 178;

  private static final int LAYOUT_NEWSARTICLEBIGITEM = 179;

  private static final int LAYOUT_NEWSARTICLEBLOCKHTML = 180;

  private static final int LAYOUT_NEWSARTICLEBLOCKHTMLTWITTER = 181;

  private static final int LAYOUT_NEWSARTICLEBLOCKIMAGE = 182;

  private static final int LAYOUT_NEWSARTICLEBLOCKVIDEO = 183;

  private static final int LAYOUT_NEWSARTICLEBLOCKYOUTUBE = 184;

  private static final int LAYOUT_NEWSARTICLEHEADER = 185;

  private static final int LAYOUT_NEWSARTICLESMALLITEM = 186;

  private static final int LAYOUT_ONTHEFLYCHALLENGECARD = 187;

  private static final int LAYOUT_ONTHEFLYCHALLENGECARDSECTIONITEM = 188;

  /**
   * Another instance of character ordering: on_the_fly_challenge_card at 187 and its section item
   * at 188 come before onboarding_activity at 189, because the third character '_' (95) sorts
   * before 'b' (98). The onboarding layouts then fill 189 to 214, each page split into content and
   * numbered frame layouts that sort by the words first, second, third and fourth rather than by
   * number.
   */
  private static final int LAYOUT_ONBOARDINGACTIVITY = 189;

  private static final int LAYOUT_ONBOARDINGANALYTICSPAGE = 190;

  private static final int LAYOUT_ONBOARDINGCENTREBELLCONTENT = 191;

  private static final int LAYOUT_ONBOARDINGCENTREBELLDEMO = 192;

  private static final int LAYOUT_ONBOARDINGCENTREBELLPAGEFIRSTFRAME = 193;

  private static final int LAYOUT_ONBOARDINGCENTREBELLPAGESECONDFRAME = 194;

  private static final int LAYOUT_ONBOARDINGCLUB1909PAGECONTENT = 195;

  private static final int LAYOUT_ONBOARDINGCLUB1909PAGEFIRSTFRAME = 196;

  private static final int LAYOUT_ONBOARDINGCLUB1909PAGESECONDFRAME = 197;

  private static final int LAYOUT_ONBOARDINGFEEDPAGECARDS = 198;

  private static final int LAYOUT_ONBOARDINGFEEDPAGECONTENT = 199;

  private static final int LAYOUT_ONBOARDINGFEEDPAGEFIRSTFRAME = 200;

  private static final int LAYOUT_ONBOARDINGFEEDPAGESECONDFRAME = 201;

  private static final int LAYOUT_ONBOARDINGNOTIFICATIONSPAGECONTENT = 202;

  private static final int LAYOUT_ONBOARDINGNOTIFICATIONSPAGEFIRSTFRAME = 203;

  private static final int LAYOUT_ONBOARDINGNOTIFICATIONSPAGEFOURTHFRAME = 204;

  private static final int LAYOUT_ONBOARDINGNOTIFICATIONSPAGESECONDFRAME = 205;

  private static final int LAYOUT_ONBOARDINGNOTIFICATIONSPAGETHIRDFRAME = 206;

  private static final int LAYOUT_ONBOARDINGPLAYBYPLAYPAGECONTENT = 207;

  private static final int LAYOUT_ONBOARDINGPLAYBYPLAYPAGEFIRSTFRAME = 208;

  private static final int LAYOUT_ONBOARDINGPLAYBYPLAYPAGESECONDFRAME = 209;

  private static final int LAYOUT_ONBOARDINGPLAYBYPLAYPAGETHIRDFRAME = 210;

  private static final int LAYOUT_ONBOARDINGTICKETMASTERPAGECONTENT = 211;

  private static final int LAYOUT_ONBOARDINGTICKETMASTERPAGEFIRSTFRAME = 212;

  private static final int LAYOUT_ONBOARDINGTICKETMASTERPAGESECONDFRAME = 213;

  private static final int LAYOUT_ONBOARDINGWELCOMEPAGE = 214;

  private static final int LAYOUT_PLAYERDETAILSBIO = 215;

  private static final int LAYOUT_PLAYERDETAILSCAREERSTATS = 216;

  private static final int LAYOUT_PLAYERDETAILSHEADER = 217;

  private static final int LAYOUT_PLAYERDETAILSITEM = 218;

  private static final int LAYOUT_PLAYERDETAILSITEMBOTTOM = 219;

  private static final int LAYOUT_PLAYERDETAILSLISTACTIVITY = 220;

  private static final int LAYOUT_PLAYERDETAILSMAINATTRIBUTES = 221;

  private static final int LAYOUT_PLAYERDETAILSMAINATTRIBUTESITEM = 222;

  private static final int LAYOUT_PLAYERDETAILSQUOTE = 223;

  private static final int LAYOUT_PLAYERDETAILSRINK = 224;

  private static final int LAYOUT_PLAYERDETAILSSECONDARYATTRIBUTES = 225;

  private static final int LAYOUT_PLAYERDETAILSSECONDARYATTRIBUTESITEM = 226;

  private static final int LAYOUT_PLAYERDETAILSSTATSSUMMARY = 227;

  private static final int LAYOUT_PLAYERDETAILSSTATSSUMMARYBOX = 228;

  private static final int LAYOUT_PLAYERINFOBOX = 229;

  private static final int LAYOUT_POSTGAMEQUIZACTIVITY = 230;

  private static final int LAYOUT_POSTGAMEQUIZLOCKEDQUESTIONPAGE = 231;

  private static final int LAYOUT_POSTGAMEQUIZMULTICHOICEQUESTIONCONTENT = 232;

  private static final int LAYOUT_POSTGAMEQUIZMULTICHOICEQUESTIONPAGE = 233;

  /**
   * Index 234 belongs to a layout present in two resource variants, so its case accepts both
   * "layout/post_game_unlock_question_0" and "layout-h640dp/post_game_unlock_question_0" and
   * builds a different binding class for each. The other two-tag indices are 235, 241, 250, 269
   * and 279. All of them except 269 also build a different class per variant. Index 269 builds
   * ChoiceRowBinding for both of its tags.
   */
  private static final int LAYOUT_POSTGAMEUNLOCKQUESTION = 234;

  /**
   * Index 235's second variant folder is layout-h650dp, whereas the other height variants in this
   * mapper use layout-h640dp. The tag comparison is an exact string match. So the folder in the
   * switch case and in InnerLayoutIdLookup must be spelled exactly as in the tag the view carries,
   * or the view falls through to the IllegalArgumentException.
   */
  private static final int LAYOUT_PREDICTORACTIVITY = 235;

  private static final int LAYOUT_PREDICTORFIRSTSCORERPAGE = 236;

  private static final int LAYOUT_PREDICTORLOCKEDQUESTIONPAGE = 237;

  private static final int LAYOUT_PREDICTORMULTICHOICEQUESTIONCONTENT = 238;

  private static final int LAYOUT_PREDICTORMULTICHOICEQUESTIONPAGE = 239;

  private static final int LAYOUT_PREDICTORSCOREPAGE = 240;

  private static final int LAYOUT_PREDICTORUNLOCKQUESTION = 241;

  private static final int LAYOUT_PREDICTORWINNERTEAM = 242;

  private static final int LAYOUT_PUNCTUALQUIZACTIVITY = 243;

  private static final int LAYOUT_PURCHASETICKETSERROR = 244;

  private static final int LAYOUT_QUESTIONQUIZCHOICE = 245;

  private static final int LAYOUT_QUESTIONQUIZCONTENT = 246;

  private static final int LAYOUT_QUESTIONQUIZERROR = 247;

  private static final int LAYOUT_QUESTIONQUIZQUESTION = 248;

  private static final int LAYOUT_QUESTIONQUIZRESULT = 249;

  private static final int LAYOUT_QUESTIONRENDEZVOUSINFO = 250;

  private static final int LAYOUT_QUESTIONSURPRISEINFO = 251;

  private static final int LAYOUT_RENDEZVOUSCARDCONTENT = 252;

  private static final int LAYOUT_ROSTERCONTAINER = 253;

  private static final int LAYOUT_ROSTERHEADER = 254;

  private static final int LAYOUT_ROSTERPLAYERITEM = 255;

  private static final int LAYOUT_ROSTERSECTIONTITLEITEM = 256;

  private static final int LAYOUT_SETTINGSACTIVITY = 257;

  private static final int LAYOUT_SETTINGSLABELEDSWITCHSCONTAINER = 258;

  private static final int LAYOUT_SETTINGSLANGUAGESECTION = 259;

  private static final int LAYOUT_SETTINGSPICKER = 260;

  private static final int LAYOUT_SETTINGSPICKERSECTION = 261;

  private static final int LAYOUT_SETTINGSSWITCHSECTION = 262;

  private static final int LAYOUT_SETTINGSWARNINGSECTION = 263;

  private static final int LAYOUT_SPECIALEVENTCONTENT = 264;

  private static final int LAYOUT_SPECIALEVENTHEADER = 265;

  private static final int LAYOUT_STANDINGCONTENT = 266;

  private static final int LAYOUT_STANDINGHEADER = 267;

  private static final int LAYOUT_STANDINGHEADERPOSITIONSUMMARY = 268;

  private static final int LAYOUT_STANDINGHEADERTITLE = 269;

  private static final int LAYOUT_STANDINGLEGEND = 270;

  private static final int LAYOUT_STANDINGLEGENDITEM = 271;

  private static final int LAYOUT_STANDINGSTATSTABLE = 272;

  private static final int LAYOUT_STANDINGTAB = 273;

  private static final int LAYOUT_STATSTABLECOLUMN = 274;

  private static final int LAYOUT_STATSTABLEITEMBUTTON = 275;

  private static final int LAYOUT_STATSTABLEITEMLABEL = 276;

  private static final int LAYOUT_STATSTABLEITEMLABELPLACEHOLDER = 277;

  private static final int LAYOUT_STATSTABLEITEMSTATSPLAYERNAME = 278;

  private static final int LAYOUT_STATSTABLEITEMTEAM = 279;

  private static final int LAYOUT_SURPRISEQUIZCONTENT = 280;

  private static final int LAYOUT_SURVEYCARDCONTENT = 281;

  private static final int LAYOUT_TABCONTAINER = 282;

  private static final int LAYOUT_TEAMHEADERSPONSOR = 283;

  private static final int LAYOUT_TEAMHEADERSTANDINGSITEM = 284;

  private static final int LAYOUT_TEAMHEADERSTATSITEM = 285;

  private static final int LAYOUT_TEAMSTATSCONTENT = 286;

  private static final int LAYOUT_TEAMSTATSHEADER = 287;

  private static final int LAYOUT_TEAMSTATSTAB = 288;

  private static final int LAYOUT_TEAMSTATSTABLECONTAINER = 289;

  private static final int LAYOUT_TEXTDIALOGFRAGMENT = 290;

  private static final int LAYOUT_TICKETSHEADER = 291;

  private static final int LAYOUT_TICKETSMYTICKETSINFO = 292;

  private static final int LAYOUT_TICKETSMYTICKETSWARNINGMESSAGE = 293;

  private static final int LAYOUT_TICKETSPRODUCTITEM = 294;

  private static final int LAYOUT_TICKETSPURCHASETICKETSEMPTYVIEW = 295;

  private static final int LAYOUT_TICKETSPURCHASETICKETSITEM = 296;

  private static final int LAYOUT_TICKETSPURCHASETICKETSITEMPROMOTION = 297;

  private static final int LAYOUT_TICKETSPURCHASETICKETSTAB = 298;

  private static final int LAYOUT_TICKETSPURCHASETICKETSTABEVENTS = 299;

  private static final int LAYOUT_TICKETSQUICKACTIONBUTTON = 300;

  private static final int LAYOUT_TICKETSQUICKACTIONHEADER = 301;

  /**
   * Index 302 is reached from two resource ids in the static block, ResourceIdTable.TICKETS_TAB
   * and app.R.layout.main_screen. Both lead into the same case, which accepts only the tag
   * "layout/tickets_tab_0" and builds TicketsScreenBinding. The index identifies the case, not a
   * single resource id, so several ids may share one.
   */
  private static final int LAYOUT_TICKETSTAB = 302;

  private static final int LAYOUT_TICKETSTITLEITEM = 303;

  private static final int LAYOUT_VIDEOACTIVITY = 304;

  private static final int LAYOUT_VIDEOHEADER = 305;

  private static final int LAYOUT_VIDEOLISTITEM = 306;

  private static final int LAYOUT_VIDEOLISTITEMTAG = 307;

  private static final int LAYOUT_VIEWPRESENTEDBY = 308;

  /**
   * Index 309 closes the alphabetical run that began at 1. The four constants after it, 310 to
   * 313, are outside that order. In the static block their layouts are keyed by app.R.layout ids
   * instead of ResourceIdTable constants, and their puts sit in the middle of the block, right
   * after SETTINGS_ACTIVITY.
   */
  private static final int LAYOUT_WEBVIEWACTIVITY = 309;

  /**
   * This is the highest index. INTERNAL_LAYOUT_ID_LOOKUP is sized 310 to hold exactly one entry
   * per index.
   */
  private static final int LAYOUT_PRESENCESDKACTIVITY = 310;

  /**
   * Index 311 shares its binding class with 312: both the activity_game_details and tab_pager
   * cases construct TabPagerBindingImpl, each after checking its own tag. The same class can serve
   * two layouts because the class is chosen inside the case, after the tag test, not derived from
   * the index.
   */
  private static final int LAYOUT_ACTIVITYGAMEDETAILS = 311;

  /**
   * Index 312 is keyed by app.R.layout.tab_pager. Its only accepted tag is "layout/tab_pager_0",
   * so a view inflated from activity_game_details but passed with this id throws, even though both
   * cases would construct the same class.
   */
  private static final int LAYOUT_TABPAGER = 312;

  /**
   * 313 is the largest index any case in the switch tests. Indices need not be contiguous with
   * 309, but keeping them consecutive leaves every value from 1 to 313 identifying exactly one
   * layout constant.
   */
  private static final int LAYOUT_EVENTCARD = 313;

  // Maps layout resource ids to the local layout indices above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(312);

  static {
    // The block makes 314 puts, each pairing a layout resource id with its local index. The
    // capacity 312 passed to the constructor is only an initial size; SparseIntArray grows its key
    // and value arrays when puts go beyond it. Keys are kept sorted and found by binary search, so
    // the order of these puts affects neither the results nor the speed of later gets. Putting a
    // key that is already present replaces its value, so a repeated resource id keeps only the
    // index from its last put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ANSWER_PICKER, LAYOUT_ANSWERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.APP_MODE_SWITCH_DIALOG_FRAGMENT, LAYOUT_APPMODESWITCHDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.APP_MODE_SWITCH_ITEM, LAYOUT_APPMODESWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.APP_RATING_DIALOG_FRAGMENT, LAYOUT_APPRATINGDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.BELL_CENTER_QUICK_ACTIONS_BUTTON, LAYOUT_BELLCENTERQUICKACTIONSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.BELL_CENTER_QUICK_ACTIONS_CARD, LAYOUT_BELLCENTERQUICKACTIONSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CALENDAR_DAY_ITEM, LAYOUT_CALENDARDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CALENDAR_ERROR_VIEW, LAYOUT_CALENDARERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CALENDAR_GRID_CONTAINER, LAYOUT_CALENDARGRIDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CALENDAR_GRID_LEGEND, LAYOUT_CALENDARGRIDLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CALENDAR_PAGE, LAYOUT_CALENDARPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CALENDAR_PAGE_HEADER_ITEM, LAYOUT_CALENDARPAGEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CALENDAR_TAB, LAYOUT_CALENDARTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CALENDAR_TAB_HEADER, LAYOUT_CALENDARTABHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_ACTIVITY, LAYOUT_CHALLENGESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_AD, LAYOUT_CHALLENGESAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_DAILY_QUIZ, LAYOUT_CHALLENGESDAILYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_HEADER, LAYOUT_CHALLENGESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_INFO_PAGE, LAYOUT_CHALLENGESINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_POST_GAME_QUIZ, LAYOUT_CHALLENGESPOSTGAMEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_PREDICTOR, LAYOUT_CHALLENGESPREDICTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_RENDEZVOUS, LAYOUT_CHALLENGESRENDEZVOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_SUBMISSION_PAGE, LAYOUT_CHALLENGESSUBMISSIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CHALLENGES_SURPRISE, LAYOUT_CHALLENGESSURPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLOCK_TIME, LAYOUT_CLOCKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_ACCOUNT_FORM, LAYOUT_CLUB1909ACCOUNTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_BALANCE, LAYOUT_CLUB1909BALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_FORM_HEADER, LAYOUT_CLUB1909FORMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_LOGIN_ACTIVITY, LAYOUT_CLUB1909LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_LOGIN_DIALOG_FRAGMENT, LAYOUT_CLUB1909LOGINDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_LOGIN_PAGE, LAYOUT_CLUB1909LOGINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_POINTS, LAYOUT_CLUB1909POINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_POINTS_BIG, LAYOUT_CLUB1909POINTSBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_POINTS_SMALL, LAYOUT_CLUB1909POINTSSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_RESET_PASSWORD_CONFIRMATION_PAGE, LAYOUT_CLUB1909RESETPASSWORDCONFIRMATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_RESET_PASSWORD_REQUEST_PAGE, LAYOUT_CLUB1909RESETPASSWORDREQUESTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CLUB1909_TERMS_OF_USE_DIALOG_FRAGMENT, LAYOUT_CLUB1909TERMSOFUSEDIALOGFRAGMENT);
    // COMMON_AD_BANNER_VIEW and the four rows after it belong to the layouts whose bindings take
    // arrays of root views. They are keyed exactly like every other layout, because this table
    // only turns ids into indices; whether a binding gets one view or several is decided later,
    // inside the case for the index in each getDataBinder overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_AD_BANNER_VIEW, LAYOUT_COMMONADBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_AD_MEDIUM_RECTANGLE_VIEW, LAYOUT_COMMONADMEDIUMRECTANGLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_BUTTON_BORDERLESS, LAYOUT_COMMONBUTTONBORDERLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_BUTTON_LOADING, LAYOUT_COMMONBUTTONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_BUTTON_LOADING_BORDERLESS, LAYOUT_COMMONBUTTONLOADINGBORDERLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_BUTTONS_PICKER_HOLDER, LAYOUT_COMMONBUTTONSPICKERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_BUTTONS_PICKER_ITEM, LAYOUT_COMMONBUTTONSPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_ERROR_VIEW, LAYOUT_COMMONERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_ERROR_VIEW_WITH_RETRY, LAYOUT_COMMONERRORVIEWWITHRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_LABELED_IMAGE, LAYOUT_COMMONLABELEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_LABELED_SWITCH, LAYOUT_COMMONLABELEDSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_MULTICHOICE_ITEM, LAYOUT_COMMONMULTICHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_PLACEHOLDER_BANNER_AD, LAYOUT_COMMONPLACEHOLDERBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_PLACEHOLDER_MEDIUM_RECTANGLE_AD, LAYOUT_COMMONPLACEHOLDERMEDIUMRECTANGLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_PLACEHOLDER_PARAGRAPH, LAYOUT_COMMONPLACEHOLDERPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_PLAYER_ITEM, LAYOUT_COMMONPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_PLAYER_ITEM_HORIZONTAL, LAYOUT_COMMONPLAYERITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_SNACKBAR_VIEW, LAYOUT_COMMONSNACKBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_SPONSOR_VIEW, LAYOUT_COMMONSPONSORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.COMMON_TOOLBAR, LAYOUT_COMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CONFIRMATION_DIALOG_FRAGMENT, LAYOUT_CONFIRMATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CUSTOM_CONTENT_DETAILS_ACTIVITY, LAYOUT_CUSTOMCONTENTDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.CUSTOM_CONTENT_DETAILS_CONTENT, LAYOUT_CUSTOMCONTENTDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.DAILY_QUIZ_MONTHLY_PROGRESSION_VIEW, LAYOUT_DAILYQUIZMONTHLYPROGRESSIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.DAILY_QUIZ_POINTS_VIEW, LAYOUT_DAILYQUIZPOINTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.DARK_RETRYABLE_ERROR_VIEW, LAYOUT_DARKRETRYABLEERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.DEBUG_ACTIVITY, LAYOUT_DEBUGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.EDIT_TEXT_FORM_VIEW, LAYOUT_EDITTEXTFORMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.EVENT_ACTIVITY, LAYOUT_EVENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_ARTICLE_ITEM, LAYOUT_FEEDARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_COLLAPSED_GAME_ITEM, LAYOUT_FEEDCOLLAPSEDGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_CUSTOM_ITEM, LAYOUT_FEEDCUSTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_CUSTOM_ITEM_PROMOTIONAL_LABEL, LAYOUT_FEEDCUSTOMITEMPROMOTIONALLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DAILY_QUIZ_LARGE_ITEM, LAYOUT_FEEDDAILYQUIZLARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DAILY_QUIZ_SMALL_ITEM, LAYOUT_FEEDDAILYQUIZSMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DAILY_VIEWING_BUBBLE_POINT_ITEM, LAYOUT_FEEDDAILYVIEWINGBUBBLEPOINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DAILY_VIEWING_BUBBLE_TITLE_ITEM, LAYOUT_FEEDDAILYVIEWINGBUBBLETITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DAILY_VIEWING_CARD, LAYOUT_FEEDDAILYVIEWINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DAILY_VIEWING_CARD_PLACEHOLDER, LAYOUT_FEEDDAILYVIEWINGCARDPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DAILY_VIEWING_ITEM, LAYOUT_FEEDDAILYVIEWINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DOSSIER_GENERIC_BIG_ITEM, LAYOUT_FEEDDOSSIERGENERICBIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DOSSIER_GENERIC_SMALL_ITEM, LAYOUT_FEEDDOSSIERGENERICSMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_DOSSIER_ITEM, LAYOUT_FEEDDOSSIERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_GAME_ITEM, LAYOUT_FEEDGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_HEADER, LAYOUT_FEEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_POST_GAME_QUIZ_ITEM, LAYOUT_FEEDPOSTGAMEQUIZITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_PREDICTOR_ITEM, LAYOUT_FEEDPREDICTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_REFRESH_VIEW, LAYOUT_FEEDREFRESHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_RENDEZVOUS_ITEM, LAYOUT_FEEDRENDEZVOUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_SMALL_CUSTOM_ITEM, LAYOUT_FEEDSMALLCUSTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_SPONSOR_ITEM, LAYOUT_FEEDSPONSORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_SURPRISE_ITEM, LAYOUT_FEEDSURPRISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_SURVEY_CHOICE_ITEM, LAYOUT_FEEDSURVEYCHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_SURVEY_ITEM, LAYOUT_FEEDSURVEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_TAB, LAYOUT_FEEDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.FEED_VIDEO_ITEM, LAYOUT_FEEDVIDEOITEM);
    // The value put for each id is the constant named after the same layout, which keeps the id,
    // the index and the tag string in the switch pointing at one layout file. Pairing an id with
    // another layout's index would send its views into the wrong case. That case would then throw
    // IllegalArgumentException, since the view's tag names a different file.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_CARD_CONTENT, LAYOUT_GAMECARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_COMPARATIVE_STATS, LAYOUT_GAMECOMPARATIVESTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COMPARATIVE_STANDING_ITEM, LAYOUT_GAMEDETAILSCOMPARATIVESTANDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COVERAGE_NEWS, LAYOUT_GAMEDETAILSCOVERAGENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COVERAGE_NEWS_ITEM, LAYOUT_GAMEDETAILSCOVERAGENEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COVERAGE_PROMOTIONAL_NIGHT, LAYOUT_GAMEDETAILSCOVERAGEPROMOTIONALNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COVERAGE_RELATED_GAME_ITEM, LAYOUT_GAMEDETAILSCOVERAGERELATEDGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COVERAGE_RELATED_GAMES, LAYOUT_GAMEDETAILSCOVERAGERELATEDGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COVERAGE_TAB, LAYOUT_GAMEDETAILSCOVERAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COVERAGE_TAB_LOADING, LAYOUT_GAMEDETAILSCOVERAGETABLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COVERAGE_VIDEO_ITEM, LAYOUT_GAMEDETAILSCOVERAGEVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_COVERAGE_VIDEOS, LAYOUT_GAMEDETAILSCOVERAGEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_HEADER, LAYOUT_GAMEDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_HEADER_BACK_BUTTON, LAYOUT_GAMEDETAILSHEADERBACKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_HEADER_ERROR, LAYOUT_GAMEDETAILSHEADERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_HEADER_STARTED, LAYOUT_GAMEDETAILSHEADERSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_HEADER_TEAM, LAYOUT_GAMEDETAILSHEADERTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_HEADER_UPCOMING, LAYOUT_GAMEDETAILSHEADERUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_ACTION_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_ACTION_PLAYER_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYACTIONPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_AD, LAYOUT_GAMEDETAILSPLAYBYPLAYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_CUSTOM_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYCUSTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_EMPTY_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_FAST_SCROLLER_THUMB, LAYOUT_GAMEDETAILSPLAYBYPLAYFASTSCROLLERTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_FAST_SCROLLER_TRACK, LAYOUT_GAMEDETAILSPLAYBYPLAYFASTSCROLLERTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_FAST_SCROLLER_TRACK_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYFASTSCROLLERTRACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_GOAL_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYGOALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PENALTY_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYPENALTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PERIOD_START_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYPERIODSTARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PREDICTOR_FIRST_GOAL, LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORFIRSTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PREDICTOR_FIRST_GOAL_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORFIRSTGOALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PREDICTOR_STATS_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORSTATSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PREDICTOR_WINNER, LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORWINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_ANSWER_SIMPLE_CHOICE, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMANSWERSIMPLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_CLOSED, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_CLOSED_USER_ANSWER, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCLOSEDUSERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_CLOSED_USER_NO_ANSWER, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCLOSEDUSERNOANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_CONFIRMATION, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_ERROR, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_OPEN, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_OPEN_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTOPENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_SHOOTOUT_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYSHOOTOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_STOPPAGE_ITEM, LAYOUT_GAMEDETAILSPLAYBYPLAYSTOPPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_TAB, LAYOUT_GAMEDETAILSPLAYBYPLAYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_STATS_TAB, LAYOUT_GAMEDETAILSSTATSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES, LAYOUT_GAMEDETAILSSUMMARYGOALIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES_CONTENT_TITLE, LAYOUT_GAMEDETAILSSUMMARYGOALIESCONTENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES_CONTENT_VALUE, LAYOUT_GAMEDETAILSSUMMARYGOALIESCONTENTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES_HEADER_TITLE, LAYOUT_GAMEDETAILSSUMMARYGOALIESHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES_HEADER_VALUE, LAYOUT_GAMEDETAILSSUMMARYGOALIESHEADERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_GOALS, LAYOUT_GAMEDETAILSSUMMARYGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_GOALS_SECTION, LAYOUT_GAMEDETAILSSUMMARYGOALSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_GOALS_SECTION_PERIOD_ITEM, LAYOUT_GAMEDETAILSSUMMARYGOALSSECTIONPERIODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_GOALS_SECTION_SHOOTOUT_ITEM, LAYOUT_GAMEDETAILSSUMMARYGOALSSECTIONSHOOTOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_OTHER_INFORMATION, LAYOUT_GAMEDETAILSSUMMARYOTHERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_OTHER_INFORMATION_ITEM, LAYOUT_GAMEDETAILSSUMMARYOTHERINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_OTHER_INFORMATION_SUBITEM, LAYOUT_GAMEDETAILSSUMMARYOTHERINFORMATIONSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_PENALTIES, LAYOUT_GAMEDETAILSSUMMARYPENALTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_PENALTIES_SECTION, LAYOUT_GAMEDETAILSSUMMARYPENALTIESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_PENALTIES_SECTION_ITEM, LAYOUT_GAMEDETAILSSUMMARYPENALTIESSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_STARS, LAYOUT_GAMEDETAILSSUMMARYSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_STARS_ITEM, LAYOUT_GAMEDETAILSSUMMARYSTARSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_STATS, LAYOUT_GAMEDETAILSSUMMARYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_STATS_CONTENT_ITEM, LAYOUT_GAMEDETAILSSUMMARYSTATSCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_STATS_HEADER_ITEM, LAYOUT_GAMEDETAILSSUMMARYSTATSHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.GAME_DETAILS_SUMMARY_TAB, LAYOUT_GAMEDETAILSSUMMARYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.HTML_PAGE_ACTIVITY, LAYOUT_HTMLPAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.LEFT_ALIGNED_AD_BANNER_VIEW, LAYOUT_LEFTALIGNEDADBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MAIN_ACTIVITY, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MAIN_PLACEHOLDER, LAYOUT_MAINPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MORE_HEADER, LAYOUT_MOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MORE_HEADER_CARD, LAYOUT_MOREHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MORE_HEADER_CARD_CONTAINER, LAYOUT_MOREHEADERCARDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MORE_HEADER_LOGIN_SECTION, LAYOUT_MOREHEADERLOGINSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MORE_SECTION_ITEM, LAYOUT_MORESECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MORE_TAB, LAYOUT_MORETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MY_CONNECTIONS_ACTIVITY, LAYOUT_MYCONNECTIONSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MY_CONNECTIONS_HEADER, LAYOUT_MYCONNECTIONSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MY_CONNECTIONS_ITEM, LAYOUT_MYCONNECTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MY_CONNECTIONS_LINK_STATUS, LAYOUT_MYCONNECTIONSLINKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.MY_TICKETS_ACTIVITY, LAYOUT_MYTICKETSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ACTIVITY, LAYOUT_NEWSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ARTICLE_ACTIVITY, LAYOUT_NEWSARTICLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ARTICLE_BIG_ITEM, LAYOUT_NEWSARTICLEBIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ARTICLE_BLOCK_HTML, LAYOUT_NEWSARTICLEBLOCKHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ARTICLE_BLOCK_HTML_TWITTER, LAYOUT_NEWSARTICLEBLOCKHTMLTWITTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ARTICLE_BLOCK_IMAGE, LAYOUT_NEWSARTICLEBLOCKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ARTICLE_BLOCK_VIDEO, LAYOUT_NEWSARTICLEBLOCKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ARTICLE_BLOCK_YOUTUBE, LAYOUT_NEWSARTICLEBLOCKYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ARTICLE_HEADER, LAYOUT_NEWSARTICLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.NEWS_ARTICLE_SMALL_ITEM, LAYOUT_NEWSARTICLESMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ON_THE_FLY_CHALLENGE_CARD, LAYOUT_ONTHEFLYCHALLENGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ON_THE_FLY_CHALLENGE_CARD_SECTION_ITEM, LAYOUT_ONTHEFLYCHALLENGECARDSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_ACTIVITY, LAYOUT_ONBOARDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_ANALYTICS_PAGE, LAYOUT_ONBOARDINGANALYTICSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_CENTRE_BELL_CONTENT, LAYOUT_ONBOARDINGCENTREBELLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_CENTRE_BELL_DEMO, LAYOUT_ONBOARDINGCENTREBELLDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_CENTRE_BELL_PAGE_FIRST_FRAME, LAYOUT_ONBOARDINGCENTREBELLPAGEFIRSTFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_CENTRE_BELL_PAGE_SECOND_FRAME, LAYOUT_ONBOARDINGCENTREBELLPAGESECONDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_CLUB1909_PAGE_CONTENT, LAYOUT_ONBOARDINGCLUB1909PAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_CLUB1909_PAGE_FIRST_FRAME, LAYOUT_ONBOARDINGCLUB1909PAGEFIRSTFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_CLUB1909_PAGE_SECOND_FRAME, LAYOUT_ONBOARDINGCLUB1909PAGESECONDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_FEED_PAGE_CARDS, LAYOUT_ONBOARDINGFEEDPAGECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_FEED_PAGE_CONTENT, LAYOUT_ONBOARDINGFEEDPAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_FEED_PAGE_FIRST_FRAME, LAYOUT_ONBOARDINGFEEDPAGEFIRSTFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_FEED_PAGE_SECOND_FRAME, LAYOUT_ONBOARDINGFEEDPAGESECONDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_CONTENT, LAYOUT_ONBOARDINGNOTIFICATIONSPAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_FIRST_FRAME, LAYOUT_ONBOARDINGNOTIFICATIONSPAGEFIRSTFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_FOURTH_FRAME, LAYOUT_ONBOARDINGNOTIFICATIONSPAGEFOURTHFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_SECOND_FRAME, LAYOUT_ONBOARDINGNOTIFICATIONSPAGESECONDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_THIRD_FRAME, LAYOUT_ONBOARDINGNOTIFICATIONSPAGETHIRDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_PLAY_BY_PLAY_PAGE_CONTENT, LAYOUT_ONBOARDINGPLAYBYPLAYPAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_PLAY_BY_PLAY_PAGE_FIRST_FRAME, LAYOUT_ONBOARDINGPLAYBYPLAYPAGEFIRSTFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_PLAY_BY_PLAY_PAGE_SECOND_FRAME, LAYOUT_ONBOARDINGPLAYBYPLAYPAGESECONDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_PLAY_BY_PLAY_PAGE_THIRD_FRAME, LAYOUT_ONBOARDINGPLAYBYPLAYPAGETHIRDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_TICKETMASTER_PAGE_CONTENT, LAYOUT_ONBOARDINGTICKETMASTERPAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_TICKETMASTER_PAGE_FIRST_FRAME, LAYOUT_ONBOARDINGTICKETMASTERPAGEFIRSTFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_TICKETMASTER_PAGE_SECOND_FRAME, LAYOUT_ONBOARDINGTICKETMASTERPAGESECONDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ONBOARDING_WELCOME_PAGE, LAYOUT_ONBOARDINGWELCOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_BIO, LAYOUT_PLAYERDETAILSBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_CAREER_STATS, LAYOUT_PLAYERDETAILSCAREERSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_HEADER, LAYOUT_PLAYERDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_ITEM, LAYOUT_PLAYERDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_ITEM_BOTTOM, LAYOUT_PLAYERDETAILSITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_LIST_ACTIVITY, LAYOUT_PLAYERDETAILSLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_MAIN_ATTRIBUTES, LAYOUT_PLAYERDETAILSMAINATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_MAIN_ATTRIBUTES_ITEM, LAYOUT_PLAYERDETAILSMAINATTRIBUTESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_QUOTE, LAYOUT_PLAYERDETAILSQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_RINK, LAYOUT_PLAYERDETAILSRINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_SECONDARY_ATTRIBUTES, LAYOUT_PLAYERDETAILSSECONDARYATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_SECONDARY_ATTRIBUTES_ITEM, LAYOUT_PLAYERDETAILSSECONDARYATTRIBUTESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_STATS_SUMMARY, LAYOUT_PLAYERDETAILSSTATSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_DETAILS_STATS_SUMMARY_BOX, LAYOUT_PLAYERDETAILSSTATSSUMMARYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PLAYER_INFO_BOX, LAYOUT_PLAYERINFOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.POST_GAME_QUIZ_ACTIVITY, LAYOUT_POSTGAMEQUIZACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.POST_GAME_QUIZ_LOCKED_QUESTION_PAGE, LAYOUT_POSTGAMEQUIZLOCKEDQUESTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.POST_GAME_QUIZ_MULTI_CHOICE_QUESTION_CONTENT, LAYOUT_POSTGAMEQUIZMULTICHOICEQUESTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.POST_GAME_QUIZ_MULTI_CHOICE_QUESTION_PAGE, LAYOUT_POSTGAMEQUIZMULTICHOICEQUESTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.POST_GAME_UNLOCK_QUESTION, LAYOUT_POSTGAMEUNLOCKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PREDICTOR_ACTIVITY, LAYOUT_PREDICTORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PREDICTOR_FIRST_SCORER_PAGE, LAYOUT_PREDICTORFIRSTSCORERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PREDICTOR_LOCKED_QUESTION_PAGE, LAYOUT_PREDICTORLOCKEDQUESTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PREDICTOR_MULTI_CHOICE_QUESTION_CONTENT, LAYOUT_PREDICTORMULTICHOICEQUESTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PREDICTOR_MULTI_CHOICE_QUESTION_PAGE, LAYOUT_PREDICTORMULTICHOICEQUESTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PREDICTOR_SCORE_PAGE, LAYOUT_PREDICTORSCOREPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PREDICTOR_UNLOCK_QUESTION, LAYOUT_PREDICTORUNLOCKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PREDICTOR_WINNER_TEAM, LAYOUT_PREDICTORWINNERTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PUNCTUAL_QUIZ_ACTIVITY, LAYOUT_PUNCTUALQUIZACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.PURCHASE_TICKETS_ERROR, LAYOUT_PURCHASETICKETSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.QUESTION_QUIZ_CHOICE, LAYOUT_QUESTIONQUIZCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.QUESTION_QUIZ_CONTENT, LAYOUT_QUESTIONQUIZCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.QUESTION_QUIZ_ERROR, LAYOUT_QUESTIONQUIZERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.QUESTION_QUIZ_QUESTION, LAYOUT_QUESTIONQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.QUESTION_QUIZ_RESULT, LAYOUT_QUESTIONQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.QUESTION_RENDEZVOUS_INFO, LAYOUT_QUESTIONRENDEZVOUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.QUESTION_SURPRISE_INFO, LAYOUT_QUESTIONSURPRISEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.RENDEZ_VOUS_CARD_CONTENT, LAYOUT_RENDEZVOUSCARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ROSTER_CONTAINER, LAYOUT_ROSTERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ROSTER_HEADER, LAYOUT_ROSTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ROSTER_PLAYER_ITEM, LAYOUT_ROSTERPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.ROSTER_SECTION_TITLE_ITEM, LAYOUT_ROSTERSECTIONTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SETTINGS_ACTIVITY, LAYOUT_SETTINGSACTIVITY);
    // These four rows take their keys from app.R.layout instead of ResourceIdTable and map to
    // indices 310 to 313, outside the alphabetical 1 to 309 run. Their position among the
    // ResourceIdTable rows changes nothing, because SparseIntArray sorts keys as it inserts them.
    // What matters is that the same ids appear as values in InnerLayoutIdLookup, so that
    // getLayoutId can return them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.presence_sdk_activity, LAYOUT_PRESENCESDKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.activity_game_details, LAYOUT_ACTIVITYGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.tab_pager, LAYOUT_TABPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.event_card, LAYOUT_EVENTCARD);
    // This row sends a second resource id, app.R.layout.main_screen, to LAYOUT_TICKETSTAB, the
    // index that ResourceIdTable.TICKETS_TAB also maps to further down. Either id therefore
    // reaches the same case. That case builds a binding only for a root tagged
    // "layout/tickets_tab_0" and throws for any other tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.main_screen, LAYOUT_TICKETSTAB);
    // The ResourceIdTable rows resume here in alphabetical order with the settings layouts. Rows
    // for indices 258 to 309 follow the app.R.layout rows only in source position; each row is
    // independent of the others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SETTINGS_LABELED_SWITCHS_CONTAINER, LAYOUT_SETTINGSLABELEDSWITCHSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SETTINGS_LANGUAGE_SECTION, LAYOUT_SETTINGSLANGUAGESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SETTINGS_PICKER, LAYOUT_SETTINGSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SETTINGS_PICKER_SECTION, LAYOUT_SETTINGSPICKERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SETTINGS_SWITCH_SECTION, LAYOUT_SETTINGSSWITCHSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SETTINGS_WARNING_SECTION, LAYOUT_SETTINGSWARNINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SPECIAL_EVENT_CONTENT, LAYOUT_SPECIALEVENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SPECIAL_EVENT_HEADER, LAYOUT_SPECIALEVENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STANDING_CONTENT, LAYOUT_STANDINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STANDING_HEADER, LAYOUT_STANDINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STANDING_HEADER_POSITION_SUMMARY, LAYOUT_STANDINGHEADERPOSITIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STANDING_HEADER_TITLE, LAYOUT_STANDINGHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STANDING_LEGEND, LAYOUT_STANDINGLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STANDING_LEGEND_ITEM, LAYOUT_STANDINGLEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STANDING_STATS_TABLE, LAYOUT_STANDINGSTATSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STANDING_TAB, LAYOUT_STANDINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STATS_TABLE_COLUMN, LAYOUT_STATSTABLECOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STATS_TABLE_ITEM_BUTTON, LAYOUT_STATSTABLEITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STATS_TABLE_ITEM_LABEL, LAYOUT_STATSTABLEITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STATS_TABLE_ITEM_LABEL_PLACEHOLDER, LAYOUT_STATSTABLEITEMLABELPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STATS_TABLE_ITEM_STATS_PLAYER_NAME, LAYOUT_STATSTABLEITEMSTATSPLAYERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.STATS_TABLE_ITEM_TEAM, LAYOUT_STATSTABLEITEMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SURPRISE_QUIZ_CONTENT, LAYOUT_SURPRISEQUIZCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.SURVEY_CARD_CONTENT, LAYOUT_SURVEYCARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TAB_CONTAINER, LAYOUT_TABCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TEAM_HEADER_SPONSOR, LAYOUT_TEAMHEADERSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TEAM_HEADER_STANDINGS_ITEM, LAYOUT_TEAMHEADERSTANDINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TEAM_HEADER_STATS_ITEM, LAYOUT_TEAMHEADERSTATSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TEAM_STATS_CONTENT, LAYOUT_TEAMSTATSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TEAM_STATS_HEADER, LAYOUT_TEAMSTATSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TEAM_STATS_TAB, LAYOUT_TEAMSTATSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TEAM_STATS_TABLE_CONTAINER, LAYOUT_TEAMSTATSTABLECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TEXT_DIALOG_FRAGMENT, LAYOUT_TEXTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_HEADER, LAYOUT_TICKETSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_MY_TICKETS_INFO, LAYOUT_TICKETSMYTICKETSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_MY_TICKETS_WARNING_MESSAGE, LAYOUT_TICKETSMYTICKETSWARNINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_PRODUCT_ITEM, LAYOUT_TICKETSPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_PURCHASE_TICKETS_EMPTY_VIEW, LAYOUT_TICKETSPURCHASETICKETSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_PURCHASE_TICKETS_ITEM, LAYOUT_TICKETSPURCHASETICKETSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_PURCHASE_TICKETS_ITEM_PROMOTION, LAYOUT_TICKETSPURCHASETICKETSITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_PURCHASE_TICKETS_TAB, LAYOUT_TICKETSPURCHASETICKETSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_PURCHASE_TICKETS_TAB_EVENTS, LAYOUT_TICKETSPURCHASETICKETSTABEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_QUICK_ACTION_BUTTON, LAYOUT_TICKETSQUICKACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_QUICK_ACTION_HEADER, LAYOUT_TICKETSQUICKACTIONHEADER);
    // Second key for LAYOUT_TICKETSTAB. SparseIntArray allows many keys with the same value, so
    // this put does not disturb the main_screen row above. Both ids stay in the table and both
    // resolve to 302.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_TAB, LAYOUT_TICKETSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.TICKETS_TITLE_ITEM, LAYOUT_TICKETSTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.VIDEO_ACTIVITY, LAYOUT_VIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.VIDEO_HEADER, LAYOUT_VIDEOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.VIDEO_LIST_ITEM, LAYOUT_VIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.VIDEO_LIST_ITEM_TAG, LAYOUT_VIDEOLISTITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.VIEW_PRESENTED_BY, LAYOUT_VIEWPRESENTEDBY);
    // Last put of the block. Once this static initializer finishes, INTERNAL_LAYOUT_ID_LOOKUP
    // holds every id the getDataBinder overloads recognise; an id not put here always yields null
    // from both overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdTable.WEB_VIEW_ACTIVITY, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Builds the binding for a single inflated root view, or returns null when this mapper does not
   * know layoutId. Worked path: ResourceIdTable.CALENDAR_TAB looks up index 13, case
   * LAYOUT_CALENDARTAB finds the tag equal to "layout/calendar_tab_0", and the method returns new
   * CalendarFragmentBinding(component, view). A known id whose view has no tag throws
   * RuntimeException. A known id with any other tag throws IllegalArgumentException naming the
   * layout and the received tag. The fifteen layouts with array-taking bindings are also handled
   * here, each wrapping the view in a one-element array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so an id missing from
    // INTERNAL_LAYOUT_ID_LOOKUP yields 0 rather than an exception. Both the ResourceIdTable ids
    // and the app.R.layout ids put in the static block are found here; any other int, including 0
    // itself, is a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the indices put in the static block, 1 to 313, pass this test. A miss skips the tag
    // read entirely. So a view with no tag does not throw for an id this mapper does not handle;
    // control goes straight to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id with an untagged root cannot be matched to any variant, so it fails
      // here, before the switch, for every case alike. The plain RuntimeException distinguishes
      // this failure from the IllegalArgumentException thrown later for a tag that is present but
      // wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls into the next and no break
      // is needed. Control leaves the switch without returning only for an index that has no case,
      // and then reaches return null.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with the expected string literal, build
        // the binding on a match, otherwise throw. Calling equals on the literal keeps the
        // comparison valid for any tag object; a non-String tag simply compares false and reaches
        // the throw. Here index 1, layout answer_picker, with tag "layout/answer_picker_0", yields
        // a SpinnerBinding.
        case  LAYOUT_ANSWERPICKER: {
          if ("layout/answer_picker_0".equals(tag)) {
            // The component argument is passed through unchanged, null or not; this method never
            // inspects it. Each call constructs a new binding, and nothing here keeps a reference
            // to it, so two calls for the same view produce two separate objects.
            return new SpinnerBinding(component, view);
          }
          // The message names the layout file and the tag actually received. Example: a view
          // tagged "layout/settings_picker_0" passed with ResourceIdTable.ANSWER_PICKER fails with
          // "The tag for answer_picker is invalid. Received: layout/settings_picker_0". That
          // message shows the layout id given and the view inflated belong to different files.
          throw new IllegalArgumentException("The tag for answer_picker is invalid. Received: " + tag);
        }
        // The binding class name often does not follow the layout name:
        // app_mode_switch_dialog_fragment gets GameDetailsBinding here. To trace which class
        // serves a layout, read the case for its index rather than matching class names to file
        // names.
        case  LAYOUT_APPMODESWITCHDIALOGFRAGMENT: {
          if ("layout/app_mode_switch_dialog_fragment_0".equals(tag)) {
            return new GameDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_mode_switch_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPMODESWITCHITEM: {
          if ("layout/app_mode_switch_item_0".equals(tag)) {
            return new ArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_mode_switch_item is invalid. Received: " + tag);
        }
        // app_rating_dialog_fragment gets SeldeZaRatingBinding. Changing the class constructed
        // here changes the runtime type every caller of this layout receives. Any code that casts
        // the returned ViewDataBinding to SeldeZaRatingBinding would need to change with it.
        case  LAYOUT_APPRATINGDIALOGFRAGMENT: {
          if ("layout/app_rating_dialog_fragment_0".equals(tag)) {
            return new SeldeZaRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_rating_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BELLCENTERQUICKACTIONSBUTTON: {
          if ("layout/bell_center_quick_actions_button_0".equals(tag)) {
            return new LabelledImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bell_center_quick_actions_button is invalid. Received: " + tag);
        }
        case  LAYOUT_BELLCENTERQUICKACTIONSCARD: {
          if ("layout/bell_center_quick_actions_card_0".equals(tag)) {
            return new QuickActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bell_center_quick_actions_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARDAYITEM: {
          if ("layout/calendar_day_item_0".equals(tag)) {
            return new ItemCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_day_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARERRORVIEW: {
          if ("layout/calendar_error_view_0".equals(tag)) {
            return new MessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_error_view is invalid. Received: " + tag);
        }
        // calendar_grid_container gets CalendarFragmentBinding2, while calendar_tab at index 13
        // gets CalendarFragmentBinding. The numeric suffix only tells the classes apart and says
        // nothing about the layout, so check this switch before renaming or swapping either class.
        case  LAYOUT_CALENDARGRIDCONTAINER: {
          if ("layout/calendar_grid_container_0".equals(tag)) {
            return new CalendarFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_grid_container is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARGRIDLEGEND: {
          if ("layout/calendar_grid_legend_0".equals(tag)) {
            return new DetailPanelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_grid_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARPAGE: {
          if ("layout/calendar_page_0".equals(tag)) {
            return new PlayerListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARPAGEHEADERITEM: {
          if ("layout/calendar_page_header_item_0".equals(tag)) {
            return new QuestionTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_page_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARTAB: {
          if ("layout/calendar_tab_0".equals(tag)) {
            return new CalendarFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARTABHEADER: {
          if ("layout/calendar_tab_header_0".equals(tag)) {
            return new GameDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_tab_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESACTIVITY: {
          if ("layout/challenges_activity_0".equals(tag)) {
            return new ChallengeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESAD: {
          if ("layout/challenges_ad_0".equals(tag)) {
            return new AdBannerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESDAILYQUIZ: {
          if ("layout/challenges_daily_quiz_0".equals(tag)) {
            return new ChallengesDailyQuizBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_daily_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESHEADER: {
          if ("layout/challenges_header_0".equals(tag)) {
            return new HeaderBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESINFOPAGE: {
          if ("layout/challenges_info_page_0".equals(tag)) {
            return new MatchDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_info_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESPOSTGAMEQUIZ: {
          if ("layout/challenges_post_game_quiz_0".equals(tag)) {
            return new NotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_post_game_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESPREDICTOR: {
          if ("layout/challenges_predictor_0".equals(tag)) {
            return new EventBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_predictor is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESRENDEZVOUS: {
          if ("layout/challenges_rendezvous_0".equals(tag)) {
            return new RendezVousCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_rendezvous is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESSUBMISSIONPAGE: {
          if ("layout/challenges_submission_page_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_submission_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESSURPRISE: {
          if ("layout/challenges_surprise_0".equals(tag)) {
            return new SurpriseQuizBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_surprise is invalid. Received: " + tag);
        }
        // clock_time gets ClockTextBindingImpl, not ClockTimeBinding. ClockTimeBinding is built
        // for game_details_coverage_news_item at index 98. A class whose name echoes one layout
        // may well serve another, and only the case shows which.
        case  LAYOUT_CLOCKTIME: {
          if ("layout/clock_time_0".equals(tag)) {
            return new ClockTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clock_time is invalid. Received: " + tag);
        }
        // Index 26 gets FormFieldsBinding, while index 36 gets FormFieldBinding. The two class
        // names differ by a single letter and belong to unrelated layouts, so a typo between them
        // still compiles but attaches the wrong binding type to the view.
        case  LAYOUT_CLUB1909ACCOUNTFORM: {
          if ("layout/club1909_account_form_0".equals(tag)) {
            return new FormFieldsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_account_form is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909BALANCE: {
          if ("layout/club1909_balance_0".equals(tag)) {
            return new PlayerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909FORMHEADER: {
          if ("layout/club1909_form_header_0".equals(tag)) {
            return new StatusItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_form_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909LOGINACTIVITY: {
          if ("layout/club1909_login_activity_0".equals(tag)) {
            return new GamePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909LOGINDIALOGFRAGMENT: {
          if ("layout/club1909_login_dialog_fragment_0".equals(tag)) {
            return new Club1909LoginDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_login_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909LOGINPAGE: {
          if ("layout/club1909_login_page_0".equals(tag)) {
            return new FormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_login_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909POINTS: {
          if ("layout/club1909_points_0".equals(tag)) {
            return new CardHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_points is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909POINTSBIG: {
          if ("layout/club1909_points_big_0".equals(tag)) {
            return new TextCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_points_big is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909POINTSSMALL: {
          if ("layout/club1909_points_small_0".equals(tag)) {
            return new TitleRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_points_small is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909RESETPASSWORDCONFIRMATIONPAGE: {
          if ("layout/club1909_reset_password_confirmation_page_0".equals(tag)) {
            return new Club1909AccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_reset_password_confirmation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909RESETPASSWORDREQUESTPAGE: {
          if ("layout/club1909_reset_password_request_page_0".equals(tag)) {
            return new FormFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_reset_password_request_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUB1909TERMSOFUSEDIALOGFRAGMENT: {
          if ("layout/club1909_terms_of_use_dialog_fragment_0".equals(tag)) {
            return new ButtonMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for club1909_terms_of_use_dialog_fragment is invalid. Received: " + tag);
        }
        // Index 38 is one of the layouts whose binding constructor takes an array of root views.
        case  LAYOUT_COMMONADBANNERVIEW: {
          if ("layout/common_ad_banner_view_0".equals(tag)) {
            // This overload has only one view, so it wraps it as a one-element array and the
            // binding sees exactly one root. When the caller has several roots, the View[]
            // overload below reaches the same class with the full array.
            return new AdContainerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_ad_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONADMEDIUMRECTANGLEVIEW: {
          if ("layout/common_ad_medium_rectangle_view_0".equals(tag)) {
            return new AdBannerBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_ad_medium_rectangle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONBORDERLESS: {
          if ("layout/common_button_borderless_0".equals(tag)) {
            return new LabelBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_button_borderless is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONLOADING: {
          if ("layout/common_button_loading_0".equals(tag)) {
            return new ProgressLabelBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_button_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONLOADINGBORDERLESS: {
          if ("layout/common_button_loading_borderless_0".equals(tag)) {
            // The class built for index 42 is named GameCard, without a Binding suffix. The
            // method's return type still requires it to be a ViewDataBinding, and like the other
            // array-root classes it takes a View[] rather than a View.
            return new GameCard(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_button_loading_borderless is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONSPICKERHOLDER: {
          if ("layout/common_buttons_picker_holder_0".equals(tag)) {
            // Index 43 takes a single view even though index 42, just above, takes an array.
            // Whether a binding wants one root or many is a property of each class, not of its
            // neighbours, so copying a case as a template needs the constructor shape checked.
            return new ButtonsPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_buttons_picker_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONSPICKERITEM: {
          if ("layout/common_buttons_picker_item_0".equals(tag)) {
            return new FrameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for common_buttons_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONERRORVIEW: {
          if ("layout/common_error_view_0".equals(tag)) {
            return new MessageImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONERRORVIEWWITHRETRY: {
          if ("layout/common_error_view_with_retry_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_error_view_with_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLABELEDIMAGE: {
          if ("layout/common_labeled_image_0".equals(tag)) {
            return new IconLabelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for common_labeled_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLABELEDSWITCH: {
          if ("layout/common_labeled_switch_0".equals(tag)) {
            return new SwitchRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_labeled_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONMULTICHOICEITEM: {
          if ("layout/common_multichoice_item_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_multichoice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPLACEHOLDERBANNERAD: {
          if ("layout/common_placeholder_banner_ad_0".equals(tag)) {
            return new ContainerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for common_placeholder_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPLACEHOLDERMEDIUMRECTANGLEAD: {
          if ("layout/common_placeholder_medium_rectangle_ad_0".equals(tag)) {
            // common_placeholder_medium_rectangle_ad gets ToolbarBindingImpl, while common_toolbar
            // at index 57 gets ImagesBinding with an array of views. The toolbar-named class and
            // the toolbar layout are not paired, so edits to one do not imply edits to the other.
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_placeholder_medium_rectangle_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPLACEHOLDERPARAGRAPH: {
          if ("layout/common_placeholder_paragraph_0".equals(tag)) {
            return new ContentFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_placeholder_paragraph is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPLAYERITEM: {
          if ("layout/common_player_item_0".equals(tag)) {
            return new PlayerRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_player_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPLAYERITEMHORIZONTAL: {
          if ("layout/common_player_item_horizontal_0".equals(tag)) {
            return new PlayerCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for common_player_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSNACKBARVIEW: {
          if ("layout/common_snackbar_view_0".equals(tag)) {
            // Index 55 wraps its view in an array for GameSummaryBinding2, while
            // GameSummaryBinding at index 195 takes a single view. Classes with related names do
            // not share constructor shapes, so swapping one for the other fails to compile.
            return new GameSummaryBinding2(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_snackbar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSPONSORVIEW: {
          if ("layout/common_sponsor_view_0".equals(tag)) {
            return new PromoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_sponsor_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTOOLBAR: {
          if ("layout/common_toolbar_0".equals(tag)) {
            // common_toolbar, index 57, is another array-root layout. Its binding, ImagesBinding,
            // is also listed in the View[] overload, where the caller's array is passed as is.
            return new ImagesBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMATIONDIALOGFRAGMENT: {
          if ("layout/confirmation_dialog_fragment_0".equals(tag)) {
            return new PageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCONTENTDETAILSACTIVITY: {
          if ("layout/custom_content_details_activity_0".equals(tag)) {
            return new GameFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_content_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCONTENTDETAILSCONTENT: {
          if ("layout/custom_content_details_content_0".equals(tag)) {
            // Index 60, custom_content_details_content, builds WebContentBinding2 from a
            // one-element array. WebContentBinding4 at index 180 takes a single view instead, so
            // the two classes are not interchangeable.
            return new WebContentBinding2(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for custom_content_details_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYQUIZMONTHLYPROGRESSIONVIEW: {
          if ("layout/daily_quiz_monthly_progression_view_0".equals(tag)) {
            return new ProgressLabelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_quiz_monthly_progression_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYQUIZPOINTSVIEW: {
          if ("layout/daily_quiz_points_view_0".equals(tag)) {
            return new DailyQuizTierBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_quiz_points_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DARKRETRYABLEERRORVIEW: {
          if ("layout/dark_retryable_error_view_0".equals(tag)) {
            return new ImageTextBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for dark_retryable_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGACTIVITY: {
          if ("layout/debug_activity_0".equals(tag)) {
            return new ScrollFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITTEXTFORMVIEW: {
          if ("layout/edit_text_form_view_0".equals(tag)) {
            // Index 65, edit_text_form_view, wraps its view for SearchBarBinding. It is among the
            // fifteen layouts that the View[] overload also handles, where callers with more than
            // one root should go.
            return new SearchBarBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for edit_text_form_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTACTIVITY: {
          if ("layout/event_activity_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_activity is invalid. Received: " + tag);
        }
        // Four differently suffixed classes share the ClockHeader stem: ClockHeaderBinding2 here
        // for feed_article_item, ClockHeaderBinding for index 79, ClockHeaderBinding3 for index
        // 179 and ClockHeaderBindingImpl for index 185. Each belongs to its own layout and is not
        // a variant of the others as far as this mapper is concerned.
        case  LAYOUT_FEEDARTICLEITEM: {
          if ("layout/feed_article_item_0".equals(tag)) {
            return new ClockHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDCOLLAPSEDGAMEITEM: {
          if ("layout/feed_collapsed_game_item_0".equals(tag)) {
            // Three classes cross over between the names: feed_collapsed_game_item gets
            // GameDetailsHeaderBinding, game_card_content at 94 gets GameDetailsHeaderBindingImpl,
            // and game_details_header at 106 gets GameCardBindingImpl. Renaming any of them to
            // match its layout must be done in the case too, or the switch no longer compiles.
            return new GameDetailsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_collapsed_game_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDCUSTOMITEM: {
          if ("layout/feed_custom_item_0".equals(tag)) {
            return new PromoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_custom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDCUSTOMITEMPROMOTIONALLABEL: {
          if ("layout/feed_custom_item_promotional_label_0".equals(tag)) {
            return new TitleBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_custom_item_promotional_label is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDAILYQUIZLARGEITEM: {
          if ("layout/feed_daily_quiz_large_item_0".equals(tag)) {
            return new QuizDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_daily_quiz_large_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDAILYQUIZSMALLITEM: {
          if ("layout/feed_daily_quiz_small_item_0".equals(tag)) {
            return new DailyQuizBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_daily_quiz_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDAILYVIEWINGBUBBLEPOINTITEM: {
          if ("layout/feed_daily_viewing_bubble_point_item_0".equals(tag)) {
            return new StatusCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_daily_viewing_bubble_point_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDAILYVIEWINGBUBBLETITLEITEM: {
          if ("layout/feed_daily_viewing_bubble_title_item_0".equals(tag)) {
            return new IconItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_daily_viewing_bubble_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDAILYVIEWINGCARD: {
          if ("layout/feed_daily_viewing_card_0".equals(tag)) {
            return new ActionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_daily_viewing_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDAILYVIEWINGCARDPLACEHOLDER: {
          if ("layout/feed_daily_viewing_card_placeholder_0".equals(tag)) {
            return new DetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_daily_viewing_card_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDAILYVIEWINGITEM: {
          if ("layout/feed_daily_viewing_item_0".equals(tag)) {
            return new EvneRexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_daily_viewing_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDOSSIERGENERICBIGITEM: {
          if ("layout/feed_dossier_generic_big_item_0".equals(tag)) {
            // feed_dossier_generic_big_item gets FeedDossierGenericBigItemBinding, one of the few
            // cases where the class name is the layout name in camel case. Here a search by name
            // does find the right binding, but most cases give no such match.
            return new FeedDossierGenericBigItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_dossier_generic_big_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDOSSIERGENERICSMALLITEM: {
          if ("layout/feed_dossier_generic_small_item_0".equals(tag)) {
            return new ClockHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_dossier_generic_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDOSSIERITEM: {
          if ("layout/feed_dossier_item_0".equals(tag)) {
            return new RecyclerSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_dossier_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDGAMEITEM: {
          if ("layout/feed_game_item_0".equals(tag)) {
            return new GameCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_game_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDHEADER: {
          if ("layout/feed_header_0".equals(tag)) {
            return new TicketSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDPOSTGAMEQUIZITEM: {
          if ("layout/feed_post_game_quiz_item_0".equals(tag)) {
            return new ActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_post_game_quiz_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDPREDICTORITEM: {
          if ("layout/feed_predictor_item_0".equals(tag)) {
            // feed_predictor_item gets PredictorWinnerBinding, while
            // game_details_play_by_play_predictor_winner at index 126 gets
            // PredictorWinnerBinding2. The two classes are chosen independently, so each follows
            // its own layout's views.
            return new PredictorWinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_predictor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDREFRESHVIEW: {
          if ("layout/feed_refresh_view_0".equals(tag)) {
            return new LottieOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_refresh_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDRENDEZVOUSITEM: {
          if ("layout/feed_rendezvous_item_0".equals(tag)) {
            return new RendezVousCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_rendezvous_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSMALLCUSTOMITEM: {
          if ("layout/feed_small_custom_item_0".equals(tag)) {
            return new MessageButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_small_custom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSPONSORITEM: {
          if ("layout/feed_sponsor_item_0".equals(tag)) {
            return new ItemCardBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_sponsor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSURPRISEITEM: {
          if ("layout/feed_surprise_item_0".equals(tag)) {
            return new QuizBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_surprise_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSURVEYCHOICEITEM: {
          if ("layout/feed_survey_choice_item_0".equals(tag)) {
            return new ProgressStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_survey_choice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSURVEYITEM: {
          if ("layout/feed_survey_item_0".equals(tag)) {
            return new FeedSurveyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_survey_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDTAB: {
          if ("layout/feed_tab_0".equals(tag)) {
            // feed_tab gets FeedBinding. FeedBinding2 goes to index 192 and FeedItemBinding to
            // onboarding_welcome_page at index 214, so the Feed prefix on a class does not place
            // its layout among the feed_* indices.
            return new FeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDVIDEOITEM: {
          if ("layout/feed_video_item_0".equals(tag)) {
            return new PlayerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMECARDCONTENT: {
          if ("layout/game_card_content_0".equals(tag)) {
            return new GameDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_card_content is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMECOMPARATIVESTATS: {
          if ("layout/game_comparative_stats_0".equals(tag)) {
            return new ListItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for game_comparative_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOMPARATIVESTANDINGITEM: {
          if ("layout/game_details_comparative_standing_item_0".equals(tag)) {
            return new ProgressRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_comparative_standing_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOVERAGENEWS: {
          if ("layout/game_details_coverage_news_0".equals(tag)) {
            return new RecyclerListBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_coverage_news is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOVERAGENEWSITEM: {
          if ("layout/game_details_coverage_news_item_0".equals(tag)) {
            return new ClockTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_coverage_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOVERAGEPROMOTIONALNIGHT: {
          if ("layout/game_details_coverage_promotional_night_0".equals(tag)) {
            return new SeldeZaHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_coverage_promotional_night is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOVERAGERELATEDGAMEITEM: {
          if ("layout/game_details_coverage_related_game_item_0".equals(tag)) {
            return new GameScoreBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_coverage_related_game_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOVERAGERELATEDGAMES: {
          if ("layout/game_details_coverage_related_games_0".equals(tag)) {
            return new PageIndicatorBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_coverage_related_games is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOVERAGETAB: {
          if ("layout/game_details_coverage_tab_0".equals(tag)) {
            return new GameDetailsCoverageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_coverage_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOVERAGETABLOADING: {
          if ("layout/game_details_coverage_tab_loading_0".equals(tag)) {
            return new FramedLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_coverage_tab_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOVERAGEVIDEOITEM: {
          if ("layout/game_details_coverage_video_item_0".equals(tag)) {
            return new MediaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_coverage_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSCOVERAGEVIDEOS: {
          if ("layout/game_details_coverage_videos_0".equals(tag)) {
            // game_details_coverage_videos gets SectionBinding, while SectionBindingImpl belongs
            // to game_details_summary_stats at index 158. The Impl suffix marks a different class
            // here, not an implementation of the one built in this case.
            return new SectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_coverage_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSHEADER: {
          if ("layout/game_details_header_0".equals(tag)) {
            return new GameCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSHEADERBACKBUTTON: {
          if ("layout/game_details_header_back_button_0".equals(tag)) {
            return new SingleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_header_back_button is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSHEADERERROR: {
          if ("layout/game_details_header_error_0".equals(tag)) {
            return new ScoreEventBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_header_error is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSHEADERSTARTED: {
          if ("layout/game_details_header_started_0".equals(tag)) {
            return new StatsRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_header_started is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSHEADERTEAM: {
          if ("layout/game_details_header_team_0".equals(tag)) {
            return new PlayerInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_header_team is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSHEADERUPCOMING: {
          if ("layout/game_details_header_upcoming_0".equals(tag)) {
            return new DateTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_header_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYACTIONITEM: {
          if ("layout/game_details_play_by_play_action_item_0".equals(tag)) {
            return new SeldeZaActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYACTIONPLAYERITEM: {
          if ("layout/game_details_play_by_play_action_player_item_0".equals(tag)) {
            return new ProfileHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_action_player_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYAD: {
          if ("layout/game_details_play_by_play_ad_0".equals(tag)) {
            return new AdBannerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYCUSTOMITEM: {
          if ("layout/game_details_play_by_play_custom_item_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_custom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYEMPTYITEM: {
          if ("layout/game_details_play_by_play_empty_item_0".equals(tag)) {
            return new CardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYFASTSCROLLERTHUMB: {
          if ("layout/game_details_play_by_play_fast_scroller_thumb_0".equals(tag)) {
            return new QuestionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_fast_scroller_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYFASTSCROLLERTRACK: {
          if ("layout/game_details_play_by_play_fast_scroller_track_0".equals(tag)) {
            return new ImageBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_fast_scroller_track is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYFASTSCROLLERTRACKITEM: {
          if ("layout/game_details_play_by_play_fast_scroller_track_item_0".equals(tag)) {
            return new IconCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_fast_scroller_track_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYGOALITEM: {
          if ("layout/game_details_play_by_play_goal_item_0".equals(tag)) {
            return new SeldeZaScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_goal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYPENALTYITEM: {
          if ("layout/game_details_play_by_play_penalty_item_0".equals(tag)) {
            return new SeldeZaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_penalty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYPERIODSTARTITEM: {
          if ("layout/game_details_play_by_play_period_start_item_0".equals(tag)) {
            return new ArticleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_period_start_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORFIRSTGOAL: {
          if ("layout/game_details_play_by_play_predictor_first_goal_0".equals(tag)) {
            return new SeldeZaPredictorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_predictor_first_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORFIRSTGOALITEM: {
          if ("layout/game_details_play_by_play_predictor_first_goal_item_0".equals(tag)) {
            return new PlayerItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_predictor_first_goal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORSTATSITEM: {
          if ("layout/game_details_play_by_play_predictor_stats_item_0".equals(tag)) {
            return new PredictorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_predictor_stats_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYPREDICTORWINNER: {
          if ("layout/game_details_play_by_play_predictor_winner_0".equals(tag)) {
            return new PredictorWinnerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_predictor_winner is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEM: {
          if ("layout/game_details_play_by_play_question_item_0".equals(tag)) {
            return new SeldeZaQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMANSWERSIMPLECHOICE: {
          if ("layout/game_details_play_by_play_question_item_answer_simple_choice_0".equals(tag)) {
            return new ImageTextBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item_answer_simple_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENT: {
          if ("layout/game_details_play_by_play_question_item_content_0".equals(tag)) {
            return new GameDetailsSeldeZaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCLOSED: {
          if ("layout/game_details_play_by_play_question_item_content_closed_0".equals(tag)) {
            return new QuestionContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item_content_closed is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCLOSEDUSERANSWER: {
          if ("layout/game_details_play_by_play_question_item_content_closed_user_answer_0".equals(tag)) {
            return new SeldeZaAnswerChoiceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item_content_closed_user_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCLOSEDUSERNOANSWER: {
          if ("layout/game_details_play_by_play_question_item_content_closed_user_no_answer_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item_content_closed_user_no_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTCONFIRMATION: {
          if ("layout/game_details_play_by_play_question_item_content_confirmation_0".equals(tag)) {
            return new SeldeZaAnswerChoiceBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item_content_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTERROR: {
          if ("layout/game_details_play_by_play_question_item_content_error_0".equals(tag)) {
            return new TeamStatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item_content_error is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTOPEN: {
          if ("layout/game_details_play_by_play_question_item_content_open_0".equals(tag)) {
            // Index 135 builds RecyclerListBinding4 and index 97 builds RecyclerListBinding6.
            // Whatever the suffixes once counted, they are not index numbers or positions in this
            // switch, so they give no hint of which layout a class serves.
            return new RecyclerListBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item_content_open is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYQUESTIONITEMCONTENTOPENITEM: {
          if ("layout/game_details_play_by_play_question_item_content_open_item_0".equals(tag)) {
            return new SeldeZaAnswerChoiceBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_question_item_content_open_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYSHOOTOUTITEM: {
          if ("layout/game_details_play_by_play_shootout_item_0".equals(tag)) {
            return new ShowDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_shootout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYSTOPPAGEITEM: {
          if ("layout/game_details_play_by_play_stoppage_item_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_stoppage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSPLAYBYPLAYTAB: {
          if ("layout/game_details_play_by_play_tab_0".equals(tag)) {
            return new SeldeZaBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_play_by_play_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSTATSTAB: {
          if ("layout/game_details_stats_tab_0".equals(tag)) {
            return new GameDetailsBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_stats_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYGOALIES: {
          if ("layout/game_details_summary_goalies_0".equals(tag)) {
            return new TitleSectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_goalies is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYGOALIESCONTENTTITLE: {
          if ("layout/game_details_summary_goalies_content_title_0".equals(tag)) {
            return new ItemNumberNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_goalies_content_title is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYGOALIESCONTENTVALUE: {
          if ("layout/game_details_summary_goalies_content_value_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_goalies_content_value is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYGOALIESHEADERTITLE: {
          if ("layout/game_details_summary_goalies_header_title_0".equals(tag)) {
            return new TitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_goalies_header_title is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYGOALIESHEADERVALUE: {
          if ("layout/game_details_summary_goalies_header_value_0".equals(tag)) {
            return new CaptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_goalies_header_value is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYGOALS: {
          if ("layout/game_details_summary_goals_0".equals(tag)) {
            return new SeldeZaSectionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYGOALSSECTION: {
          if ("layout/game_details_summary_goals_section_0".equals(tag)) {
            return new ListSectionBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_goals_section is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYGOALSSECTIONPERIODITEM: {
          if ("layout/game_details_summary_goals_section_period_item_0".equals(tag)) {
            return new GameDetailsSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_goals_section_period_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYGOALSSECTIONSHOOTOUTITEM: {
          if ("layout/game_details_summary_goals_section_shootout_item_0".equals(tag)) {
            return new GameScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_goals_section_shootout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYOTHERINFORMATION: {
          if ("layout/game_details_summary_other_information_0".equals(tag)) {
            return new SectionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_other_information is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYOTHERINFORMATIONITEM: {
          if ("layout/game_details_summary_other_information_item_0".equals(tag)) {
            return new GameDetailsSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_other_information_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYOTHERINFORMATIONSUBITEM: {
          if ("layout/game_details_summary_other_information_subitem_0".equals(tag)) {
            return new ContentHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_other_information_subitem is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYPENALTIES: {
          if ("layout/game_details_summary_penalties_0".equals(tag)) {
            return new SectionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_penalties is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYPENALTIESSECTION: {
          if ("layout/game_details_summary_penalties_section_0".equals(tag)) {
            return new ListSectionBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_penalties_section is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYPENALTIESSECTIONITEM: {
          if ("layout/game_details_summary_penalties_section_item_0".equals(tag)) {
            return new ItemImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_penalties_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYSTARS: {
          if ("layout/game_details_summary_stars_0".equals(tag)) {
            return new CarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_stars is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYSTARSITEM: {
          if ("layout/game_details_summary_stars_item_0".equals(tag)) {
            return new PlayerStatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_stars_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYSTATS: {
          if ("layout/game_details_summary_stats_0".equals(tag)) {
            // Index 158 gets SectionBindingImpl and index 159 SimpleItemBindingImpl, both
            // single-view constructors. A binding class with an Impl suffix is treated exactly
            // like any other here: the case only needs a constructor taking the component and a
            // View.
            return new SectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYSTATSCONTENTITEM: {
          if ("layout/game_details_summary_stats_content_item_0".equals(tag)) {
            return new SimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_stats_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYSTATSHEADERITEM: {
          if ("layout/game_details_summary_stats_header_item_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_stats_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDETAILSSUMMARYTAB: {
          if ("layout/game_details_summary_tab_0".equals(tag)) {
            return new GameDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for game_details_summary_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_HTMLPAGEACTIVITY: {
          if ("layout/html_page_activity_0".equals(tag)) {
            // html_page_activity gets GameDetailsBinding3. The GameDetailsBinding family is spread
            // over unrelated layouts: GameDetailsBinding at index 2, GameDetailsBinding4 at 140,
            // GameDetailsBinding2 at 161 and GameDetailsBinding3 here at 162.
            return new GameDetailsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for html_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTALIGNEDADBANNERVIEW: {
          if ("layout/left_aligned_ad_banner_view_0".equals(tag)) {
            // Index 163, left_aligned_ad_banner_view, is the one array-root layout far from the 38
            // to 42 group. AdPlaceholderBinding receives a one-element array, while
            // common_placeholder_banner_ad at 50 builds ContainerBinding3 from a single view.
            return new AdPlaceholderBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for left_aligned_ad_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainTabBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPLACEHOLDER: {
          if ("layout/main_placeholder_0".equals(tag)) {
            return new ThreeSlotLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREHEADER: {
          if ("layout/more_header_0".equals(tag)) {
            return new MoreHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREHEADERCARD: {
          if ("layout/more_header_card_0".equals(tag)) {
            return new DetailHeaderBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for more_header_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREHEADERCARDCONTAINER: {
          if ("layout/more_header_card_container_0".equals(tag)) {
            // more_header_card_container gets PlayerDetailsBinding6. The PlayerDetails* classes
            // are spread across indices: PlayerDetailsBinding6 at 168, PlayerDetailsBinding4 at
            // 218, PlayerDetailsBinding5 at 219, PlayerDetailsListActivityBinding at 220,
            // PlayerDetailsBinding at 221, PlayerDetailsBinding2 at 225 and PlayerDetailsBinding3
            // at 227.
            return new PlayerDetailsBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for more_header_card_container is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREHEADERLOGINSECTION: {
          if ("layout/more_header_login_section_0".equals(tag)) {
            return new ActionCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_header_login_section is invalid. Received: " + tag);
        }
        case  LAYOUT_MORESECTIONITEM: {
          if ("layout/more_section_item_0".equals(tag)) {
            return new ScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MORETAB: {
          if ("layout/more_tab_0".equals(tag)) {
            return new AdSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCONNECTIONSACTIVITY: {
          if ("layout/my_connections_activity_0".equals(tag)) {
            return new ScreenWithAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_connections_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCONNECTIONSHEADER: {
          if ("layout/my_connections_header_0".equals(tag)) {
            return new MotionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_connections_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCONNECTIONSITEM: {
          if ("layout/my_connections_item_0".equals(tag)) {
            return new ConnectionsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_connections_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCONNECTIONSLINKSTATUS: {
          if ("layout/my_connections_link_status_0".equals(tag)) {
            return new StatsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_connections_link_status is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTICKETSACTIVITY: {
          if ("layout/my_tickets_activity_0".equals(tag)) {
            return new ToolbarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for my_tickets_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSACTIVITY: {
          if ("layout/news_activity_0".equals(tag)) {
            return new ContentLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEACTIVITY: {
          if ("layout/news_article_activity_0".equals(tag)) {
            return new ArticleScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEBIGITEM: {
          if ("layout/news_article_big_item_0".equals(tag)) {
            return new ClockHeaderBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_big_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEBLOCKHTML: {
          if ("layout/news_article_block_html_0".equals(tag)) {
            return new WebContentBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_block_html is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEBLOCKHTMLTWITTER: {
          if ("layout/news_article_block_html_twitter_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_block_html_twitter is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEBLOCKIMAGE: {
          if ("layout/news_article_block_image_0".equals(tag)) {
            return new ImageBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_block_image is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEBLOCKVIDEO: {
          if ("layout/news_article_block_video_0".equals(tag)) {
            return new NewsArticleBlockVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_block_video is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEBLOCKYOUTUBE: {
          if ("layout/news_article_block_youtube_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_block_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEHEADER: {
          if ("layout/news_article_header_0".equals(tag)) {
            return new ClockHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLESMALLITEM: {
          if ("layout/news_article_small_item_0".equals(tag)) {
            return new LabelCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONTHEFLYCHALLENGECARD: {
          if ("layout/on_the_fly_challenge_card_0".equals(tag)) {
            return new SponsoredCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for on_the_fly_challenge_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ONTHEFLYCHALLENGECARDSECTIONITEM: {
          if ("layout/on_the_fly_challenge_card_section_item_0".equals(tag)) {
            return new PlayerActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for on_the_fly_challenge_card_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGACTIVITY: {
          if ("layout/onboarding_activity_0".equals(tag)) {
            return new PagerIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGANALYTICSPAGE: {
          if ("layout/onboarding_analytics_page_0".equals(tag)) {
            return new ButtonCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_analytics_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCENTREBELLCONTENT: {
          if ("layout/onboarding_centre_bell_content_0".equals(tag)) {
            return new SettingsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_centre_bell_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCENTREBELLDEMO: {
          if ("layout/onboarding_centre_bell_demo_0".equals(tag)) {
            return new FeedBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_centre_bell_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCENTREBELLPAGEFIRSTFRAME: {
          if ("layout/onboarding_centre_bell_page_first_frame_0".equals(tag)) {
            return new OnboardingCentreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_centre_bell_page_first_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCENTREBELLPAGESECONDFRAME: {
          if ("layout/onboarding_centre_bell_page_second_frame_0".equals(tag)) {
            return new OnboardingCentreBellPageSecondFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_centre_bell_page_second_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCLUB1909PAGECONTENT: {
          if ("layout/onboarding_club1909_page_content_0".equals(tag)) {
            return new GameSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_club1909_page_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCLUB1909PAGEFIRSTFRAME: {
          if ("layout/onboarding_club1909_page_first_frame_0".equals(tag)) {
            return new OnboardingClubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_club1909_page_first_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCLUB1909PAGESECONDFRAME: {
          if ("layout/onboarding_club1909_page_second_frame_0".equals(tag)) {
            return new ClubOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_club1909_page_second_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGFEEDPAGECARDS: {
          if ("layout/onboarding_feed_page_cards_0".equals(tag)) {
            return new StatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_feed_page_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGFEEDPAGECONTENT: {
          if ("layout/onboarding_feed_page_content_0".equals(tag)) {
            return new TitleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_feed_page_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGFEEDPAGEFIRSTFRAME: {
          if ("layout/onboarding_feed_page_first_frame_0".equals(tag)) {
            return new OnboardingFeedPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_feed_page_first_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGFEEDPAGESECONDFRAME: {
          if ("layout/onboarding_feed_page_second_frame_0".equals(tag)) {
            return new OnboardingFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_feed_page_second_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGNOTIFICATIONSPAGECONTENT: {
          if ("layout/onboarding_notifications_page_content_0".equals(tag)) {
            return new DetailRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_notifications_page_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGNOTIFICATIONSPAGEFIRSTFRAME: {
          if ("layout/onboarding_notifications_page_first_frame_0".equals(tag)) {
            return new OnboardingNotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_notifications_page_first_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGNOTIFICATIONSPAGEFOURTHFRAME: {
          if ("layout/onboarding_notifications_page_fourth_frame_0".equals(tag)) {
            return new NotificationsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_notifications_page_fourth_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGNOTIFICATIONSPAGESECONDFRAME: {
          if ("layout/onboarding_notifications_page_second_frame_0".equals(tag)) {
            return new OnboardingNotificationsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_notifications_page_second_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGNOTIFICATIONSPAGETHIRDFRAME: {
          if ("layout/onboarding_notifications_page_third_frame_0".equals(tag)) {
            return new OnboardingNotificationsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_notifications_page_third_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPLAYBYPLAYPAGECONTENT: {
          if ("layout/onboarding_play_by_play_page_content_0".equals(tag)) {
            return new OnboardingSeldeZaPageContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_play_by_play_page_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPLAYBYPLAYPAGEFIRSTFRAME: {
          if ("layout/onboarding_play_by_play_page_first_frame_0".equals(tag)) {
            return new OnboardingSeldeZaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_play_by_play_page_first_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPLAYBYPLAYPAGESECONDFRAME: {
          if ("layout/onboarding_play_by_play_page_second_frame_0".equals(tag)) {
            return new SeldeZaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_play_by_play_page_second_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPLAYBYPLAYPAGETHIRDFRAME: {
          if ("layout/onboarding_play_by_play_page_third_frame_0".equals(tag)) {
            return new SeldeZaOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_play_by_play_page_third_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTICKETMASTERPAGECONTENT: {
          if ("layout/onboarding_ticketmaster_page_content_0".equals(tag)) {
            return new ActionButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_ticketmaster_page_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTICKETMASTERPAGEFIRSTFRAME: {
          if ("layout/onboarding_ticketmaster_page_first_frame_0".equals(tag)) {
            return new OnboardingTicketmasterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_ticketmaster_page_first_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTICKETMASTERPAGESECONDFRAME: {
          if ("layout/onboarding_ticketmaster_page_second_frame_0".equals(tag)) {
            return new OnboardingTicketmasterPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_ticketmaster_page_second_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGWELCOMEPAGE: {
          if ("layout/onboarding_welcome_page_0".equals(tag)) {
            return new FeedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_welcome_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSBIO: {
          if ("layout/player_details_bio_0".equals(tag)) {
            return new QuoteCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSCAREERSTATS: {
          if ("layout/player_details_career_stats_0".equals(tag)) {
            return new PlayerStatsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_career_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSHEADER: {
          if ("layout/player_details_header_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSITEM: {
          if ("layout/player_details_item_0".equals(tag)) {
            return new PlayerDetailsBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSITEMBOTTOM: {
          if ("layout/player_details_item_bottom_0".equals(tag)) {
            return new PlayerDetailsBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_item_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSLISTACTIVITY: {
          if ("layout/player_details_list_activity_0".equals(tag)) {
            return new PlayerDetailsListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSMAINATTRIBUTES: {
          if ("layout/player_details_main_attributes_0".equals(tag)) {
            return new PlayerDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_main_attributes is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSMAINATTRIBUTESITEM: {
          if ("layout/player_details_main_attributes_item_0".equals(tag)) {
            return new ProfileCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_main_attributes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSQUOTE: {
          if ("layout/player_details_quote_0".equals(tag)) {
            return new TitleSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSRINK: {
          if ("layout/player_details_rink_0".equals(tag)) {
            return new PlayerPositionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_rink is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSSECONDARYATTRIBUTES: {
          if ("layout/player_details_secondary_attributes_0".equals(tag)) {
            return new PlayerDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_secondary_attributes is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSSECONDARYATTRIBUTESITEM: {
          if ("layout/player_details_secondary_attributes_item_0".equals(tag)) {
            return new QuestionOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_secondary_attributes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSSTATSSUMMARY: {
          if ("layout/player_details_stats_summary_0".equals(tag)) {
            return new PlayerDetailsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_stats_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSSTATSSUMMARYBOX: {
          if ("layout/player_details_stats_summary_box_0".equals(tag)) {
            return new TitleValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_stats_summary_box is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERINFOBOX: {
          if ("layout/player_info_box_0".equals(tag)) {
            return new PlayerHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for player_info_box is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTGAMEQUIZACTIVITY: {
          if ("layout/post_game_quiz_activity_0".equals(tag)) {
            return new PagedListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_game_quiz_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTGAMEQUIZLOCKEDQUESTIONPAGE: {
          if ("layout/post_game_quiz_locked_question_page_0".equals(tag)) {
            return new PostGameQuizBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_game_quiz_locked_question_page is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTGAMEQUIZMULTICHOICEQUESTIONCONTENT: {
          if ("layout/post_game_quiz_multi_choice_question_content_0".equals(tag)) {
            // Index 232 wraps its view for QuestionListBinding2. The predictor counterpart at 238
            // does the same with QuestionListBinding, and both also appear in the View[] overload.
            return new QuestionListBinding2(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for post_game_quiz_multi_choice_question_content is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTGAMEQUIZMULTICHOICEQUESTIONPAGE: {
          if ("layout/post_game_quiz_multi_choice_question_page_0".equals(tag)) {
            return new PostGameQuizMultiChoiceQuestionPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_game_quiz_multi_choice_question_page is invalid. Received: " + tag);
        }
        // Index 234 accepts two tags from two resource variants of the same file and builds
        // PostGameUnlockQuestionBinding for the default folder.
        case  LAYOUT_POSTGAMEUNLOCKQUESTION: {
          if ("layout/post_game_unlock_question_0".equals(tag)) {
            return new PostGameUnlockQuestionBinding(component, view);
          }
          // The layout-h640dp variant gets PromoButtonBinding instead, because that file can hold
          // different views. The two checks compare distinct strings, so their order changes
          // nothing. A tag from any third folder reaches the throw, which is why a new variant of
          // the layout needs its own if here and its own row in InnerLayoutIdLookup.
          if ("layout-h640dp/post_game_unlock_question_0".equals(tag)) {
            return new PromoButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_game_unlock_question is invalid. Received: " + tag);
        }
        // predictor_activity also exists in two variants. The default tag builds
        // PredictorPageBinding; the one at 2707 handles the taller variant.
        case  LAYOUT_PREDICTORACTIVITY: {
          if ("layout/predictor_activity_0".equals(tag)) {
            return new PredictorPageBinding(component, view);
          }
          // The layout-h650dp variant yields PredictorFragmentBinding. Which file Android inflated
          // shows up only in the tag prefix, so this test is what ties the taller layout to its
          // own binding class.
          if ("layout-h650dp/predictor_activity_0".equals(tag)) {
            return new PredictorFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for predictor_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PREDICTORFIRSTSCORERPAGE: {
          if ("layout/predictor_first_scorer_page_0".equals(tag)) {
            return new SectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for predictor_first_scorer_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PREDICTORLOCKEDQUESTIONPAGE: {
          if ("layout/predictor_locked_question_page_0".equals(tag)) {
            return new PredictorQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for predictor_locked_question_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PREDICTORMULTICHOICEQUESTIONCONTENT: {
          if ("layout/predictor_multi_choice_question_content_0".equals(tag)) {
            return new QuestionListBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for predictor_multi_choice_question_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PREDICTORMULTICHOICEQUESTIONPAGE: {
          if ("layout/predictor_multi_choice_question_page_0".equals(tag)) {
            return new PredictorQuestionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for predictor_multi_choice_question_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PREDICTORSCOREPAGE: {
          if ("layout/predictor_score_page_0".equals(tag)) {
            return new AnswerPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for predictor_score_page is invalid. Received: " + tag);
        }
        // predictor_unlock_question follows the same two-variant pattern as index 234: the default
        // tag builds ActionCardBindingImpl2.
        case  LAYOUT_PREDICTORUNLOCKQUESTION: {
          if ("layout/predictor_unlock_question_0".equals(tag)) {
            return new ActionCardBindingImpl2(component, view);
          }
          // The layout-h640dp tag builds ActionButtonBinding4. Both variants share
          // ResourceIdTable.PREDICTOR_UNLOCK_QUESTION as their id, so the tag is the only thing
          // that separates them.
          if ("layout-h640dp/predictor_unlock_question_0".equals(tag)) {
            return new ActionButtonBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for predictor_unlock_question is invalid. Received: " + tag);
        }
        case  LAYOUT_PREDICTORWINNERTEAM: {
          if ("layout/predictor_winner_team_0".equals(tag)) {
            return new SwitchRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for predictor_winner_team is invalid. Received: " + tag);
        }
        case  LAYOUT_PUNCTUALQUIZACTIVITY: {
          if ("layout/punctual_quiz_activity_0".equals(tag)) {
            return new QuizFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for punctual_quiz_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASETICKETSERROR: {
          if ("layout/purchase_tickets_error_0".equals(tag)) {
            return new MessageImageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_tickets_error is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONQUIZCHOICE: {
          if ("layout/question_quiz_choice_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_quiz_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONQUIZCONTENT: {
          if ("layout/question_quiz_content_0".equals(tag)) {
            return new QuestionQuizContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_quiz_content is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONQUIZERROR: {
          if ("layout/question_quiz_error_0".equals(tag)) {
            return new PredictorMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_quiz_error is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONQUIZQUESTION: {
          if ("layout/question_quiz_question_0".equals(tag)) {
            return new QuestionQuizQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_quiz_question is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONQUIZRESULT: {
          if ("layout/question_quiz_result_0".equals(tag)) {
            return new ButtonScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_quiz_result is invalid. Received: " + tag);
        }
        // question_rendezvous_info builds ClubDetailBinding for the default folder and
        // Club1909Binding for layout-h640dp at 2803. For example, a root tagged
        // "layout-h640dp/question_rendezvous_info_0" skips the first test and returns a
        // Club1909Binding.
        case  LAYOUT_QUESTIONRENDEZVOUSINFO: {
          if ("layout/question_rendezvous_info_0".equals(tag)) {
            return new ClubDetailBinding(component, view);
          }
          if ("layout-h640dp/question_rendezvous_info_0".equals(tag)) {
            return new Club1909Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_rendezvous_info is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONSURPRISEINFO: {
          if ("layout/question_surprise_info_0".equals(tag)) {
            // question_surprise_info gets EventCardBinding, while event_card at index 313 gets
            // ImageCardBinding3. A binding named after one layout can belong to another, so search
            // this switch for the class, not InnerLayoutIdLookup for the name.
            return new EventCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_surprise_info is invalid. Received: " + tag);
        }
        case  LAYOUT_RENDEZVOUSCARDCONTENT: {
          if ("layout/rendez_vous_card_content_0".equals(tag)) {
            // Index 252, rendez_vous_card_content, wraps its view as an array for
            // ActionButtonBinding3. ActionButtonBinding, ActionButtonBinding2 and
            // ActionButtonBinding4 take single views at indices 66, 211 and 241.
            return new ActionButtonBinding3(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for rendez_vous_card_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ROSTERCONTAINER: {
          if ("layout/roster_container_0".equals(tag)) {
            return new PlayerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for roster_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ROSTERHEADER: {
          if ("layout/roster_header_0".equals(tag)) {
            return new StandingsRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for roster_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROSTERPLAYERITEM: {
          if ("layout/roster_player_item_0".equals(tag)) {
            return new PlayerInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for roster_player_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROSTERSECTIONTITLEITEM: {
          if ("layout/roster_section_title_item_0".equals(tag)) {
            return new TextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for roster_section_title_item is invalid. Received: " + tag);
        }
        // activity_game_details and tab_pager, the next case, both build TabPagerBindingImpl, each
        // after checking its own tag. Two layouts can share a class only if their views suit it,
        // and this switch is the only place that pairing appears.
        case  LAYOUT_ACTIVITYGAMEDETAILS: {
          if ("layout/activity_game_details_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_details is invalid. Received: " + tag);
        }
        // Index 312 repeats the construction above with a different tag. Merging the two cases is
        // not possible as written, since each expects a different string, and a view tagged for
        // one layout still throws under the other's index.
        case  LAYOUT_TABPAGER: {
          if ("layout/tab_pager_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_pager is invalid. Received: " + tag);
        }
        // Cases need not follow index order: 313 is tested here before 310, and the alphabetical
        // run resumes at 257 afterwards. A Java switch on int constants selects by value, so
        // moving a case block changes nothing as long as it stays inside the switch.
        case  LAYOUT_EVENTCARD: {
          if ("layout/event_card_0".equals(tag)) {
            return new ImageCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for event_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENCESDKACTIVITY: {
          if ("layout/presence_sdk_activity_0".equals(tag)) {
            return new PresenceSdkActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for presence_sdk_activity is invalid. Received: " + tag);
        }
        // settings_activity gets SettingsActivityBinding, a name that does match its layout. The
        // settings_* layouts from 257 to 263 otherwise get unrelated class names such as
        // GameCardBinding at 259 and ListSectionBinding at 262.
        case  LAYOUT_SETTINGSACTIVITY: {
          if ("layout/settings_activity_0".equals(tag)) {
            return new SettingsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLABELEDSWITCHSCONTAINER: {
          if ("layout/settings_labeled_switchs_container_0".equals(tag)) {
            // settings_labeled_switchs_container gets LabeledSwitchBinding, while
            // common_labeled_switch at 48 gets SwitchRowBinding and predictor_winner_team at 242
            // gets SwitchRowBinding2. A switch-like class name does not tell which of these
            // layouts it serves.
            return new LabeledSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_labeled_switchs_container is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLANGUAGESECTION: {
          if ("layout/settings_language_section_0".equals(tag)) {
            return new GameCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_language_section is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSPICKER: {
          if ("layout/settings_picker_0".equals(tag)) {
            return new SpinnerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSPICKERSECTION: {
          if ("layout/settings_picker_section_0".equals(tag)) {
            return new IncludedPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_picker_section is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSWITCHSECTION: {
          if ("layout/settings_switch_section_0".equals(tag)) {
            return new ListSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_switch_section is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSWARNINGSECTION: {
          if ("layout/settings_warning_section_0".equals(tag)) {
            return new StatusRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_warning_section is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALEVENTCONTENT: {
          if ("layout/special_event_content_0".equals(tag)) {
            // Index 264 wraps its view for EventDetailBinding; the View[] overload passes the
            // caller's array to the same class. The header at 265 beside it takes a single view.
            return new EventDetailBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for special_event_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALEVENTHEADER: {
          if ("layout/special_event_header_0".equals(tag)) {
            return new ImageButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for special_event_header is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDINGCONTENT: {
          if ("layout/standing_content_0".equals(tag)) {
            return new StandingsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_content is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDINGHEADER: {
          if ("layout/standing_header_0".equals(tag)) {
            return new StandingsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_header is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDINGHEADERPOSITIONSUMMARY: {
          if ("layout/standing_header_position_summary_0".equals(tag)) {
            return new TextStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_header_position_summary is invalid. Received: " + tag);
        }
        // standing_header_title has a language variant, so the "layout-fr" tag is tested first.
        case  LAYOUT_STANDINGHEADERTITLE: {
          if ("layout-fr/standing_header_title_0".equals(tag)) {
            return new ChoiceRowBinding(component, view);
          }
          // Unlike the other two-tag cases, both variants here build ChoiceRowBinding. The views
          // the binding needs must therefore exist in both files, and the two ifs keep either tag
          // from reaching the throw.
          if ("layout/standing_header_title_0".equals(tag)) {
            return new ChoiceRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_header_title is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDINGLEGEND: {
          if ("layout/standing_legend_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDINGLEGENDITEM: {
          if ("layout/standing_legend_item_0".equals(tag)) {
            return new StandingLegendItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_legend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDINGSTATSTABLE: {
          if ("layout/standing_stats_table_0".equals(tag)) {
            // standing_stats_table gets StatsTableBinding, while team_stats_table_container at 289
            // gets StatsTableBinding3. The suffixed class is not a subtype or variant of this one
            // as far as this switch shows.
            return new StatsTableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_stats_table is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDINGTAB: {
          if ("layout/standing_tab_0".equals(tag)) {
            return new StandingTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSTABLECOLUMN: {
          if ("layout/stats_table_column_0".equals(tag)) {
            return new StatsTableColumnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_table_column is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSTABLEITEMBUTTON: {
          if ("layout/stats_table_item_button_0".equals(tag)) {
            return new TeamCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_table_item_button is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSTABLEITEMLABEL: {
          if ("layout/stats_table_item_label_0".equals(tag)) {
            return new FrameBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_table_item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSTABLEITEMLABELPLACEHOLDER: {
          if ("layout/stats_table_item_label_placeholder_0".equals(tag)) {
            return new BadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_table_item_label_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSTABLEITEMSTATSPLAYERNAME: {
          if ("layout/stats_table_item_stats_player_name_0".equals(tag)) {
            return new LabeledTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_table_item_stats_player_name is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSTABLEITEMTEAM: {
          // stats_table_item_team has a width variant, layout-w400dp, for which
          // PositionCellBinding is built.
          if ("layout-w400dp/stats_table_item_team_0".equals(tag)) {
            return new PositionCellBinding(component, view);
          }
          // The default folder yields TextStatusBindingImpl, a different class. On a screen that
          // switches between widths, the same resource id can therefore produce either binding
          // type, decided by the tag alone.
          if ("layout/stats_table_item_team_0".equals(tag)) {
            return new TextStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_table_item_team is invalid. Received: " + tag);
        }
        case  LAYOUT_SURPRISEQUIZCONTENT: {
          if ("layout/surprise_quiz_content_0".equals(tag)) {
            // Index 280, surprise_quiz_content, is the last array-root layout.
            // LoadingButtonBinding6 gets a one-element array here and the full array in the View[]
            // overload.
            return new LoadingButtonBinding6(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for surprise_quiz_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYCARDCONTENT: {
          if ("layout/survey_card_content_0".equals(tag)) {
            return new QuizQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_card_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TABCONTAINER: {
          if ("layout/tab_container_0".equals(tag)) {
            return new TabContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMHEADERSPONSOR: {
          if ("layout/team_header_sponsor_0".equals(tag)) {
            return new TeamHeaderSponsorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for team_header_sponsor is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMHEADERSTANDINGSITEM: {
          if ("layout/team_header_standings_item_0".equals(tag)) {
            return new LinearStatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for team_header_standings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMHEADERSTATSITEM: {
          if ("layout/team_header_stats_item_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for team_header_stats_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMSTATSCONTENT: {
          if ("layout/team_stats_content_0".equals(tag)) {
            // team_stats_content gets TeamStatsBinding and team_stats_tab at 288 gets
            // TeamStatsBinding2. The header at 287 gets TeamStatsItemBinding, so the item-named
            // class serves a header layout.
            return new TeamStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for team_stats_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMSTATSHEADER: {
          if ("layout/team_stats_header_0".equals(tag)) {
            return new TeamStatsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for team_stats_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMSTATSTAB: {
          if ("layout/team_stats_tab_0".equals(tag)) {
            return new TeamStatsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for team_stats_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMSTATSTABLECONTAINER: {
          if ("layout/team_stats_table_container_0".equals(tag)) {
            return new StatsTableBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for team_stats_table_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTDIALOGFRAGMENT: {
          if ("layout/text_dialog_fragment_0".equals(tag)) {
            return new ToolbarScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for text_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSHEADER: {
          if ("layout/tickets_header_0".equals(tag)) {
            return new LogoTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSMYTICKETSINFO: {
          if ("layout/tickets_my_tickets_info_0".equals(tag)) {
            return new TicketsMyTicketsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_my_tickets_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSMYTICKETSWARNINGMESSAGE: {
          if ("layout/tickets_my_tickets_warning_message_0".equals(tag)) {
            return new TicketsMyTicketsWarningMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_my_tickets_warning_message is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSPRODUCTITEM: {
          if ("layout/tickets_product_item_0".equals(tag)) {
            return new ArticleCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSPURCHASETICKETSEMPTYVIEW: {
          if ("layout/tickets_purchase_tickets_empty_view_0".equals(tag)) {
            return new NoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_purchase_tickets_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSPURCHASETICKETSITEM: {
          if ("layout/tickets_purchase_tickets_item_0".equals(tag)) {
            return new GameDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_purchase_tickets_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSPURCHASETICKETSITEMPROMOTION: {
          if ("layout/tickets_purchase_tickets_item_promotion_0".equals(tag)) {
            return new TicketsPurchaseTicketsItemPromotionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_purchase_tickets_item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSPURCHASETICKETSTAB: {
          if ("layout/tickets_purchase_tickets_tab_0".equals(tag)) {
            return new TicketsPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_purchase_tickets_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSPURCHASETICKETSTABEVENTS: {
          if ("layout/tickets_purchase_tickets_tab_events_0".equals(tag)) {
            return new ScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_purchase_tickets_tab_events is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSQUICKACTIONBUTTON: {
          if ("layout/tickets_quick_action_button_0".equals(tag)) {
            return new ListItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_quick_action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSQUICKACTIONHEADER: {
          if ("layout/tickets_quick_action_header_0".equals(tag)) {
            return new TicketQuickActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_quick_action_header is invalid. Received: " + tag);
        }
        // Index 302 is reached both for ResourceIdTable.TICKETS_TAB and for
        // app.R.layout.main_screen. The single tag check below decides for both ids; only a root
        // tagged "layout/tickets_tab_0" returns a TicketsScreenBinding.
        case  LAYOUT_TICKETSTAB: {
          if ("layout/tickets_tab_0".equals(tag)) {
            return new TicketsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSTITLEITEM: {
          if ("layout/tickets_title_item_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tickets_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOACTIVITY: {
          if ("layout/video_activity_0".equals(tag)) {
            return new VideoPlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOHEADER: {
          if ("layout/video_header_0".equals(tag)) {
            return new IconListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLISTITEM: {
          if ("layout/video_list_item_0".equals(tag)) {
            return new VideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLISTITEMTAG: {
          if ("layout/video_list_item_tag_0".equals(tag)) {
            return new VideoListItemTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRESENTEDBY: {
          if ("layout/view_presented_by_0".equals(tag)) {
            return new LabeledValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_presented_by is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/web_view_activity_0".equals(tag)) {
            return new WebErrorBinding(component, view);
          }
          // Last case, index 309. web_view_activity builds WebErrorBinding, another instance where
          // the class name points to a different role than the layout name suggests.
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an id not in INTERNAL_LAYOUT_ID_LOOKUP, or for an index without a case. Null
    // tells the caller that this mapper produced no binding for the id; a known id with a bad tag
    // never gets here, because it throws first.
    return null;
  }

  /**
   * Counterpart for bindings whose layout has several root views. It repeats the lookup and the
   * tag check, but only fifteen indices have cases here, so any other index, even a known one such
   * as 13, skips the switch and returns null. Example: EDIT_TEXT_FORM_VIEW with views[0] tagged
   * "layout/edit_text_form_view_0" gives index 65 and returns new SearchBarBinding(component,
   * views).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Reading views[0] below would otherwise
    // throw, since there is no first view to take the tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same miss rule as the single-view overload: an absent id yields 0 and the
    // method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indices 1 to 313 pass. A miss leaves the views untouched and skips even the tag read.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other roots are not checked. views[0] must be
      // non-null, because getTag is called on it directly.
      final Object tag = views[0].getTag();
      // An untagged first root fails for any known id, as in the single-view overload, and before
      // the switch decides whether the index has a case here at all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The fifteen cases match the fifteen indices that the single-view overload wraps in
      // one-element arrays. None of them is a two-variant layout, so each checks exactly one tag.
      switch(localizedLayoutId) {
        // Index 38 again, now with the caller's whole array. A tag other than
        // "layout/common_ad_banner_view_0" throws exactly as in the single-view overload, with the
        // same message.
        case  LAYOUT_COMMONADBANNERVIEW: {
          if ("layout/common_ad_banner_view_0".equals(tag)) {
            // The array reaches the constructor as is; this method makes no copy and keeps no
            // reference to it.
            return new AdContainerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for common_ad_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONADMEDIUMRECTANGLEVIEW: {
          if ("layout/common_ad_medium_rectangle_view_0".equals(tag)) {
            return new AdBannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for common_ad_medium_rectangle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONBORDERLESS: {
          if ("layout/common_button_borderless_0".equals(tag)) {
            return new LabelBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for common_button_borderless is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONLOADING: {
          if ("layout/common_button_loading_0".equals(tag)) {
            return new ProgressLabelBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for common_button_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONLOADINGBORDERLESS: {
          if ("layout/common_button_loading_borderless_0".equals(tag)) {
            return new GameCard(component, views);
          }
          throw new IllegalArgumentException("The tag for common_button_loading_borderless is invalid. Received: " + tag);
        }
        // Index 55 gives GameSummaryBinding2 the full array here, where the single-view overload
        // gave it one view, so the binding receives one or many roots depending on which overload
        // the caller used.
        case  LAYOUT_COMMONSNACKBARVIEW: {
          if ("layout/common_snackbar_view_0".equals(tag)) {
            return new GameSummaryBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for common_snackbar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTOOLBAR: {
          if ("layout/common_toolbar_0".equals(tag)) {
            return new ImagesBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCONTENTDETAILSCONTENT: {
          if ("layout/custom_content_details_content_0".equals(tag)) {
            return new WebContentBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for custom_content_details_content is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITTEXTFORMVIEW: {
          if ("layout/edit_text_form_view_0".equals(tag)) {
            return new SearchBarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for edit_text_form_view is invalid. Received: " + tag);
        }
        // Index 163 sits between 65 and 232 in this switch, following the same index order as the
        // constants, though, as in the other switch, the order has no effect on which case runs.
        case  LAYOUT_LEFTALIGNEDADBANNERVIEW: {
          if ("layout/left_aligned_ad_banner_view_0".equals(tag)) {
            return new AdPlaceholderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for left_aligned_ad_banner_view is invalid. Received: " + tag);
        }
        // Indices 232 and 238, post-game and predictor multi-choice content, use sibling classes
        // QuestionListBinding2 and QuestionListBinding, each with an array constructor.
        case  LAYOUT_POSTGAMEQUIZMULTICHOICEQUESTIONCONTENT: {
          if ("layout/post_game_quiz_multi_choice_question_content_0".equals(tag)) {
            return new QuestionListBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for post_game_quiz_multi_choice_question_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PREDICTORMULTICHOICEQUESTIONCONTENT: {
          if ("layout/predictor_multi_choice_question_content_0".equals(tag)) {
            return new QuestionListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for predictor_multi_choice_question_content is invalid. Received: " + tag);
        }
        // Index 252 passes the array to ActionButtonBinding3, the only ActionButton* class with an
        // array constructor.
        case  LAYOUT_RENDEZVOUSCARDCONTENT: {
          if ("layout/rendez_vous_card_content_0".equals(tag)) {
            return new ActionButtonBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for rendez_vous_card_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALEVENTCONTENT: {
          if ("layout/special_event_content_0".equals(tag)) {
            return new EventDetailBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for special_event_content is invalid. Received: " + tag);
        }
        // Last case. Any known index not listed among these fifteen leaves the switch without
        // returning and ends at the return null below.
        case  LAYOUT_SURPRISEQUIZCONTENT: {
          if ("layout/surprise_quiz_content_0".equals(tag)) {
            return new LoadingButtonBinding6(component, views);
          }
          throw new IllegalArgumentException("The tag for surprise_quiz_content is invalid. Received: " + tag);
        }
      }
    }
    // Null for an absent id and also for a known id that has no array case. The single-view
    // overload would build a binding for such an id from views[0].
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag back into the resource id of its layout. Variant
   * folders share one id, so "layout-h640dp/post_game_unlock_question_0" and
   * "layout/post_game_unlock_question_0" both return ResourceIdTable.POST_GAME_UNLOCK_QUESTION.
   * Passing that id to getDataBinder then reaches index 234, whose case tells the two variants
   * apart by the same tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag, as from an untagged view, maps to 0, the same value returned for any unlisted
    // tag, so callers see a single not-found value. Android treats resource id 0 as no resource.
    if (tag == null) {
      return 0;
    }
    // The lookup result is kept as an Integer and checked before use. Assigning it straight to an
    // int would unbox null and throw NullPointerException for every tag not in the table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a small integer id, from six entries keyed 0 to 5. For example, 5
   * returns "viewModel" and 0 returns "_all". Any other id, such as 6 or -1, returns null, which
   * the method passes through unchanged.
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an absent key. The first call here also triggers
    // initialization of InnerBrLookup, so its six puts run at that moment rather than when this
    // class loads.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Returns four mappers from other packages. Each call allocates a new list and four new mapper
   * instances; nothing here caches them, so two calls return equal-sized lists of distinct
   * objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 4 matches the four adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the mapper of the androidx data binding base adapters library; the
    // remaining three come from packages outside this one, added in the order written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralanor.circumflex.android.DataBinderMapperImpl());
    result.add(new com.dralanor.scratchviewmodel.DataBinderMapperImpl());
    result.add(new com.dranotix.discoveryapi.DataBinderMapperImpl());
    // The caller owns the returned list and may change it; this method keeps no reference to it.
    return result;
  }

  /**
   * Holder class: abstract so it is never instantiated, it exists only for its static table. Java
   * initializes a nested class on first access to its static field, and the JVM runs that
   * initialization once. So the id-to-name table is built on the first convertBrIdToString call,
   * not when DataBinderMapperImpl loads.
   */
  private abstract static class InnerBrLookup {
    /**
     * The capacity 6 equals the six entries put below. SparseArray keeps keys sorted, so ids 0 to
     * 5 are found by binary search, and an extra put would simply grow the arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all". The names at 1 to 5 follow in alphabetical order, and the keys run
      // without gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "compactLayout");
      sKeys.put(2, "isHighlighted");
      sKeys.put(3, "isTitle");
      sKeys.put(4, "toolbarViewModel");
      // Last entry: 5 maps to "viewModel". Putting an existing key again would replace its name,
      // so each of the six ids has exactly one name here.
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Second lazy holder, read only by getLayoutId. Its table maps tag strings to layout resource
   * ids and is built on the first getLayoutId call with a non-null tag, since the null check
   * returns before sKeys is touched.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * java.util.HashMap rounds the requested 317 up to a table of 512 buckets with a resize
     * threshold of 384 (0.75 × 512). The block below makes 319 puts, fewer than 384, so filling
     * the map triggers no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(317);

    static {
      // Values are the same ResourceIdTable constants that key INTERNAL_LAYOUT_ID_LOOKUP, so a
      // round trip works. For example, "layout/answer_picker_0" gives ANSWER_PICKER, getDataBinder
      // turns that into index 1, and the case for index 1 accepts the same tag and builds
      // SpinnerBinding.
      sKeys.put("layout/answer_picker_0", ResourceIdTable.ANSWER_PICKER);
      sKeys.put("layout/app_mode_switch_dialog_fragment_0", ResourceIdTable.APP_MODE_SWITCH_DIALOG_FRAGMENT);
      sKeys.put("layout/app_mode_switch_item_0", ResourceIdTable.APP_MODE_SWITCH_ITEM);
      sKeys.put("layout/app_rating_dialog_fragment_0", ResourceIdTable.APP_RATING_DIALOG_FRAGMENT);
      sKeys.put("layout/bell_center_quick_actions_button_0", ResourceIdTable.BELL_CENTER_QUICK_ACTIONS_BUTTON);
      sKeys.put("layout/bell_center_quick_actions_card_0", ResourceIdTable.BELL_CENTER_QUICK_ACTIONS_CARD);
      sKeys.put("layout/calendar_day_item_0", ResourceIdTable.CALENDAR_DAY_ITEM);
      sKeys.put("layout/calendar_error_view_0", ResourceIdTable.CALENDAR_ERROR_VIEW);
      sKeys.put("layout/calendar_grid_container_0", ResourceIdTable.CALENDAR_GRID_CONTAINER);
      sKeys.put("layout/calendar_grid_legend_0", ResourceIdTable.CALENDAR_GRID_LEGEND);
      sKeys.put("layout/calendar_page_0", ResourceIdTable.CALENDAR_PAGE);
      sKeys.put("layout/calendar_page_header_item_0", ResourceIdTable.CALENDAR_PAGE_HEADER_ITEM);
      sKeys.put("layout/calendar_tab_0", ResourceIdTable.CALENDAR_TAB);
      sKeys.put("layout/calendar_tab_header_0", ResourceIdTable.CALENDAR_TAB_HEADER);
      sKeys.put("layout/challenges_activity_0", ResourceIdTable.CHALLENGES_ACTIVITY);
      sKeys.put("layout/challenges_ad_0", ResourceIdTable.CHALLENGES_AD);
      sKeys.put("layout/challenges_daily_quiz_0", ResourceIdTable.CHALLENGES_DAILY_QUIZ);
      sKeys.put("layout/challenges_header_0", ResourceIdTable.CHALLENGES_HEADER);
      sKeys.put("layout/challenges_info_page_0", ResourceIdTable.CHALLENGES_INFO_PAGE);
      sKeys.put("layout/challenges_post_game_quiz_0", ResourceIdTable.CHALLENGES_POST_GAME_QUIZ);
      sKeys.put("layout/challenges_predictor_0", ResourceIdTable.CHALLENGES_PREDICTOR);
      sKeys.put("layout/challenges_rendezvous_0", ResourceIdTable.CHALLENGES_RENDEZVOUS);
      sKeys.put("layout/challenges_submission_page_0", ResourceIdTable.CHALLENGES_SUBMISSION_PAGE);
      sKeys.put("layout/challenges_surprise_0", ResourceIdTable.CHALLENGES_SURPRISE);
      sKeys.put("layout/clock_time_0", ResourceIdTable.CLOCK_TIME);
      sKeys.put("layout/club1909_account_form_0", ResourceIdTable.CLUB1909_ACCOUNT_FORM);
      sKeys.put("layout/club1909_balance_0", ResourceIdTable.CLUB1909_BALANCE);
      sKeys.put("layout/club1909_form_header_0", ResourceIdTable.CLUB1909_FORM_HEADER);
      sKeys.put("layout/club1909_login_activity_0", ResourceIdTable.CLUB1909_LOGIN_ACTIVITY);
      sKeys.put("layout/club1909_login_dialog_fragment_0", ResourceIdTable.CLUB1909_LOGIN_DIALOG_FRAGMENT);
      sKeys.put("layout/club1909_login_page_0", ResourceIdTable.CLUB1909_LOGIN_PAGE);
      sKeys.put("layout/club1909_points_0", ResourceIdTable.CLUB1909_POINTS);
      sKeys.put("layout/club1909_points_big_0", ResourceIdTable.CLUB1909_POINTS_BIG);
      sKeys.put("layout/club1909_points_small_0", ResourceIdTable.CLUB1909_POINTS_SMALL);
      sKeys.put("layout/club1909_reset_password_confirmation_page_0", ResourceIdTable.CLUB1909_RESET_PASSWORD_CONFIRMATION_PAGE);
      sKeys.put("layout/club1909_reset_password_request_page_0", ResourceIdTable.CLUB1909_RESET_PASSWORD_REQUEST_PAGE);
      sKeys.put("layout/club1909_terms_of_use_dialog_fragment_0", ResourceIdTable.CLUB1909_TERMS_OF_USE_DIALOG_FRAGMENT);
      // The array-root layouts are keyed by a single tag like the rest. The tag identifies the
      // layout file, not how many root views were inflated from it.
      sKeys.put("layout/common_ad_banner_view_0", ResourceIdTable.COMMON_AD_BANNER_VIEW);
      sKeys.put("layout/common_ad_medium_rectangle_view_0", ResourceIdTable.COMMON_AD_MEDIUM_RECTANGLE_VIEW);
      sKeys.put("layout/common_button_borderless_0", ResourceIdTable.COMMON_BUTTON_BORDERLESS);
      sKeys.put("layout/common_button_loading_0", ResourceIdTable.COMMON_BUTTON_LOADING);
      sKeys.put("layout/common_button_loading_borderless_0", ResourceIdTable.COMMON_BUTTON_LOADING_BORDERLESS);
      sKeys.put("layout/common_buttons_picker_holder_0", ResourceIdTable.COMMON_BUTTONS_PICKER_HOLDER);
      sKeys.put("layout/common_buttons_picker_item_0", ResourceIdTable.COMMON_BUTTONS_PICKER_ITEM);
      sKeys.put("layout/common_error_view_0", ResourceIdTable.COMMON_ERROR_VIEW);
      sKeys.put("layout/common_error_view_with_retry_0", ResourceIdTable.COMMON_ERROR_VIEW_WITH_RETRY);
      sKeys.put("layout/common_labeled_image_0", ResourceIdTable.COMMON_LABELED_IMAGE);
      sKeys.put("layout/common_labeled_switch_0", ResourceIdTable.COMMON_LABELED_SWITCH);
      sKeys.put("layout/common_multichoice_item_0", ResourceIdTable.COMMON_MULTICHOICE_ITEM);
      sKeys.put("layout/common_placeholder_banner_ad_0", ResourceIdTable.COMMON_PLACEHOLDER_BANNER_AD);
      sKeys.put("layout/common_placeholder_medium_rectangle_ad_0", ResourceIdTable.COMMON_PLACEHOLDER_MEDIUM_RECTANGLE_AD);
      sKeys.put("layout/common_placeholder_paragraph_0", ResourceIdTable.COMMON_PLACEHOLDER_PARAGRAPH);
      sKeys.put("layout/common_player_item_0", ResourceIdTable.COMMON_PLAYER_ITEM);
      sKeys.put("layout/common_player_item_horizontal_0", ResourceIdTable.COMMON_PLAYER_ITEM_HORIZONTAL);
      sKeys.put("layout/common_snackbar_view_0", ResourceIdTable.COMMON_SNACKBAR_VIEW);
      sKeys.put("layout/common_sponsor_view_0", ResourceIdTable.COMMON_SPONSOR_VIEW);
      sKeys.put("layout/common_toolbar_0", ResourceIdTable.COMMON_TOOLBAR);
      sKeys.put("layout/confirmation_dialog_fragment_0", ResourceIdTable.CONFIRMATION_DIALOG_FRAGMENT);
      sKeys.put("layout/custom_content_details_activity_0", ResourceIdTable.CUSTOM_CONTENT_DETAILS_ACTIVITY);
      sKeys.put("layout/custom_content_details_content_0", ResourceIdTable.CUSTOM_CONTENT_DETAILS_CONTENT);
      sKeys.put("layout/daily_quiz_monthly_progression_view_0", ResourceIdTable.DAILY_QUIZ_MONTHLY_PROGRESSION_VIEW);
      sKeys.put("layout/daily_quiz_points_view_0", ResourceIdTable.DAILY_QUIZ_POINTS_VIEW);
      sKeys.put("layout/dark_retryable_error_view_0", ResourceIdTable.DARK_RETRYABLE_ERROR_VIEW);
      sKeys.put("layout/debug_activity_0", ResourceIdTable.DEBUG_ACTIVITY);
      sKeys.put("layout/edit_text_form_view_0", ResourceIdTable.EDIT_TEXT_FORM_VIEW);
      sKeys.put("layout/event_activity_0", ResourceIdTable.EVENT_ACTIVITY);
      sKeys.put("layout/feed_article_item_0", ResourceIdTable.FEED_ARTICLE_ITEM);
      sKeys.put("layout/feed_collapsed_game_item_0", ResourceIdTable.FEED_COLLAPSED_GAME_ITEM);
      sKeys.put("layout/feed_custom_item_0", ResourceIdTable.FEED_CUSTOM_ITEM);
      sKeys.put("layout/feed_custom_item_promotional_label_0", ResourceIdTable.FEED_CUSTOM_ITEM_PROMOTIONAL_LABEL);
      sKeys.put("layout/feed_daily_quiz_large_item_0", ResourceIdTable.FEED_DAILY_QUIZ_LARGE_ITEM);
      sKeys.put("layout/feed_daily_quiz_small_item_0", ResourceIdTable.FEED_DAILY_QUIZ_SMALL_ITEM);
      sKeys.put("layout/feed_daily_viewing_bubble_point_item_0", ResourceIdTable.FEED_DAILY_VIEWING_BUBBLE_POINT_ITEM);
      sKeys.put("layout/feed_daily_viewing_bubble_title_item_0", ResourceIdTable.FEED_DAILY_VIEWING_BUBBLE_TITLE_ITEM);
      sKeys.put("layout/feed_daily_viewing_card_0", ResourceIdTable.FEED_DAILY_VIEWING_CARD);
      sKeys.put("layout/feed_daily_viewing_card_placeholder_0", ResourceIdTable.FEED_DAILY_VIEWING_CARD_PLACEHOLDER);
      sKeys.put("layout/feed_daily_viewing_item_0", ResourceIdTable.FEED_DAILY_VIEWING_ITEM);
      sKeys.put("layout/feed_dossier_generic_big_item_0", ResourceIdTable.FEED_DOSSIER_GENERIC_BIG_ITEM);
      sKeys.put("layout/feed_dossier_generic_small_item_0", ResourceIdTable.FEED_DOSSIER_GENERIC_SMALL_ITEM);
      sKeys.put("layout/feed_dossier_item_0", ResourceIdTable.FEED_DOSSIER_ITEM);
      sKeys.put("layout/feed_game_item_0", ResourceIdTable.FEED_GAME_ITEM);
      sKeys.put("layout/feed_header_0", ResourceIdTable.FEED_HEADER);
      sKeys.put("layout/feed_post_game_quiz_item_0", ResourceIdTable.FEED_POST_GAME_QUIZ_ITEM);
      sKeys.put("layout/feed_predictor_item_0", ResourceIdTable.FEED_PREDICTOR_ITEM);
      sKeys.put("layout/feed_refresh_view_0", ResourceIdTable.FEED_REFRESH_VIEW);
      sKeys.put("layout/feed_rendezvous_item_0", ResourceIdTable.FEED_RENDEZVOUS_ITEM);
      sKeys.put("layout/feed_small_custom_item_0", ResourceIdTable.FEED_SMALL_CUSTOM_ITEM);
      sKeys.put("layout/feed_sponsor_item_0", ResourceIdTable.FEED_SPONSOR_ITEM);
      sKeys.put("layout/feed_surprise_item_0", ResourceIdTable.FEED_SURPRISE_ITEM);
      sKeys.put("layout/feed_survey_choice_item_0", ResourceIdTable.FEED_SURVEY_CHOICE_ITEM);
      sKeys.put("layout/feed_survey_item_0", ResourceIdTable.FEED_SURVEY_ITEM);
      sKeys.put("layout/feed_tab_0", ResourceIdTable.FEED_TAB);
      sKeys.put("layout/feed_video_item_0", ResourceIdTable.FEED_VIDEO_ITEM);
      sKeys.put("layout/game_card_content_0", ResourceIdTable.GAME_CARD_CONTENT);
      sKeys.put("layout/game_comparative_stats_0", ResourceIdTable.GAME_COMPARATIVE_STATS);
      sKeys.put("layout/game_details_comparative_standing_item_0", ResourceIdTable.GAME_DETAILS_COMPARATIVE_STANDING_ITEM);
      sKeys.put("layout/game_details_coverage_news_0", ResourceIdTable.GAME_DETAILS_COVERAGE_NEWS);
      sKeys.put("layout/game_details_coverage_news_item_0", ResourceIdTable.GAME_DETAILS_COVERAGE_NEWS_ITEM);
      sKeys.put("layout/game_details_coverage_promotional_night_0", ResourceIdTable.GAME_DETAILS_COVERAGE_PROMOTIONAL_NIGHT);
      sKeys.put("layout/game_details_coverage_related_game_item_0", ResourceIdTable.GAME_DETAILS_COVERAGE_RELATED_GAME_ITEM);
      sKeys.put("layout/game_details_coverage_related_games_0", ResourceIdTable.GAME_DETAILS_COVERAGE_RELATED_GAMES);
      sKeys.put("layout/game_details_coverage_tab_0", ResourceIdTable.GAME_DETAILS_COVERAGE_TAB);
      sKeys.put("layout/game_details_coverage_tab_loading_0", ResourceIdTable.GAME_DETAILS_COVERAGE_TAB_LOADING);
      sKeys.put("layout/game_details_coverage_video_item_0", ResourceIdTable.GAME_DETAILS_COVERAGE_VIDEO_ITEM);
      sKeys.put("layout/game_details_coverage_videos_0", ResourceIdTable.GAME_DETAILS_COVERAGE_VIDEOS);
      sKeys.put("layout/game_details_header_0", ResourceIdTable.GAME_DETAILS_HEADER);
      sKeys.put("layout/game_details_header_back_button_0", ResourceIdTable.GAME_DETAILS_HEADER_BACK_BUTTON);
      sKeys.put("layout/game_details_header_error_0", ResourceIdTable.GAME_DETAILS_HEADER_ERROR);
      sKeys.put("layout/game_details_header_started_0", ResourceIdTable.GAME_DETAILS_HEADER_STARTED);
      sKeys.put("layout/game_details_header_team_0", ResourceIdTable.GAME_DETAILS_HEADER_TEAM);
      sKeys.put("layout/game_details_header_upcoming_0", ResourceIdTable.GAME_DETAILS_HEADER_UPCOMING);
      sKeys.put("layout/game_details_play_by_play_action_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_ACTION_ITEM);
      sKeys.put("layout/game_details_play_by_play_action_player_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_ACTION_PLAYER_ITEM);
      sKeys.put("layout/game_details_play_by_play_ad_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_AD);
      sKeys.put("layout/game_details_play_by_play_custom_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_CUSTOM_ITEM);
      sKeys.put("layout/game_details_play_by_play_empty_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_EMPTY_ITEM);
      sKeys.put("layout/game_details_play_by_play_fast_scroller_thumb_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_FAST_SCROLLER_THUMB);
      sKeys.put("layout/game_details_play_by_play_fast_scroller_track_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_FAST_SCROLLER_TRACK);
      sKeys.put("layout/game_details_play_by_play_fast_scroller_track_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_FAST_SCROLLER_TRACK_ITEM);
      sKeys.put("layout/game_details_play_by_play_goal_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_GOAL_ITEM);
      sKeys.put("layout/game_details_play_by_play_penalty_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PENALTY_ITEM);
      sKeys.put("layout/game_details_play_by_play_period_start_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PERIOD_START_ITEM);
      sKeys.put("layout/game_details_play_by_play_predictor_first_goal_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PREDICTOR_FIRST_GOAL);
      sKeys.put("layout/game_details_play_by_play_predictor_first_goal_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PREDICTOR_FIRST_GOAL_ITEM);
      sKeys.put("layout/game_details_play_by_play_predictor_stats_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PREDICTOR_STATS_ITEM);
      sKeys.put("layout/game_details_play_by_play_predictor_winner_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_PREDICTOR_WINNER);
      sKeys.put("layout/game_details_play_by_play_question_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM);
      sKeys.put("layout/game_details_play_by_play_question_item_answer_simple_choice_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_ANSWER_SIMPLE_CHOICE);
      sKeys.put("layout/game_details_play_by_play_question_item_content_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT);
      sKeys.put("layout/game_details_play_by_play_question_item_content_closed_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_CLOSED);
      sKeys.put("layout/game_details_play_by_play_question_item_content_closed_user_answer_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_CLOSED_USER_ANSWER);
      sKeys.put("layout/game_details_play_by_play_question_item_content_closed_user_no_answer_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_CLOSED_USER_NO_ANSWER);
      sKeys.put("layout/game_details_play_by_play_question_item_content_confirmation_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_CONFIRMATION);
      sKeys.put("layout/game_details_play_by_play_question_item_content_error_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_ERROR);
      sKeys.put("layout/game_details_play_by_play_question_item_content_open_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_OPEN);
      sKeys.put("layout/game_details_play_by_play_question_item_content_open_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_QUESTION_ITEM_CONTENT_OPEN_ITEM);
      sKeys.put("layout/game_details_play_by_play_shootout_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_SHOOTOUT_ITEM);
      sKeys.put("layout/game_details_play_by_play_stoppage_item_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_STOPPAGE_ITEM);
      sKeys.put("layout/game_details_play_by_play_tab_0", ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_TAB);
      sKeys.put("layout/game_details_stats_tab_0", ResourceIdTable.GAME_DETAILS_STATS_TAB);
      sKeys.put("layout/game_details_summary_goalies_0", ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES);
      sKeys.put("layout/game_details_summary_goalies_content_title_0", ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES_CONTENT_TITLE);
      sKeys.put("layout/game_details_summary_goalies_content_value_0", ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES_CONTENT_VALUE);
      sKeys.put("layout/game_details_summary_goalies_header_title_0", ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES_HEADER_TITLE);
      sKeys.put("layout/game_details_summary_goalies_header_value_0", ResourceIdTable.GAME_DETAILS_SUMMARY_GOALIES_HEADER_VALUE);
      sKeys.put("layout/game_details_summary_goals_0", ResourceIdTable.GAME_DETAILS_SUMMARY_GOALS);
      sKeys.put("layout/game_details_summary_goals_section_0", ResourceIdTable.GAME_DETAILS_SUMMARY_GOALS_SECTION);
      sKeys.put("layout/game_details_summary_goals_section_period_item_0", ResourceIdTable.GAME_DETAILS_SUMMARY_GOALS_SECTION_PERIOD_ITEM);
      sKeys.put("layout/game_details_summary_goals_section_shootout_item_0", ResourceIdTable.GAME_DETAILS_SUMMARY_GOALS_SECTION_SHOOTOUT_ITEM);
      sKeys.put("layout/game_details_summary_other_information_0", ResourceIdTable.GAME_DETAILS_SUMMARY_OTHER_INFORMATION);
      sKeys.put("layout/game_details_summary_other_information_item_0", ResourceIdTable.GAME_DETAILS_SUMMARY_OTHER_INFORMATION_ITEM);
      sKeys.put("layout/game_details_summary_other_information_subitem_0", ResourceIdTable.GAME_DETAILS_SUMMARY_OTHER_INFORMATION_SUBITEM);
      sKeys.put("layout/game_details_summary_penalties_0", ResourceIdTable.GAME_DETAILS_SUMMARY_PENALTIES);
      sKeys.put("layout/game_details_summary_penalties_section_0", ResourceIdTable.GAME_DETAILS_SUMMARY_PENALTIES_SECTION);
      sKeys.put("layout/game_details_summary_penalties_section_item_0", ResourceIdTable.GAME_DETAILS_SUMMARY_PENALTIES_SECTION_ITEM);
      sKeys.put("layout/game_details_summary_stars_0", ResourceIdTable.GAME_DETAILS_SUMMARY_STARS);
      sKeys.put("layout/game_details_summary_stars_item_0", ResourceIdTable.GAME_DETAILS_SUMMARY_STARS_ITEM);
      sKeys.put("layout/game_details_summary_stats_0", ResourceIdTable.GAME_DETAILS_SUMMARY_STATS);
      sKeys.put("layout/game_details_summary_stats_content_item_0", ResourceIdTable.GAME_DETAILS_SUMMARY_STATS_CONTENT_ITEM);
      sKeys.put("layout/game_details_summary_stats_header_item_0", ResourceIdTable.GAME_DETAILS_SUMMARY_STATS_HEADER_ITEM);
      sKeys.put("layout/game_details_summary_tab_0", ResourceIdTable.GAME_DETAILS_SUMMARY_TAB);
      sKeys.put("layout/html_page_activity_0", ResourceIdTable.HTML_PAGE_ACTIVITY);
      sKeys.put("layout/left_aligned_ad_banner_view_0", ResourceIdTable.LEFT_ALIGNED_AD_BANNER_VIEW);
      sKeys.put("layout/main_activity_0", ResourceIdTable.MAIN_ACTIVITY);
      sKeys.put("layout/main_placeholder_0", ResourceIdTable.MAIN_PLACEHOLDER);
      sKeys.put("layout/more_header_0", ResourceIdTable.MORE_HEADER);
      sKeys.put("layout/more_header_card_0", ResourceIdTable.MORE_HEADER_CARD);
      sKeys.put("layout/more_header_card_container_0", ResourceIdTable.MORE_HEADER_CARD_CONTAINER);
      sKeys.put("layout/more_header_login_section_0", ResourceIdTable.MORE_HEADER_LOGIN_SECTION);
      sKeys.put("layout/more_section_item_0", ResourceIdTable.MORE_SECTION_ITEM);
      sKeys.put("layout/more_tab_0", ResourceIdTable.MORE_TAB);
      sKeys.put("layout/my_connections_activity_0", ResourceIdTable.MY_CONNECTIONS_ACTIVITY);
      sKeys.put("layout/my_connections_header_0", ResourceIdTable.MY_CONNECTIONS_HEADER);
      sKeys.put("layout/my_connections_item_0", ResourceIdTable.MY_CONNECTIONS_ITEM);
      sKeys.put("layout/my_connections_link_status_0", ResourceIdTable.MY_CONNECTIONS_LINK_STATUS);
      sKeys.put("layout/my_tickets_activity_0", ResourceIdTable.MY_TICKETS_ACTIVITY);
      sKeys.put("layout/news_activity_0", ResourceIdTable.NEWS_ACTIVITY);
      sKeys.put("layout/news_article_activity_0", ResourceIdTable.NEWS_ARTICLE_ACTIVITY);
      sKeys.put("layout/news_article_big_item_0", ResourceIdTable.NEWS_ARTICLE_BIG_ITEM);
      sKeys.put("layout/news_article_block_html_0", ResourceIdTable.NEWS_ARTICLE_BLOCK_HTML);
      sKeys.put("layout/news_article_block_html_twitter_0", ResourceIdTable.NEWS_ARTICLE_BLOCK_HTML_TWITTER);
      sKeys.put("layout/news_article_block_image_0", ResourceIdTable.NEWS_ARTICLE_BLOCK_IMAGE);
      sKeys.put("layout/news_article_block_video_0", ResourceIdTable.NEWS_ARTICLE_BLOCK_VIDEO);
      sKeys.put("layout/news_article_block_youtube_0", ResourceIdTable.NEWS_ARTICLE_BLOCK_YOUTUBE);
      sKeys.put("layout/news_article_header_0", ResourceIdTable.NEWS_ARTICLE_HEADER);
      sKeys.put("layout/news_article_small_item_0", ResourceIdTable.NEWS_ARTICLE_SMALL_ITEM);
      sKeys.put("layout/on_the_fly_challenge_card_0", ResourceIdTable.ON_THE_FLY_CHALLENGE_CARD);
      sKeys.put("layout/on_the_fly_challenge_card_section_item_0", ResourceIdTable.ON_THE_FLY_CHALLENGE_CARD_SECTION_ITEM);
      sKeys.put("layout/onboarding_activity_0", ResourceIdTable.ONBOARDING_ACTIVITY);
      sKeys.put("layout/onboarding_analytics_page_0", ResourceIdTable.ONBOARDING_ANALYTICS_PAGE);
      sKeys.put("layout/onboarding_centre_bell_content_0", ResourceIdTable.ONBOARDING_CENTRE_BELL_CONTENT);
      sKeys.put("layout/onboarding_centre_bell_demo_0", ResourceIdTable.ONBOARDING_CENTRE_BELL_DEMO);
      sKeys.put("layout/onboarding_centre_bell_page_first_frame_0", ResourceIdTable.ONBOARDING_CENTRE_BELL_PAGE_FIRST_FRAME);
      sKeys.put("layout/onboarding_centre_bell_page_second_frame_0", ResourceIdTable.ONBOARDING_CENTRE_BELL_PAGE_SECOND_FRAME);
      sKeys.put("layout/onboarding_club1909_page_content_0", ResourceIdTable.ONBOARDING_CLUB1909_PAGE_CONTENT);
      sKeys.put("layout/onboarding_club1909_page_first_frame_0", ResourceIdTable.ONBOARDING_CLUB1909_PAGE_FIRST_FRAME);
      sKeys.put("layout/onboarding_club1909_page_second_frame_0", ResourceIdTable.ONBOARDING_CLUB1909_PAGE_SECOND_FRAME);
      sKeys.put("layout/onboarding_feed_page_cards_0", ResourceIdTable.ONBOARDING_FEED_PAGE_CARDS);
      sKeys.put("layout/onboarding_feed_page_content_0", ResourceIdTable.ONBOARDING_FEED_PAGE_CONTENT);
      sKeys.put("layout/onboarding_feed_page_first_frame_0", ResourceIdTable.ONBOARDING_FEED_PAGE_FIRST_FRAME);
      sKeys.put("layout/onboarding_feed_page_second_frame_0", ResourceIdTable.ONBOARDING_FEED_PAGE_SECOND_FRAME);
      sKeys.put("layout/onboarding_notifications_page_content_0", ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_CONTENT);
      sKeys.put("layout/onboarding_notifications_page_first_frame_0", ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_FIRST_FRAME);
      sKeys.put("layout/onboarding_notifications_page_fourth_frame_0", ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_FOURTH_FRAME);
      sKeys.put("layout/onboarding_notifications_page_second_frame_0", ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_SECOND_FRAME);
      sKeys.put("layout/onboarding_notifications_page_third_frame_0", ResourceIdTable.ONBOARDING_NOTIFICATIONS_PAGE_THIRD_FRAME);
      sKeys.put("layout/onboarding_play_by_play_page_content_0", ResourceIdTable.ONBOARDING_PLAY_BY_PLAY_PAGE_CONTENT);
      sKeys.put("layout/onboarding_play_by_play_page_first_frame_0", ResourceIdTable.ONBOARDING_PLAY_BY_PLAY_PAGE_FIRST_FRAME);
      sKeys.put("layout/onboarding_play_by_play_page_second_frame_0", ResourceIdTable.ONBOARDING_PLAY_BY_PLAY_PAGE_SECOND_FRAME);
      sKeys.put("layout/onboarding_play_by_play_page_third_frame_0", ResourceIdTable.ONBOARDING_PLAY_BY_PLAY_PAGE_THIRD_FRAME);
      sKeys.put("layout/onboarding_ticketmaster_page_content_0", ResourceIdTable.ONBOARDING_TICKETMASTER_PAGE_CONTENT);
      sKeys.put("layout/onboarding_ticketmaster_page_first_frame_0", ResourceIdTable.ONBOARDING_TICKETMASTER_PAGE_FIRST_FRAME);
      sKeys.put("layout/onboarding_ticketmaster_page_second_frame_0", ResourceIdTable.ONBOARDING_TICKETMASTER_PAGE_SECOND_FRAME);
      sKeys.put("layout/onboarding_welcome_page_0", ResourceIdTable.ONBOARDING_WELCOME_PAGE);
      sKeys.put("layout/player_details_bio_0", ResourceIdTable.PLAYER_DETAILS_BIO);
      sKeys.put("layout/player_details_career_stats_0", ResourceIdTable.PLAYER_DETAILS_CAREER_STATS);
      sKeys.put("layout/player_details_header_0", ResourceIdTable.PLAYER_DETAILS_HEADER);
      sKeys.put("layout/player_details_item_0", ResourceIdTable.PLAYER_DETAILS_ITEM);
      sKeys.put("layout/player_details_item_bottom_0", ResourceIdTable.PLAYER_DETAILS_ITEM_BOTTOM);
      sKeys.put("layout/player_details_list_activity_0", ResourceIdTable.PLAYER_DETAILS_LIST_ACTIVITY);
      sKeys.put("layout/player_details_main_attributes_0", ResourceIdTable.PLAYER_DETAILS_MAIN_ATTRIBUTES);
      sKeys.put("layout/player_details_main_attributes_item_0", ResourceIdTable.PLAYER_DETAILS_MAIN_ATTRIBUTES_ITEM);
      sKeys.put("layout/player_details_quote_0", ResourceIdTable.PLAYER_DETAILS_QUOTE);
      sKeys.put("layout/player_details_rink_0", ResourceIdTable.PLAYER_DETAILS_RINK);
      sKeys.put("layout/player_details_secondary_attributes_0", ResourceIdTable.PLAYER_DETAILS_SECONDARY_ATTRIBUTES);
      sKeys.put("layout/player_details_secondary_attributes_item_0", ResourceIdTable.PLAYER_DETAILS_SECONDARY_ATTRIBUTES_ITEM);
      sKeys.put("layout/player_details_stats_summary_0", ResourceIdTable.PLAYER_DETAILS_STATS_SUMMARY);
      sKeys.put("layout/player_details_stats_summary_box_0", ResourceIdTable.PLAYER_DETAILS_STATS_SUMMARY_BOX);
      sKeys.put("layout/player_info_box_0", ResourceIdTable.PLAYER_INFO_BOX);
      sKeys.put("layout/post_game_quiz_activity_0", ResourceIdTable.POST_GAME_QUIZ_ACTIVITY);
      sKeys.put("layout/post_game_quiz_locked_question_page_0", ResourceIdTable.POST_GAME_QUIZ_LOCKED_QUESTION_PAGE);
      sKeys.put("layout/post_game_quiz_multi_choice_question_content_0", ResourceIdTable.POST_GAME_QUIZ_MULTI_CHOICE_QUESTION_CONTENT);
      sKeys.put("layout/post_game_quiz_multi_choice_question_page_0", ResourceIdTable.POST_GAME_QUIZ_MULTI_CHOICE_QUESTION_PAGE);
      sKeys.put("layout/post_game_unlock_question_0", ResourceIdTable.POST_GAME_UNLOCK_QUESTION);
      // Variant tag for the same layout: a height-qualified folder, layout-h640dp, gets its own
      // key but maps to the same resource id as the default row above. getLayoutId therefore
      // cannot report which variant a view came from; only the tag itself, checked again in
      // getDataBinder, does.
      sKeys.put("layout-h640dp/post_game_unlock_question_0", ResourceIdTable.POST_GAME_UNLOCK_QUESTION);
      sKeys.put("layout/predictor_activity_0", ResourceIdTable.PREDICTOR_ACTIVITY);
      // The predictor activity's variant folder is layout-h650dp. The key must match the tag
      // character for character, so using h640dp here would leave views from that file unlisted,
      // and getLayoutId would return 0 for them.
      sKeys.put("layout-h650dp/predictor_activity_0", ResourceIdTable.PREDICTOR_ACTIVITY);
      sKeys.put("layout/predictor_first_scorer_page_0", ResourceIdTable.PREDICTOR_FIRST_SCORER_PAGE);
      sKeys.put("layout/predictor_locked_question_page_0", ResourceIdTable.PREDICTOR_LOCKED_QUESTION_PAGE);
      sKeys.put("layout/predictor_multi_choice_question_content_0", ResourceIdTable.PREDICTOR_MULTI_CHOICE_QUESTION_CONTENT);
      sKeys.put("layout/predictor_multi_choice_question_page_0", ResourceIdTable.PREDICTOR_MULTI_CHOICE_QUESTION_PAGE);
      sKeys.put("layout/predictor_score_page_0", ResourceIdTable.PREDICTOR_SCORE_PAGE);
      sKeys.put("layout/predictor_unlock_question_0", ResourceIdTable.PREDICTOR_UNLOCK_QUESTION);
      // Second height variant keyed to PREDICTOR_UNLOCK_QUESTION; getDataBinder then uses the tag
      // again to choose between ActionCardBindingImpl2 and ActionButtonBinding4.
      sKeys.put("layout-h640dp/predictor_unlock_question_0", ResourceIdTable.PREDICTOR_UNLOCK_QUESTION);
      sKeys.put("layout/predictor_winner_team_0", ResourceIdTable.PREDICTOR_WINNER_TEAM);
      sKeys.put("layout/punctual_quiz_activity_0", ResourceIdTable.PUNCTUAL_QUIZ_ACTIVITY);
      sKeys.put("layout/purchase_tickets_error_0", ResourceIdTable.PURCHASE_TICKETS_ERROR);
      sKeys.put("layout/question_quiz_choice_0", ResourceIdTable.QUESTION_QUIZ_CHOICE);
      sKeys.put("layout/question_quiz_content_0", ResourceIdTable.QUESTION_QUIZ_CONTENT);
      sKeys.put("layout/question_quiz_error_0", ResourceIdTable.QUESTION_QUIZ_ERROR);
      sKeys.put("layout/question_quiz_question_0", ResourceIdTable.QUESTION_QUIZ_QUESTION);
      sKeys.put("layout/question_quiz_result_0", ResourceIdTable.QUESTION_QUIZ_RESULT);
      sKeys.put("layout/question_rendezvous_info_0", ResourceIdTable.QUESTION_RENDEZVOUS_INFO);
      // Height variant of question_rendezvous_info. After getLayoutId maps either tag to
      // QUESTION_RENDEZVOUS_INFO, index 250's case picks ClubDetailBinding or Club1909Binding from
      // the same tag.
      sKeys.put("layout-h640dp/question_rendezvous_info_0", ResourceIdTable.QUESTION_RENDEZVOUS_INFO);
      sKeys.put("layout/question_surprise_info_0", ResourceIdTable.QUESTION_SURPRISE_INFO);
      sKeys.put("layout/rendez_vous_card_content_0", ResourceIdTable.RENDEZ_VOUS_CARD_CONTENT);
      sKeys.put("layout/roster_container_0", ResourceIdTable.ROSTER_CONTAINER);
      sKeys.put("layout/roster_header_0", ResourceIdTable.ROSTER_HEADER);
      sKeys.put("layout/roster_player_item_0", ResourceIdTable.ROSTER_PLAYER_ITEM);
      sKeys.put("layout/roster_section_title_item_0", ResourceIdTable.ROSTER_SECTION_TITLE_ITEM);
      sKeys.put("layout/settings_activity_0", ResourceIdTable.SETTINGS_ACTIVITY);
      // These four tags map to app.R.layout ids, the same ones that key indices 310 to 313 in
      // INTERNAL_LAYOUT_ID_LOOKUP. Their tags keep the default "layout/" folder and "_0" suffix
      // like the ResourceIdTable rows around them.
      sKeys.put("layout/presence_sdk_activity_0", app.R.layout.presence_sdk_activity);
      sKeys.put("layout/activity_game_details_0", app.R.layout.activity_game_details);
      sKeys.put("layout/tab_pager_0", app.R.layout.tab_pager);
      sKeys.put("layout/event_card_0", app.R.layout.event_card);
      sKeys.put("layout/settings_labeled_switchs_container_0", ResourceIdTable.SETTINGS_LABELED_SWITCHS_CONTAINER);
      sKeys.put("layout/settings_language_section_0", ResourceIdTable.SETTINGS_LANGUAGE_SECTION);
      sKeys.put("layout/settings_picker_0", ResourceIdTable.SETTINGS_PICKER);
      sKeys.put("layout/settings_picker_section_0", ResourceIdTable.SETTINGS_PICKER_SECTION);
      sKeys.put("layout/settings_switch_section_0", ResourceIdTable.SETTINGS_SWITCH_SECTION);
      sKeys.put("layout/settings_warning_section_0", ResourceIdTable.SETTINGS_WARNING_SECTION);
      sKeys.put("layout/special_event_content_0", ResourceIdTable.SPECIAL_EVENT_CONTENT);
      sKeys.put("layout/special_event_header_0", ResourceIdTable.SPECIAL_EVENT_HEADER);
      sKeys.put("layout/standing_content_0", ResourceIdTable.STANDING_CONTENT);
      sKeys.put("layout/standing_header_0", ResourceIdTable.STANDING_HEADER);
      sKeys.put("layout/standing_header_position_summary_0", ResourceIdTable.STANDING_HEADER_POSITION_SUMMARY);
      // Language variant: the layout-fr folder is keyed separately from the default row that
      // follows, and both map to STANDING_HEADER_TITLE. For layout 269 this changes nothing
      // downstream, since both tags build ChoiceRowBinding.
      sKeys.put("layout-fr/standing_header_title_0", ResourceIdTable.STANDING_HEADER_TITLE);
      sKeys.put("layout/standing_header_title_0", ResourceIdTable.STANDING_HEADER_TITLE);
      sKeys.put("layout/standing_legend_0", ResourceIdTable.STANDING_LEGEND);
      sKeys.put("layout/standing_legend_item_0", ResourceIdTable.STANDING_LEGEND_ITEM);
      sKeys.put("layout/standing_stats_table_0", ResourceIdTable.STANDING_STATS_TABLE);
      sKeys.put("layout/standing_tab_0", ResourceIdTable.STANDING_TAB);
      sKeys.put("layout/stats_table_column_0", ResourceIdTable.STATS_TABLE_COLUMN);
      sKeys.put("layout/stats_table_item_button_0", ResourceIdTable.STATS_TABLE_ITEM_BUTTON);
      sKeys.put("layout/stats_table_item_label_0", ResourceIdTable.STATS_TABLE_ITEM_LABEL);
      sKeys.put("layout/stats_table_item_label_placeholder_0", ResourceIdTable.STATS_TABLE_ITEM_LABEL_PLACEHOLDER);
      sKeys.put("layout/stats_table_item_stats_player_name_0", ResourceIdTable.STATS_TABLE_ITEM_STATS_PLAYER_NAME);
      // Width variant layout-w400dp. Both stats_table_item_team tags map to STATS_TABLE_ITEM_TEAM;
      // getDataBinder then builds PositionCellBinding for this tag and TextStatusBindingImpl for
      // the default one.
      sKeys.put("layout-w400dp/stats_table_item_team_0", ResourceIdTable.STATS_TABLE_ITEM_TEAM);
      sKeys.put("layout/stats_table_item_team_0", ResourceIdTable.STATS_TABLE_ITEM_TEAM);
      sKeys.put("layout/surprise_quiz_content_0", ResourceIdTable.SURPRISE_QUIZ_CONTENT);
      sKeys.put("layout/survey_card_content_0", ResourceIdTable.SURVEY_CARD_CONTENT);
      sKeys.put("layout/tab_container_0", ResourceIdTable.TAB_CONTAINER);
      sKeys.put("layout/team_header_sponsor_0", ResourceIdTable.TEAM_HEADER_SPONSOR);
      sKeys.put("layout/team_header_standings_item_0", ResourceIdTable.TEAM_HEADER_STANDINGS_ITEM);
      sKeys.put("layout/team_header_stats_item_0", ResourceIdTable.TEAM_HEADER_STATS_ITEM);
      sKeys.put("layout/team_stats_content_0", ResourceIdTable.TEAM_STATS_CONTENT);
      sKeys.put("layout/team_stats_header_0", ResourceIdTable.TEAM_STATS_HEADER);
      sKeys.put("layout/team_stats_tab_0", ResourceIdTable.TEAM_STATS_TAB);
      sKeys.put("layout/team_stats_table_container_0", ResourceIdTable.TEAM_STATS_TABLE_CONTAINER);
      sKeys.put("layout/text_dialog_fragment_0", ResourceIdTable.TEXT_DIALOG_FRAGMENT);
      sKeys.put("layout/tickets_header_0", ResourceIdTable.TICKETS_HEADER);
      sKeys.put("layout/tickets_my_tickets_info_0", ResourceIdTable.TICKETS_MY_TICKETS_INFO);
      sKeys.put("layout/tickets_my_tickets_warning_message_0", ResourceIdTable.TICKETS_MY_TICKETS_WARNING_MESSAGE);
      sKeys.put("layout/tickets_product_item_0", ResourceIdTable.TICKETS_PRODUCT_ITEM);
      sKeys.put("layout/tickets_purchase_tickets_empty_view_0", ResourceIdTable.TICKETS_PURCHASE_TICKETS_EMPTY_VIEW);
      sKeys.put("layout/tickets_purchase_tickets_item_0", ResourceIdTable.TICKETS_PURCHASE_TICKETS_ITEM);
      sKeys.put("layout/tickets_purchase_tickets_item_promotion_0", ResourceIdTable.TICKETS_PURCHASE_TICKETS_ITEM_PROMOTION);
      sKeys.put("layout/tickets_purchase_tickets_tab_0", ResourceIdTable.TICKETS_PURCHASE_TICKETS_TAB);
      sKeys.put("layout/tickets_purchase_tickets_tab_events_0", ResourceIdTable.TICKETS_PURCHASE_TICKETS_TAB_EVENTS);
      sKeys.put("layout/tickets_quick_action_button_0", ResourceIdTable.TICKETS_QUICK_ACTION_BUTTON);
      sKeys.put("layout/tickets_quick_action_header_0", ResourceIdTable.TICKETS_QUICK_ACTION_HEADER);
      sKeys.put("layout/tickets_tab_0", ResourceIdTable.TICKETS_TAB);
      sKeys.put("layout/tickets_title_item_0", ResourceIdTable.TICKETS_TITLE_ITEM);
      sKeys.put("layout/video_activity_0", ResourceIdTable.VIDEO_ACTIVITY);
      sKeys.put("layout/video_header_0", ResourceIdTable.VIDEO_HEADER);
      sKeys.put("layout/video_list_item_0", ResourceIdTable.VIDEO_LIST_ITEM);
      sKeys.put("layout/video_list_item_tag_0", ResourceIdTable.VIDEO_LIST_ITEM_TAG);
      sKeys.put("layout/view_presented_by_0", ResourceIdTable.VIEW_PRESENTED_BY);
      // Last of the 319 entries. No key appears twice, so every tag listed maps to exactly one
      // resource id, and any tag not listed, including variant folders absent here, yields 0 from
      // getLayoutId.
      sKeys.put("layout/web_view_activity_0", ResourceIdTable.WEB_VIEW_ACTIVITY);
    }
  }
}
