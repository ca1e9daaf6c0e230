/*
 * Translates ImageResource keys into drawable resource ids held as static members of
 * ResourceIdGroupThree, by overriding resolveResId from the DrawableResolver superclass. A lookup
 * casts the incoming Tag to ImageResource, returns null for a null key, and otherwise picks the id
 * with one switch over the enum constants, where every listed branch returns at once. Several keys
 * share one id, one key yields zero, and a constant without a branch ends in
 * NoWhenBranchMatchedException. The class holds no state of its own beyond the empty HashMap it
 * passes to its superclass at construction.
 */
package app.binding;

import java.util.HashMap;

import app.viewmodel2.Tag;
import id.ImageResource;
import app.resources.ResourceIdGroupThree;
import app.ui.binding.DrawableResolver;
import kotlin.NoWhenBranchMatchedException;

/**
 * Final, so the mapping cannot be changed by subclassing; to add or retarget an image, edit the
 * switch in resolveResId rather than the map handed to the superclass, which nothing in this class
 * writes to.
 */
public final class TextFieldBinding extends DrawableResolver {
    /**
     * Creates a new, empty HashMap on each construction and passes it to the DrawableResolver
     * constructor; the lookups in this class never read from it.
     */
    public TextFieldBinding() {
        super(new HashMap<>());
    }

    // Maps an image key to its drawable resource id; no key gives no id.
    @Override
    public Integer resolveResId(Tag key) {
        // The cast throws ClassCastException for any Tag that is not an ImageResource. A null
        // key passes the cast unchanged.
        ImageResource imageResource = (ImageResource) key;
        // The null test must come before the switch: a Java switch on a null enum reference throws
        // NullPointerException, so without this test a null key would fail instead of giving null.
        if (imageResource == null)
            return null;

        // Each case ends in its own return, so no key runs into another's body except where two
        // labels share one body; a new case added without a return would fall through into the
        // next one. Because every branch returns, the order of the cases has no effect on the
        // result.
        switch (imageResource) {
            // Worked case: FEED_DAILY_VIEWING_BACKGROUND_IMAGE matches here and returns
            // ResourceIdGroupThree.feedEvneRexBackgroundImage. All four keys in this group map to
            // fields named feedEvneRex..., whose names differ from the key names, so trace one by
            // its key rather than by its field name.
            case FEED_DAILY_VIEWING_BACKGROUND_IMAGE:
                return ResourceIdGroupThree.feedEvneRexBackgroundImage;

            case FEED_DAILY_VIEWING_MULTIPLIER_IMAGE:
                return ResourceIdGroupThree.feedEvneRexMultiplierImage;

            // Language variants are separate keys rather than a parameter: the _EN key and the _FR
            // key each return their own field, so the language is chosen by choosing the key
            // before the call.
            case FEED_DAILY_VIEWING_IMAGE_EN:
                return ResourceIdGroupThree.feedEvneRexImageEn;

            case FEED_DAILY_VIEWING_IMAGE_FR:
                return ResourceIdGroupThree.feedEvneRexImageFr;

            case ICN_LOCATION:
                return ResourceIdGroupThree.icnLocation;

            // PLACEHOLDER_HEAD_SHOT returns placeholderHeadShot, the same id that
            // PLACEHOLDER_HEAD_SHOT_SMALL returns further down, while PLACEHOLDER_HEAD_SHOT_BIG
            // has its own field; a change to placeholderHeadShot affects both of the first two
            // keys.
            case PLACEHOLDER_HEAD_SHOT:
                return ResourceIdGroupThree.placeholderHeadShot;

            case PLACEHOLDER_HEAD_SHOT_BIG:
                return ResourceIdGroupThree.placeholderHeadShotBig;

            case PLACEHOLDER_TEAM_LOGO_EN:
                return ResourceIdGroupThree.placeholderTeamLogoEn;

            case PLACEHOLDER_TEAM_LOGO_FR:
                return ResourceIdGroupThree.placeholderTeamLogoFr;

            case PLACEHOLDER_ACTION_SHOT:
                return ResourceIdGroupThree.placeholderActionShot;

            case ICN_FAST_SCROLLER_GOAL:
                return ResourceIdGroupThree.icnFastScrollerGoal;

            case ICN_FAST_SCROLLER_OVERTIME_EN:
                return ResourceIdGroupThree.icnFastScrollerOvertimeEn;

            // The numbered scroller keys map to fields with the same digit, so ICN_FAST_SCROLLER_2
            // returns icnFastScroller2.
            case ICN_FAST_SCROLLER_1:
                return ResourceIdGroupThree.icnFastScroller1;

            case ICN_FAST_SCROLLER_2:
                return ResourceIdGroupThree.icnFastScroller2;

            case ICN_FAST_SCROLLER_3:
                return ResourceIdGroupThree.icnFastScroller3;

            case ICN_FAST_SCROLLER_OVERTIME_FR:
                return ResourceIdGroupThree.icnFastScrollerOvertimeFr;

            case ICN_FAST_SCROLLER_QUESTION:
                return ResourceIdGroupThree.icnFastScrollerQuestion;

            case ICN_FAST_SCROLLER_SHOOTOUT_EN:
                return ResourceIdGroupThree.icnFastScrollerShootoutEn;

            case ICN_FAST_SCROLLER_SHOOTOUT_FR:
                return ResourceIdGroupThree.icnFastScrollerShootoutFr;

            // Keys spelled PLAY_BY_PLAY map to fields spelled seldeZa, here and in the two
            // question timer cases below; ICN_NO_PLAY_BY_PLAY, for example, returns icnNoSeldeZa.
            case ICN_PLAY_BY_PLAY_STOPPAGE:
                return ResourceIdGroupThree.icnSeldeZaStoppage;

            case ICN_NO_PLAY_BY_PLAY:
                return ResourceIdGroupThree.icnNoSeldeZa;

            // The tab keys return tabIcon fields one for one, except TAB_ICON_TICKET just below.
            case TAB_ICON_FEED:
                return ResourceIdGroupThree.tabIconFeed;

            case TAB_ICON_MORE:
                return ResourceIdGroupThree.tabIconMore;

            // TAB_ICON_TICKET has no tab field of its own: it returns icnTickets, which
            // ICN_TICKETS_PLACEHOLDER and ICN_TICKETS also return, so these three keys always
            // resolve to one id.
            case TAB_ICON_TICKET:
                return ResourceIdGroupThree.icnTickets;

            case TAB_ICON_CALENDAR:
                return ResourceIdGroupThree.tabIconCalendar;

            case TAB_ICON_TEAM:
                return ResourceIdGroupThree.tabIconTeam;

            case AROUND_THE_LEAGUE_FR:
                return ResourceIdGroupThree.aroundTheLeagueFr;

            // This key and the next return teamTvSponsorLogoEn and teamTvSponsorLogoFr; the field
            // names do not repeat the key names, so the link between them exists only in this
            // switch.
            case HABS_TV_FORD_LOGO_EN:
                return ResourceIdGroupThree.teamTvSponsorLogoEn;

            case HABS_TV_FORD_LOGO_FR:
                return ResourceIdGroupThree.teamTvSponsorLogoFr;

            // The four quick action keys return fields named arenaQuickAction..., again with field
            // names unlike the key names; for example, the key ending in _WALLET returns
            // arenaQuickActionWallet.
            case BELL_CENTRE_QUICK_ACTION_FOOD:
                return ResourceIdGroupThree.arenaQuickActionFood;

            case BELL_CENTRE_QUICK_ACTION_TICKETS:
                return ResourceIdGroupThree.arenaQuickActionTickets;

            case BELL_CENTRE_QUICK_ACTION_WALLET:
                return ResourceIdGroupThree.arenaQuickActionWallet;

            case BELL_CENTRE_QUICK_ACTION_MERCH:
                return ResourceIdGroupThree.arenaQuickActionMerch;

            case ICN_SHARE:
                return ResourceIdGroupThree.icnShare;

            case CHALLENGES_DAILY_QUIZ_BACKGROUND:
                return ResourceIdGroupThree.challengesDailyQuizBackground;

            case CHALLENGES_PREDICTOR_BACKGROUND:
                return ResourceIdGroupThree.challengesPredictorBackground;

            // The daily quiz title images come in DEFAULT and FREE forms, each with an _EN and an
            // _FR key; CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_FREE_FR, for example, returns
            // challengesDailyQuizTitleImageFreeFr.
            case CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_DEFAULT_EN:
                return ResourceIdGroupThree.challengesDailyQuizTitleImageDefaultEn;

            case CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_DEFAULT_FR:
                return ResourceIdGroupThree.challengesDailyQuizTitleImageDefaultFr;

            case CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_FREE_EN:
                return ResourceIdGroupThree.challengesDailyQuizTitleImageFreeEn;

            case CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_FREE_FR:
                return ResourceIdGroupThree.challengesDailyQuizTitleImageFreeFr;

            case CHALLENGES_DAILY_QUIZ_INFO_HEADER_BACKGROUND:
                return ResourceIdGroupThree.challengesDailyQuizInfoHeaderBackground;

            case CHALLENGES_POST_GAME_BACKGROUND_BIG:
                return ResourceIdGroupThree.challengesPostGameBackgroundBig;

            case CHALLENGES_POST_GAME_BACKGROUND_SMALL:
                return ResourceIdGroupThree.challengesPostGameBackgroundSmall;

            case CHALLENGES_POST_GAME_LOGO:
                return ResourceIdGroupThree.challengesPostGameLogo;

            // ICN_CHALLENGE_INFO returns icnAccountStatusLinkInfo, the same id as
            // ICN_ACCOUNT_STATUS_LINK_INFO further down, so both keys follow any change to that
            // one field.
            case ICN_CHALLENGE_INFO:
                return ResourceIdGroupThree.icnAccountStatusLinkInfo;

            case ICN_ANSWER_CONFIRMATION_CANCEL:
                return ResourceIdGroupThree.icnAnswerConfirmationCancel;

            case ICN_ANSWER_CONFIRMATION_ACCEPT:
                return ResourceIdGroupThree.icnAnswerConfirmationAccept;

            case SURPRISE_QUIZ_NEON:
                return ResourceIdGroupThree.surpriseQuizNeon;

            case SURPRISE_QUIZ_TITLE_FR:
                return ResourceIdGroupThree.surpriseQuizTitleFr;

            case SURPRISE_QUIZ_TITLE_EN:
                return ResourceIdGroupThree.surpriseQuizTitleEn;

            case SURPRISE_QUIZ_BACKGROUND:
                return ResourceIdGroupThree.surpriseQuizBackground;

            // SURPRISE_QUIZ_TITLE_OFF and SURPRISE_QUIZ_TITLE_ON return separate fields, so the on
            // or off look is selected by passing a different key, not by any state here.
            case SURPRISE_QUIZ_TITLE_OFF:
                return ResourceIdGroupThree.surpriseQuizTitleOff;

            case SURPRISE_QUIZ_TITLE_ON:
                return ResourceIdGroupThree.surpriseQuizTitleOn;

            case PLAY_BY_PLAY_QUESTION_TIMER_BACKGROUND_BLUE:
                return ResourceIdGroupThree.seldeZaQuestionTimerBackgroundBlue;

            case PLAY_BY_PLAY_QUESTION_TIMER_BACKGROUND_RED:
                return ResourceIdGroupThree.seldeZaQuestionTimerBackgroundRed;

            case ICN_DAILY_QUIZ_CALENDAR:
                return ResourceIdGroupThree.icnDailyQuizCalendar;

            case ICN_DAILY_QUIZ_PHOTO:
                return ResourceIdGroupThree.icnDailyQuizPhoto;

            case ICN_DAILY_QUIZ_TRIVIA:
                return ResourceIdGroupThree.icnDailyQuizTrivia;

            case ICN_POPULAR_CHOICE:
                return ResourceIdGroupThree.icnPopularChoice;

            case ICN_DAILY_QUIZ_ODD:
                return ResourceIdGroupThree.icnDailyQuizOdd;

            case CLUB_1909_LOGO:
                return ResourceIdGroupThree.membershipLogo;

            case CLUB_1909_LOGO_3_LINES:
                return ResourceIdGroupThree.membershipLogo3Lines;

            case ONBOARDING_NOTIFICATION_BOTTOM_EN:
                return ResourceIdGroupThree.onboardingNotificationBottomEn;

            case ONBOARDING_NOTIFICATION_MIDDLE_EN:
                return ResourceIdGroupThree.onboardingNotificationMiddleEn;

            case ONBOARDING_NOTIFICATION_TOP_EN:
                return ResourceIdGroupThree.onboardingNotificationTopEn;

            case ONBOARDING_NOTIFICATION_BOTTOM_FR:
                return ResourceIdGroupThree.onboardingNotificationBottomFr;

            case ONBOARDING_NOTIFICATION_MIDDLE_FR:
                return ResourceIdGroupThree.onboardingNotificationMiddleFr;

            case ONBOARDING_NOTIFICATION_TOP_FR:
                return ResourceIdGroupThree.onboardingNotificationTopFr;

            // The _EN and _FR keys of this pair both return bettingSponsorLogo, unlike the pair
            // that follows, where each language has its own field; a lookup here gives the same id
            // whichever language key is passed.
            case MISEOJEU_EN:
                return ResourceIdGroupThree.bettingSponsorLogo;

            case MISEOJEU_FR:
                return ResourceIdGroupThree.bettingSponsorLogo;

            case MITSUBISHI_ELECTRIC_EN:
                return ResourceIdGroupThree.partnerLogoEn;

            case MITSUBISHI_ELECTRIC_FR:
                return ResourceIdGroupThree.partnerLogoFr;

            case ONBOARDING_FEED_CARD_1_EN:
                return ResourceIdGroupThree.onboardingFeedCard1En;

            case ONBOARDING_FEED_CARD_1_FR:
                return ResourceIdGroupThree.onboardingFeedCard1Fr;

            case ONBOARDING_FEED_CARD_2_EN:
                return ResourceIdGroupThree.onboardingFeedCard2En;

            case ONBOARDING_FEED_CARD_2_FR:
                return ResourceIdGroupThree.onboardingFeedCard2Fr;

            case ON_THE_FLY_LOGO_SPONSOR_MULTIPLIER:
                return ResourceIdGroupThree.onTheFlyLogoSponsorMultiplier;

            case ON_THE_FLY_LOGO:
                return ResourceIdGroupThree.onTheFlyLogo;

            case ON_THE_FLY_LOGO_PRICE:
                return ResourceIdGroupThree.onTheFlyLogoPrice;

            case ICN_STATUS_ACCOUNT_LINKED:
                return ResourceIdGroupThree.icnStatusAccountLinked;

            case AROUND_THE_LEAGUE_EN:
                return ResourceIdGroupThree.aroundTheLeagueEn;

            case CHALLENGES_HEADER_LOGO:
                return ResourceIdGroupThree.challengesHeaderLogo;

            case BELL_CENTRE_LOGO:
                return ResourceIdGroupThree.arenaLogo;

            case BELL_CENTRE_LOGO_WHITE:
                return ResourceIdGroupThree.arenaLogoWhite;

            case ONBOARDING_CENTRE_BELL_LOGO:
                return ResourceIdGroupThree.onboardingArenaLogo;

            case MORE_TAB_CHALLENGES_SECTION:
                return ResourceIdGroupThree.moreTabChallengesSection;

            case MORE_TAB_SETTINGS_SECTION:
                return ResourceIdGroupThree.moreTabSettingsSection;

            case MORE_TAB_CONNECTIONS_SECTION:
                return ResourceIdGroupThree.moreTabConnectionsSection;

            case MORE_TAB_NEWS_SECTION:
                return ResourceIdGroupThree.moreTabNewsSection;

            case MORE_TAB_VIDEOS_SECTION:
                return ResourceIdGroupThree.moreTabVideosSection;

            case MORE_TAB_NHL_SECTION:
                return ResourceIdGroupThree.moreTabNhlSection;

            // This key returns a boxed zero instead of a field or null, making it the only branch
            // whose result is not read from ResourceIdGroupThree; nothing in this class treats
            // zero specially.
            case ONBOARDING_ANALYTICS_PLAYER:
                return 0;

            case ONBOARDING_CLUB_PLAYER:
                return ResourceIdGroupThree.onboardingClubPlayer;

            case TICKETMASTER_LOGO:
                return ResourceIdGroupThree.ticketmasterLogo;

            case ONBOARDING_TICKET_BOTTOM:
                return ResourceIdGroupThree.onboardingTicketBottom;

            case ONBOARDING_TICKET_TOP:
                return ResourceIdGroupThree.onboardingTicketTop;

            case ICN_TICKETS_PLACEHOLDER:
                return ResourceIdGroupThree.icnTickets;

            case ICN_TICKET_LOGIN:
                return ResourceIdGroupThree.icnTicketLogin;

            // The ticket login states each have their own field: NOT_LOGGED, PARTIALLY_LOGGED and
            // LOGGED give icnTicketNotLogged, icnTicketPartiallyLogged and icnTicketLogged, and
            // ICN_TICKET_LOGIN gives icnTicketLogin above.
            case ICN_TICKET_NOT_LOGGED:
                return ResourceIdGroupThree.icnTicketNotLogged;

            case ICN_TICKET_PARTIALLY_LOGGED:
                return ResourceIdGroupThree.icnTicketPartiallyLogged;

            case ICN_TICKET_LOGGED:
                return ResourceIdGroupThree.icnTicketLogged;

            // The eight onboarding PBP card keys pair a number from 1 to 4 with a language;
            // ONBOARDING_PBP_CARD_3_FR, for example, returns onboardingPbpCard3Fr.
            case ONBOARDING_PBP_CARD_1_EN:
                return ResourceIdGroupThree.onboardingPbpCard1En;

            case ONBOARDING_PBP_CARD_2_EN:
                return ResourceIdGroupThree.onboardingPbpCard2En;

            case ONBOARDING_PBP_CARD_3_EN:
                return ResourceIdGroupThree.onboardingPbpCard3En;

            case ONBOARDING_PBP_CARD_4_EN:
                return ResourceIdGroupThree.onboardingPbpCard4En;

            case ONBOARDING_PBP_CARD_1_FR:
                return ResourceIdGroupThree.onboardingPbpCard1Fr;

            case ONBOARDING_PBP_CARD_2_FR:
                return ResourceIdGroupThree.onboardingPbpCard2Fr;

            case ONBOARDING_PBP_CARD_3_FR:
                return ResourceIdGroupThree.onboardingPbpCard3Fr;

            case ONBOARDING_PBP_CARD_4_FR:
                return ResourceIdGroupThree.onboardingPbpCard4Fr;

            // This key and the button demo keys below return fields named onboardingArena..., so
            // searching ResourceIdGroupThree for the key's own wording will not find them.
            case ONBOARDING_CENTRE_BELL_BACKGROUND:
                return ResourceIdGroupThree.onboardingArenaBackground;

            case ONBOARDING_BELL_CENTER_BUTTON_DEMO_1:
                return ResourceIdGroupThree.onboardingArenaButtonDemo1;

            case ONBOARDING_BELL_CENTER_BUTTON_DEMO_2:
                return ResourceIdGroupThree.onboardingArenaButtonDemo2;

            case ONBOARDING_BELL_CENTER_BUTTON_DEMO_3:
                return ResourceIdGroupThree.onboardingArenaButtonDemo3;

            case ONBOARDING_BELL_CENTER_BUTTON_DEMO_4:
                return ResourceIdGroupThree.onboardingArenaButtonDemo1;

            case ICN_NOTIFICATIONS_SETTINGS:
                return ResourceIdGroupThree.icnNotificationsSettings;

            case HABS_X_TICKETMASTER_LOGO:
                return ResourceIdGroupThree.teamTicketmasterLogo;

            case HABS_LOGO_COLOR:
                return ResourceIdGroupThree.teamLogoColor;

            case HABS_LOGO_MONO:
                return ResourceIdGroupThree.teamLogoMono;

            case HABS_TV_LOGO:
                return ResourceIdGroupThree.teamTvLogo;

            case MY_ACCOUNTS_CLUB_1909_LOGO:
                return ResourceIdGroupThree.myAccountsMembershipLogo;

            case MY_ACCOUNTS_TICKETMASTER_LOGO:
                return ResourceIdGroupThree.myAccountsTicketmasterLogo;

            case LOGO_NHL_EN:
                return ResourceIdGroupThree.logoNhlEn;

            case LOGO_NHL_FR:
                return ResourceIdGroupThree.logoNhlFr;

            case SPONSOR_BELL:
                return ResourceIdGroupThree.presentingSponsorLogo;

            case DRALANOR_LOGO_EN:
                return ResourceIdGroupThree.developerLogoEn;

            case DRALANOR_LOGO_FR:
                return ResourceIdGroupThree.developerLogoFr;

            case LOCK:
                return ResourceIdGroupThree.lock;

            case ICN_ACCOUNT_STATUS_LINK_INFO:
                return ResourceIdGroupThree.icnAccountStatusLinkInfo;

            case ICN_STATUS_ACCOUNT_NOT_LINKED:
                return ResourceIdGroupThree.icnStatusAccountNotLinked;

            case VIDEOS_CHANNEL_LOGO_PLACEHOLDER:
                return ResourceIdGroupThree.videosChannelLogoPlaceholder;

            case ICN_RIGHT_ARROW:
                return ResourceIdGroupThree.icnRightArrow;

            // This key, the next one and PLACEHOLDER_ARTICLE_BIG all return teamLogoMono, the same
            // id as the mono logo key above; PLACEHOLDER_ARTICLE_SMALL is the one article
            // placeholder in this run with a field of its own, so a change to teamLogoMono alters
            // four keys at once.
            case PLACEHOLDER_ARTICLE_BIG_CENTER:
                return ResourceIdGroupThree.teamLogoMono;

            case PLACEHOLDER_BIG_HABS_LOGO:
                return ResourceIdGroupThree.teamLogoMono;

            case PLACEHOLDER_ARTICLE_SMALL:
                return ResourceIdGroupThree.placeholderArticleSmall;

            case PLACEHOLDER_ARTICLE_BIG:
                return ResourceIdGroupThree.teamLogoMono;

            case PLACEHOLDER_ICON_SPECIAL_EVENT:
                return ResourceIdGroupThree.placeholderIconSpecialEvent;

            case PLACEHOLDER_HEAD_SHOT_SMALL:
                return ResourceIdGroupThree.placeholderHeadShot;

            case ICN_CHALLENGE_CORRECT:
                return ResourceIdGroupThree.icnChallengeCorrect;

            case ICN_CHALLENGE_INCORRECT:
                return ResourceIdGroupThree.icnChallengeIncorrect;

            case ICN_CORRECT_ANSWER:
                return ResourceIdGroupThree.icnCorrectAnswer;

            case ICN_USER_CORRECT_ANSWER:
                return ResourceIdGroupThree.icnUserCorrectAnswer;

            case ICN_USER_WRONG_ANSWER:
                return ResourceIdGroupThree.icnUserWrongAnswer;

            case ICN_UNKNOWN_ANSWER:
                return ResourceIdGroupThree.icnUnknownAnswer;

            case SURVEY_CORRECT:
                return ResourceIdGroupThree.surveyCorrect;

            case PLACEHOLDER_FLAG:
                return ResourceIdGroupThree.placeholderFlag;

            case ICN_CLOCK_TIME:
                return ResourceIdGroupThree.icnClockTime;

            case ICN_HOUR:
                return ResourceIdGroupThree.icnHour;

            case ICN_INJURY:
                return ResourceIdGroupThree.icnInjury;

            case ICN_STATS_ARROW_DOWN:
                return ResourceIdGroupThree.icnStatsArrowDown;

            case ICN_STATS_ARROW_UP:
                return ResourceIdGroupThree.icnStatsArrowUp;

            case STATS_HEADER_SPONSOR_LOGO:
                return ResourceIdGroupThree.statsHeaderSponsorLogo;

            // The rank keys are listed out of order (second, first, triangle, third), but since
            // each case returns on its own the order has no effect; ICN_THIRD still returns
            // icnThird.
            case ICN_SECOND:
                return ResourceIdGroupThree.icnSecond;

            case ICN_FIRST:
                return ResourceIdGroupThree.icnFirst;

            case ICN_TRIANGLE_INDICATOR:
                return ResourceIdGroupThree.icnTriangleIndicator;

            case ICN_THIRD:
                return ResourceIdGroupThree.icnThird;

            case ICN_TOGGLE_VISIBILITY_HIDE:
                return ResourceIdGroupThree.icnToggleVisibilityHide;

            case ICN_TOGGLE_VISIBILITY_SHOW:
                return ResourceIdGroupThree.icnToggleVisibilityShow;

            // ICN_TOOLBAR_CLOSE has no body of its own and falls through to ICN_CLOSE, so both
            // labels return icnClose.
            case ICN_TOOLBAR_CLOSE:
            case ICN_CLOSE:
                return ResourceIdGroupThree.icnClose;

            case ICN_TOOLBAR_BACK:
            case ICN_TOOLBAR_BACK_ARROW:
                return ResourceIdGroupThree.icnClose;

            case ICN_CLOSE_CIRCLE_BLUE:
                return ResourceIdGroupThree.icnCloseCircleBlue;

            case ICN_CLOSE_CIRCLE_GREY:
                return ResourceIdGroupThree.icnCloseCircleGrey;

            case ICN_CLOSE_CIRCLE_GREY_WITH_ALPHA:
                return ResourceIdGroupThree.icnCloseCircleGreyWithAlpha;

            case ICN_CLOSE_WHITE:
                return ResourceIdGroupThree.icnCloseWhite;

            case ICN_WAVING_HAND:
                return ResourceIdGroupThree.icnWavingHand;

            case ICN_THE_LIGHTER_SIDE_EN:
                return ResourceIdGroupThree.icnTheLighterSideEn;

            case ICN_THE_LIGHTER_SIDE_FR:
                return ResourceIdGroupThree.icnTheLighterSideFr;

            // The AROUND_THE_CH keys return fields named icnAroundTheTeam..., one per language.
            case ICN_AROUND_THE_CH_EN:
                return ResourceIdGroupThree.icnAroundTheTeamEn;

            case ICN_AROUND_THE_CH_FR:
                return ResourceIdGroupThree.icnAroundTheTeamFr;

            case ICN_THE_HOT_SEAT_EN:
                return ResourceIdGroupThree.icnTheHotSeatEn;

            case ICN_THE_HOT_SEAT_FR:
                return ResourceIdGroupThree.icnTheHotSeatFr;

            case ICN_STAR:
                return ResourceIdGroupThree.icnStar;

            case ICN_GREEN_CIRCLE_CHECK:
                return ResourceIdGroupThree.icnGreenCircleCheck;

            case ICN_GREY_CIRCLE_CHECK:
                return ResourceIdGroupThree.icnGreyCircleCheck;

            case ICN_COMMON_ALERT:
                return ResourceIdGroupThree.icnCommonAlert;

            case ICN_QUESTION_MARK:
                return ResourceIdGroupThree.icnQuestionMark;

            case ICN_VIDEO_PLAY:
                return ResourceIdGroupThree.icnVideoPlay;

            case ICN_WALLET:
                return ResourceIdGroupThree.icnWallet;

            case ICN_TWITTER:
                return ResourceIdGroupThree.icnTwitter;

            // ICN_TICKETS is the third key that returns icnTickets, after TAB_ICON_TICKET and
            // ICN_TICKETS_PLACEHOLDER.
            case ICN_TICKETS:
                return ResourceIdGroupThree.icnTickets;

            case ICN_DOWN_ARROW:
                return ResourceIdGroupThree.icnDownArrow;

            // A new ImageResource constant needs its own case added before the default branch, or
            // every lookup of it will throw.
            case PREDICTOR_NO_GOAL:
                return ResourceIdGroupThree.predictorNoGoal;

            // Reached only by a non-null ImageResource constant with no case above; unlike a null
            // key, which gives null, it throws kotlin's unchecked NoWhenBranchMatchedException, so
            // a constant left out of the switch and a null key lead to different results.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
