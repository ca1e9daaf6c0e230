/*
 * Builds analytics events for screens, deep links, logins, settings, feed cards, quizzes, news
 * articles, players, video, games, tickets and onboarding. Each public method is a static factory:
 * it starts an AnalyticEvent builder with a fixed or computed event name, adds any properties
 * taken from its arguments or from the model objects passed in, and returns the built event.
 * Nothing is sent or stored here. Values are turned into text on the way: most enums by name(),
 * booleans and numbers by String.valueOf, dates by IsoDates.formatUtc, and fractions and optional
 * integers by the private helpers at the end. The class keeps no state, so calls can come in any
 * order, and the five checkout-flow events share one private routine that also flattens a list of
 * attractions into numbered properties.
 */
package app.analytics2;

import app.buttonlist.PlayerSection;
import app.calendar2.InteractionMode;
import app.challenges.FeedSection;
import app.deeplink2.HtmlUtils;
import app.feed3.FeedItemType;
import app.graph.ChallengeProgress;
import app.graph.PromoType;
import app.graph.Event2;
import app.graph.Game2;
import app.graph.GraphNewsArticle;
import app.graph.ItemInfo;
import app.graph.LoyaltyChallenge;
import app.graph.NamedValue;
import app.graph.Participation;
import app.graph.Team;
import app.json.IsoDates;
import app.model.QuizQuestion;
import app.postgame3.PostGameBase;
import app.predictor.PredictorBase;
import app.roster.PlayerPosition;
import app.scoreboard2.PlayEventType;
import app.settings2.VideoQuality;
import app.sso.BaseAuthenticationState;
import app.stats.PlayerStat;
import app.stats2.Player2;

import feed.gamecard.GameFeedType;

import java.util.Date;
import java.util.Locale;

import ticketing2.TicketProvider;

import util.ListUtils;
import util.StringUtils;

/**
 * Declared abstract, so it cannot be instantiated directly, and every member is static and
 * stateless; callers use it only as a namespace of event factories.
 */
public abstract class AnalyticsEvents {

    /**
     * Tells where a navigation started; newsNavigateToArticle, videosNavigateToPlayer and
     * playerSelected send the chosen constant's name() as the Source property, so renaming a
     * constant changes the value seen in reports.
     */
    public enum NavigationSource {
        HOME_FEED,
        GAME_DETAIL,
        SECTION
    }

    /**
     * This is the simplest event shape: a fixed name plus one property holding the caller's screen
     * name, passed through unchanged.
     */
    public static AnalyticEvent screenViewed(String screenName) {
        return AnalyticEvent.builder("Screen Viewed")
                .addProperty("Screen Name", screenName)
                .build();
    }

    /**
     * ID is the only optional property here and is skipped when deepLinkId is null, while type and
     * URL are added as given. deepLinkSource must be non-null because toLowerCase() is called on
     * it, so a source of "PUSH" is reported as "push".
     */
    public static AnalyticEvent deepLinkOpened(String deepLinkType, String deepLinkId, String deepLinkUri, String deepLinkSource) {
        AnalyticEvent.Builder builder = AnalyticEvent.builder("Deep Link Opened");
        builder.addProperty("Type", deepLinkType);
        if (deepLinkId != null) {
            builder.addProperty("ID", deepLinkId);
        }
        builder.addProperty("URL", deepLinkUri);
        builder.addProperty("Source", deepLinkSource.toLowerCase());
        return builder.build();
    }
    
    /**
     * from fills Current App and to fills Target App, both unchanged.
     */
    public static AnalyticEvent appSwitched(String from, String to) {
        return AnalyticEvent.builder("App Switched")
                .addProperty("Current App", from)
                .addProperty("Target App", to)
                .build();
    }

    /**
     * The Date property is taken from the clock when the event is built, not passed in by the
     * caller, so building the event later shifts the timestamp; IsoDates.formatUtc turns it into
     * text.
     */
    public static AnalyticEvent linkClicked(String uri) {
        return AnalyticEvent.builder("Link Clicked")
                .addProperty("Date", IsoDates.formatUtc(new Date()))
                .addProperty("URL", uri)
                .build();
    }

    /**
     * The login events from here through userLogout share one shape: a fixed name plus Login
     * Service set to provider.name(). provider must therefore be non-null, and renaming a
     * TicketProvider constant changes the reported service.
     */
    public static AnalyticEvent userLoginScreenShown(TicketProvider provider) {
        return AnalyticEvent.builder("User Login Screen Shown")
                .addProperty("Login Service", provider.name())
                .build();
    }

    public static AnalyticEvent userLoginStarted(TicketProvider provider) {
        return AnalyticEvent.builder("User Login Started")
                .addProperty("Login Service", provider.name())
                .build();
    }

    public static AnalyticEvent userLoginSuccess(TicketProvider provider) {
        return AnalyticEvent.builder("User Login Success")
                .addProperty("Login Service", provider.name())
                .build();
    }

    public static AnalyticEvent userLoginFailed(TicketProvider provider) {
        return AnalyticEvent.builder("User Login Failed")
                .addProperty("Login Service", provider.name())
                .build();
    }

    public static AnalyticEvent userLoginCancelled(TicketProvider provider) {
        return AnalyticEvent.builder("User Login Cancelled")
                .addProperty("Login Service", provider.name())
                .build();
    }

    /**
     * Same shape as the other login events, with the failure cause added under Extra.
     */
    public static AnalyticEvent refreshTokenFailed(TicketProvider provider, String cause) {
        return AnalyticEvent.builder("Refresh Token Failed")
                .addProperty("Login Service", provider.name())
                .addProperty("Extra", cause)
                .build();
    }

    public static AnalyticEvent userLogout(TicketProvider provider) {
        return AnalyticEvent.builder("User Logout")
                .addProperty("Login Service", provider.name())
                .build();
    }

    /**
     * Both locales are reported as BCP 47 tags through toLanguageTag(), so Locale.CANADA_FRENCH
     * becomes "fr-CA"; neither argument may be null.
     */
    public static AnalyticEvent settingsLanguageUpdated(Locale userLocale, Locale deviceLocale) {
        return AnalyticEvent.builder("Settings Language Updated")
                .addProperty("User Locale", userLocale.toLanguageTag())
                .addProperty("Device Locale", deviceLocale.toLanguageTag())
                .build();
    }

    /**
     * Uses toString() rather than name(), so the reported value is whatever VideoQuality prints
     * for the constant.
     */
    public static AnalyticEvent settingsVideoQualityUpdated(VideoQuality quality) {
        return AnalyticEvent.builder("Settings Video Quality Updated")
                .addProperty("Video Quality", quality.toString())
                .build();
    }

    /**
     * value is a boxed Boolean and must be non-null because toString() is called on it; true is
     * reported as "true".
     */
    public static AnalyticEvent settingsNotificationsToggled(Boolean value) {
        return AnalyticEvent.builder("Settings Notifications On/Off")
                .addProperty("Value", value.toString())
                .build();
    }

    public static AnalyticEvent settingsNotificationsToggledFor(String shortcutLabel, Boolean value) {
        // The shortcut label becomes part of the event name rather than a property, so each label
        // yields its own event; a label of "Goals" gives the name "Settings Notifications -
        // Goals".
        String eventName = String.format("Settings Notifications - %s", shortcutLabel);
        return AnalyticEvent.builder(eventName)
                .addProperty("Value", value.toString())
                .build();
    }

    /**
     * @see FeedItemType
     */
    public static AnalyticEvent feedCardDetailsActionTapped(String feedSection, String cardTag, FeedItemType type, String cardTitle, String cardTrackingId, String cardActionItemTitle, String cardActionTypeTitle, String cardActionPath) {
        // feedSection is reported under App and the enum name of type under Type; the three action
        // strings describe the tapped action and go out unchanged.
        return AnalyticEvent.builder("Feed Card Details Action Tapped")
                .addProperty("App", feedSection)
                .addProperty("Tag", cardTag)
                .addProperty("Type", type.name())
                .addProperty("Title", cardTitle)
                .addProperty("Tracking ID", cardTrackingId)
                .addProperty("Action ID", cardActionItemTitle)
                .addProperty("Action Type", cardActionTypeTitle)
                .addProperty("Action Path", cardActionPath)
                .build();
    }

    /**
     * @see FeedItemType
     */
    public static AnalyticEvent feedCardSeen(String feedSection, String cardTag, FeedItemType type, String cardTitle, String cardTrackingId, int position, String cardTypeTitle, String cardActionPath) {
        // position is zero-based on input and reported one-based: the first card, position 0, is
        // sent as "1". feedCardTapped and feedCardViewed apply the same +1, so the three card
        // events agree on numbering.
        return AnalyticEvent.builder("Feed Card Seen")
                .addProperty("App", feedSection)
                .addProperty("Tag", cardTag)
                .addProperty("Type", type.name())
                .addProperty("Title", cardTitle)
                .addProperty("Tracking ID", cardTrackingId)
                .addProperty("Position", String.valueOf(position + 1))
                .addProperty("Action Type", cardTypeTitle)
                .addProperty("Action Path", cardActionPath)
                .build();
    }

    /**
     * @see FeedItemType
     */
    public static AnalyticEvent feedCardTapped(String feedSection, String cardTag, FeedItemType type, String cardTypeTitle, String cardTitle, String cardTrackingId, String cardActionItemTitle, String cardActionTypeTitle, String cardActionPath, int position) {
        // Adds Format, taken from cardTypeTitle, and the one-based Position to the action fields.
        // In this signature cardTypeTitle comes before cardTitle, unlike feedCardSeen, so callers
        // must match arguments by position carefully.
        return AnalyticEvent.builder("Feed Card Tapped")
                .addProperty("App", feedSection)
                .addProperty("Tag", cardTag)
                .addProperty("Type", type.name())
                .addProperty("Format", cardTypeTitle)
                .addProperty("Title", cardTitle)
                .addProperty("Tracking ID", cardTrackingId)
                .addProperty("Action ID", cardActionItemTitle)
                .addProperty("Action Type", cardActionTypeTitle)
                .addProperty("Action Path", cardActionPath)
                .addProperty("Position", String.valueOf(position + 1))
                .build();
    }

    /**
     * @see FeedItemType
     */
    public static AnalyticEvent feedCardViewed(String feedSection, String cardTag, FeedItemType type, String cardTitle, String cardTrackingId, int position, String cardKey, String cardLabel) {
        // cardKey is sent as Page and cardLabel as Label; Position again adds one, so index 4 is
        // reported as "5".
        return AnalyticEvent.builder("Feed Card Viewed")
                .addProperty("App", feedSection)
                .addProperty("Tag", cardTag)
                .addProperty("Type", type.name())
                .addProperty("Title", cardTitle)
                .addProperty("Tracking ID", cardTrackingId)
                .addProperty("Position", String.valueOf(position + 1))
                .addProperty("Page", cardKey)
                .addProperty("Label", cardLabel)
                .build();
    }

    /**
     * @see FeedItemType
     */
    public static AnalyticEvent feedFanPulseTapped(String cardTag, FeedItemType type, String cardTitle, String cardTrackingId, String cardActionItemTitle, String cardActionTypeTitle, String cardActionPath) {
        // Carries the same action fields as the details-action event but has no App property,
        // because no feed section is passed in.
        return AnalyticEvent.builder("Feed Fan Pulse Tapped")
                .addProperty("Tag", cardTag)
                .addProperty("Type", type.name())
                .addProperty("Title", cardTitle)
                .addProperty("Tracking ID", cardTrackingId)
                .addProperty("Action ID", cardActionItemTitle)
                .addProperty("Action Type", cardActionTypeTitle)
                .addProperty("Action Path", cardActionPath)
                .build();
    }

    public static AnalyticEvent feedCollapsedGameCardTicketTapped(String gameId) {
        // Only the game ID is attached; the event name alone marks the ticket tap on a collapsed
        // card.
        return AnalyticEvent.builder("Feed Collapsed Game Card Ticket Tapped")
                .addProperty("Game ID", gameId)
                .build();
    }

    public static AnalyticEvent gameQuestionParticipate(String questionId, String questionTitle, String questionType, String answerId, String answerTitle, String trackingId) {
        // All six values are caller-supplied strings passed through as given. Unlike
        // gameQuestionAnswered, it takes no PromoType, so its event name is fixed.
        return AnalyticEvent.builder("Game Question Participate")
                .addProperty("Question ID", questionId)
                .addProperty("Question Title", questionTitle)
                .addProperty("Question Type", questionType)
                .addProperty("Answer ID", answerId)
                .addProperty("Answer Title", answerTitle)
                .addProperty("Tracking ID", trackingId)
                .build();
    }

    public static AnalyticEvent gameQuestionSeen(QuizQuestion question, PromoType type) {
        String eventName;
        // The promo type picks the event name: each of the three named types gets its own name,
        // and any other constant reaches the default branch. type must be non-null, because a
        // switch on a null enum throws.
        switch (type) {
            case RENDEZ_VOUS_CLUB1909:
                eventName = "Games Rendez Vous Question Seen";
                break;
            case SURPRISE:
                eventName = "Games Surprise Question Seen";
                break;
            case SURVEY:
                eventName = "Games Survey Question Seen";
                break;
            // Any other promo type still builds an event, under the default name set here, with
            // the question's ID and title.
            default:
                eventName = "";
                break;
        }
        return AnalyticEvent.builder(eventName)
                .addProperty("Question ID", question.getId())
                .addProperty("Question Title", question.getTitle())
                .build();
    }

    public static AnalyticEvent gameQuestionAnswered(String challengeId, QuizQuestion question, PromoType type, String answerId, String answerTitle) {
        String eventName;
        String rewardType;
        // One switch picks both the event name and the reward type, so they always stay paired.
        // For example, SURPRISE gives "Games Surprise Question Answered" with Reward Type
        // "Points".
        switch (type) {
            case RENDEZ_VOUS_CLUB1909:
                eventName = "Games Rendez Vous Question Answered";
                rewardType = "Pool";
                break;
            case SURPRISE:
                eventName = "Games Surprise Question Answered";
                rewardType = "Points";
                break;
            case SURVEY:
                eventName = "Games Survey Question Answered";
                rewardType = "Survey";
                break;
            default:
                eventName = "";
                rewardType = "";
                break;
        }
        // answerId is sent under Answer State and answerTitle under Answer Value. The sequential
        // ID goes through sequentialIdToString, so a null ID becomes an empty string and 3 becomes
        // "3".
        return AnalyticEvent.builder(eventName)
                .addProperty("Challenge ID", challengeId)
                .addProperty("Question ID", question.getId())
                .addProperty("Question Title", question.getTitle())
                .addProperty("Answer State", answerId)
                .addProperty("Sequential ID", sequentialIdToString(question.getSequentialId()))
                .addProperty("Answer Value", answerTitle)
                .addProperty("Reward Type", rewardType)
                .build();
    }

    public static AnalyticEvent gamesSurveyQuestionAnswered(Participation participation) {
        // getAnswer() is checked before each read, so a participation with no answer still yields
        // an event with both answer fields empty; the question itself must be present, because it
        // is read without a check.
        String answerId = participation.getAnswer() == null ? "" : participation.getAnswer().getId();
        String answerTitle = participation.getAnswer() != null ? participation.getAnswer().getLabel() : "";
        return AnalyticEvent.builder("Games Survey Question Answered")
                .addProperty("Question ID", participation.getQuestion().getId())
                .addProperty("Question Title", participation.getQuestion().getTitle())
                .addProperty("Answer ID", answerId)
                .addProperty("Answer Title", answerTitle)
                .build();
    }

    public static AnalyticEvent gamesEvneRexParticipated(ChallengeProgress challengeProgress) {
        LoyaltyChallenge challenge = challengeProgress.getChallenge();
        // A null participation count is read as 0, and the streak check below uses that defaulted
        // value.
        int participationsCount = challengeProgress.getParticipationsCount() == null ? 0 : challengeProgress.getParticipationsCount();
        // Streak Completed compares the maximum with the defaulted count. With a maximum of 5, a
        // count of 5 sends "true", and a count of 3 or null sends "false". Game Type is the fixed
        // text "Video Reward".
        return AnalyticEvent.builder("Games Habs Power-Up! Played")
                .addProperty("Date", IsoDates.formatUtc(challenge.getDate()))
                .addProperty("Participation Number", String.valueOf(participationsCount))
                .addProperty("Game Type", "Video Reward")
                .addProperty("Total Possible Participation Number", String.valueOf(challenge.getMaxParticipations()))
                .addProperty("Streak Completed", String.valueOf(challenge.getMaxParticipations() == participationsCount))
                .addProperty("Base Points", String.valueOf(challenge.getBaseLoyaltyPoints()))
                .build();
    }

    /**
     * The three preroll methods for this challenge share the Challenge ID property, so their
     * start, error and end events can be joined on it.
     */
    public static AnalyticEvent gamesEvneRexPrerollStarted(String challengeId) {
        return AnalyticEvent.builder("Games Daily Viewing Preroll Started")
                .addProperty("Challenge ID", challengeId)
                .build();
    }

    public static AnalyticEvent gamesEvneRexPrerollError(String challengeId, String cause) {
        return AnalyticEvent.builder("Games Daily Viewing Preroll Error")
                .addProperty("Challenge ID", challengeId)
                .addProperty("Cause", cause)
                .build();
    }

    public static AnalyticEvent gamesEvneRexPrerollCompleted(String challengeId, boolean isComplete) {
        // One method covers both endings: isComplete true gives the Completed name and false gives
        // the Aborted name, with the same single property.
        String eventName = isComplete ? "Games Daily Viewing Preroll Completed" : "Games Daily Viewing Preroll Aborted";
        return AnalyticEvent.builder(eventName)
                .addProperty("Challenge ID", challengeId)
                .build();
    }

    /**
     * The article events from here through newsArticleClosed send the same five article fields,
     * with the publish date formatted by IsoDates.formatUtc. This one adds the user locale string
     * as given, and the article must be non-null.
     */
    public static AnalyticEvent newsArticleSeen(GraphNewsArticle article, String userLocale) {
        return AnalyticEvent.builder("News Article Seen")
                .addProperty("Article ID", article.getId())
                .addProperty("Title", article.getTitle())
                .addProperty("Author", article.getAuthor())
                .addProperty("Date", IsoDates.formatUtc(article.getPublishedAt()))
                .addProperty("External ID", article.getTrackingId())
                .addProperty("User Locale", userLocale)
                .build();
    }

    /**
     * Carries the shared article fields plus the opened URL.
     */
    public static AnalyticEvent newsArticleUrlOpened(GraphNewsArticle article, String uri) {
        return AnalyticEvent.builder("News Article URL Opened")
                .addProperty("Article ID", article.getId())
                .addProperty("Title", article.getTitle())
                .addProperty("Author", article.getAuthor())
                .addProperty("Date", IsoDates.formatUtc(article.getPublishedAt()))
                .addProperty("External ID", article.getTrackingId())
                .addProperty("URL", uri)
                .build();
    }

    /**
     * Same properties as newsArticleUrlOpened; only the event name differs.
     */
    public static AnalyticEvent newsArticleTwitterDeeplinkOpened(GraphNewsArticle article, String uri) {
        return AnalyticEvent.builder("News Article Twitter Deeplink Opened")
                .addProperty("Article ID", article.getId())
                .addProperty("Title", article.getTitle())
                .addProperty("Author", article.getAuthor())
                .addProperty("Date", IsoDates.formatUtc(article.getPublishedAt()))
                .addProperty("External ID", article.getTrackingId())
                .addProperty("URL", uri)
                .build();
    }

    /**
     * Adds the tapped video's ID after the shared article fields.
     */
    public static AnalyticEvent newsArticleVideoTapped(GraphNewsArticle article, String videoId) {
        return AnalyticEvent.builder("News Article Video Tapped")
                .addProperty("Article ID", article.getId())
                .addProperty("Title", article.getTitle())
                .addProperty("Author", article.getAuthor())
                .addProperty("Date", IsoDates.formatUtc(article.getPublishedAt()))
                .addProperty("External ID", article.getTrackingId())
                .addProperty("Video ID", videoId)
                .build();
    }

    public static AnalyticEvent newsArticleImageTapped(GraphNewsArticle article, String photoId) {
        // Title and author pass through HtmlUtils.decodeHtmlEntities here, as in
        // newsArticleClosed, while the other article events send them as stored.
        return AnalyticEvent.builder("News Article Image Tapped")
                .addProperty("Article ID", article.getId())
                .addProperty("Title", HtmlUtils.decodeHtmlEntities(article.getTitle()))
                .addProperty("Author", HtmlUtils.decodeHtmlEntities(article.getAuthor()))
                .addProperty("Date", IsoDates.formatUtc(article.getPublishedAt()))
                .addProperty("External ID", article.getTrackingId())
                .addProperty("Photo ID", photoId)
                .build();
    }

    /**
     * Adds the YouTube video ID after the shared article fields, with title and author sent as
     * stored.
     */
    public static AnalyticEvent newsArticleYouTubeVideoPlayed(GraphNewsArticle article, String youTubeId) {
        return AnalyticEvent.builder("News Article YouTube Video Played")
                .addProperty("Article ID", article.getId())
                .addProperty("Title", article.getTitle())
                .addProperty("Author", article.getAuthor())
                .addProperty("Date", IsoDates.formatUtc(article.getPublishedAt()))
                .addProperty("External ID", article.getTrackingId())
                .addProperty("YouTube ID", youTubeId)
                .build();
    }

    public static AnalyticEvent newsArticleClosed(GraphNewsArticle article, String closeSource, int percentCompleted, String userLocale) {
        // Reports how the article was closed and how far the reader got. percentCompleted is sent
        // as the integer's decimal text with no clamping, unlike the video helper, so 75 becomes
        // "75".
        return AnalyticEvent.builder("News Article Closed")
                .addProperty("Article ID", article.getId())
                .addProperty("Title", HtmlUtils.decodeHtmlEntities(article.getTitle()))
                .addProperty("Author", HtmlUtils.decodeHtmlEntities(article.getAuthor()))
                .addProperty("Date", IsoDates.formatUtc(article.getPublishedAt()))
                .addProperty("External ID", article.getTrackingId())
                .addProperty("News Close Source", closeSource)
                .addProperty("Percentage Completed", String.valueOf(percentCompleted))
                .addProperty("User Locale", userLocale)
                .build();
    }

    /**
     * Sends only the article ID and the NavigationSource name, for example "HOME_FEED".
     */
    public static AnalyticEvent newsNavigateToArticle(String articleId, NavigationSource source) {
        return AnalyticEvent.builder("News Navigate To Article")
                .addProperty("Article ID", articleId)
                .addProperty("Source", source.name())
                .build();
    }

    /**
     * The onboarding events from here up to onboardingNotificationsAnswered carry no properties,
     * so each step is told apart only by its event name.
     */
    public static AnalyticEvent onboardingStarted() {
        return AnalyticEvent.builder("Onboarding Started").build();
    }

    public static AnalyticEvent onboardingFeedDisplayed() {
        return AnalyticEvent.builder("Onboarding Feed Displayed").build();
    }

    public static AnalyticEvent onboardingSeldeZaDisplayed() {
        return AnalyticEvent.builder("Onboarding Play By Play Displayed").build();
    }

    public static AnalyticEvent onboardingClub1909Login() {
        return AnalyticEvent.builder("Onboarding Club 1909 Login").build();
    }

    public static AnalyticEvent onboardingClub1909Skipped() {
        return AnalyticEvent.builder("Onboarding Club 1909 Skipped").build();
    }

    public static AnalyticEvent onboardingClub1909SignUp() {
        return AnalyticEvent.builder("Onboarding Club 1909 Sign Up").build();
    }

    public static AnalyticEvent onboardingCentreBellDisplayed() {
        return AnalyticEvent.builder("Onboarding Centre Bell Displayed").build();
    }

    public static AnalyticEvent onboardingTicketmasterLogin() {
        return AnalyticEvent.builder("Onboarding Ticketmaster Login").build();
    }

    public static AnalyticEvent onboardingTicketmasterSkipped() {
        return AnalyticEvent.builder("Onboarding Ticketmaster Skipped").build();
    }

    /**
     * The answer picks between two event names rather than adding a property: true gives Accepted
     * and false gives Skipped.
     */
    public static AnalyticEvent onboardingNotificationsAnswered(boolean accepted) {
        String eventName = accepted ? "Onboarding Notifications Accepted" : "Onboarding Notifications Skipped";
        return AnalyticEvent.builder(eventName).build();
    }

    /**
     * Uses the same accepted-or-skipped naming as the notifications answer, for the analytics
     * question.
     */
    public static AnalyticEvent onboardingAnalyticsAnswered(boolean accepted) {
        String eventName = accepted ? "Onboarding Analytics Accepted" : "Onboarding Analytics Skipped";
        return AnalyticEvent.builder(eventName).build();
    }

    /**
     * The four portal events that follow have no properties; only the name tells them apart.
     */
    public static AnalyticEvent club1909RegisterOpened() {
        return AnalyticEvent.builder("Club 1909 Register Opened").build();
    }

    public static AnalyticEvent club1909AboutOpened() {
        return AnalyticEvent.builder("Club 1909 About Opened").build();
    }

    public static AnalyticEvent club1909PortalOpened() {
        return AnalyticEvent.builder("Club 1909 Portal Opened").build();
    }

    public static AnalyticEvent club1909LoginPortalOpened() {
        return AnalyticEvent.builder("Club 1909 Login Portal Opened").build();
    }

    /**
     * errorDetail goes under Extra and the email string under Email, both unchanged.
     */
    public static AnalyticEvent club1909UnsuccessfulLogin(String errorDetail, String email) {
        return AnalyticEvent.builder("Club1909 Unsuccessful Login")
                .addProperty("Email", email)
                .addProperty("Extra", errorDetail)
                .build();
    }
    
    /**
     * The standings events pass caller strings straight through; only the sort event derives a
     * value.
     */
    public static AnalyticEvent teamStandingsSectionViewed(String sectionName) {
        return AnalyticEvent.builder("Team Standings Section Viewed")
                .addProperty("Section Name", sectionName)
                .build();
    }

    /**
     * desc true maps to "DESC" and false to "ASC", the same encoding the team and game stats sort
     * events use.
     */
    public static AnalyticEvent teamStandingsTableSorted(String columnName, boolean desc) {
        return AnalyticEvent.builder("Team Standings Table Sorted")
                .addProperty("Sort Column", columnName)
                .addProperty("Sort Order", desc ? "DESC" : "ASC")
                .build();
    }

    public static AnalyticEvent teamStandingsFormatSelected(String formatName) {
        return AnalyticEvent.builder("Team Standings Format Selected")
                .addProperty("Format Type", formatName)
                .build();
    }

    public static AnalyticEvent teamStandingsTableScrolled(String tableType) {
        return AnalyticEvent.builder("Team Standings Table Scrolled")
                .addProperty("Table Name", tableType)
                .build();
    }

    /**
     * The two-way choice is encoded as text: true sends "Regular Season" and false sends
     * "Playoffs".
     */
    public static AnalyticEvent teamStatsFormatSelected(boolean regularSeason) {
        return AnalyticEvent.builder("Team Stats Format Selected")
                .addProperty("Format Type", regularSeason ? "Regular Season" : "Playoffs")
                .build();
    }

    /**
     * The sort column comes from playerStat.analyticsName(), so the reported column is that stat's
     * analytics label, not its enum name.
     */
    public static AnalyticEvent teamStatsTableSorted(PlayerStat playerStat, boolean desc, String tableType) {
        return AnalyticEvent.builder("Team Stats Table Sorted")
                .addProperty("Sort Column", playerStat.analyticsName())
                .addProperty("Table Name", tableType)
                .addProperty("Sort Order", desc ? "DESC" : "ASC")
                .build();
    }

    /**
     * content is sent under Extra and email under Token.
     */
    public static AnalyticEvent userPasswordResetError(String content, String email) {
        return AnalyticEvent.builder("User Password Reset Error")
                .addProperty("Token", email)
                .addProperty("Extra", content)
                .build();
    }

    public static AnalyticEvent userPasswordResetRequest() {
        return AnalyticEvent.builder("User Password Reset Request").build();
    }

    /**
     * Adds only the cause, under Extra, the key the other error events also use for detail.
     */
    public static AnalyticEvent userPasswordResetRequestError(String cause) {
        return AnalyticEvent.builder("User Password Reset Request Error")
                .addProperty("Extra", cause)
                .build();
    }

    public static AnalyticEvent userPasswordResetSuccess() {
        return AnalyticEvent.builder("User Password Reset Success").build();
    }

    /**
     * The player events read the same five player fields. Position is sent as
     * getPosition().getKey(), so the player must have a position, and the section is the
     * PlayerSection constant's name.
     */
    public static AnalyticEvent playerSectionSeen(Player2 player, PlayerSection playerSection) {
        return AnalyticEvent.builder("Player Section Seen")
                .addProperty("Player ID", player.getId())
                .addProperty("Name", player.getFullName())
                .addProperty("Number", player.getNumberInString())
                .addProperty("Position", player.getPosition().getKey())
                .addProperty("External ID", player.getTrackingId())
                .addProperty("Section Name", playerSection.name())
                .build();
    }

    /**
     * The video events share Video ID, Title, Channel, External ID and Source; clip fills External
     * ID and tab fills Source.
     */
    public static AnalyticEvent videoGoToFullscreen(String id, String name, String channel, String clip, String tab) {
        return AnalyticEvent.builder("Video Go To Fullscreen")
                .addProperty("Video ID", id)
                .addProperty("Title", name)
                .addProperty("Channel", channel)
                .addProperty("External ID", clip)
                .addProperty("Source", tab)
                .build();
    }

    /**
     * stateTime is the playback position as a long, sent unchanged. stopPercent is a fraction
     * turned into a whole percentage by percentageCompleted, so 0.5 becomes "50".
     */
    public static AnalyticEvent videoStarted(String id, String name, String channel, String clip, long stateTime, double stopPercent, boolean muted, String tab) {
        return AnalyticEvent.builder("Video Started")
                .addProperty("Video ID", id)
                .addProperty("Title", name)
                .addProperty("Channel", channel)
                .addProperty("External ID", clip)
                .addProperty("Current Position", String.valueOf(stateTime))
                .addProperty("Percentage Completed", percentageCompleted(stopPercent))
                .addProperty("Muted", String.valueOf(muted))
                .addProperty("Source", tab)
                .build();
    }

    /**
     * Carries the five shared video fields with no playback state.
     */
    public static AnalyticEvent videoAutoplayTriggered(String id, String name, String channel, String clip, String tab) {
        return AnalyticEvent.builder("Video Autoplay Triggered")
                .addProperty("Video ID", id)
                .addProperty("Title", name)
                .addProperty("Channel", channel)
                .addProperty("External ID", clip)
                .addProperty("Source", tab)
                .build();
    }

    /**
     * Has the same properties as videoStarted under the stopped name; fractions above 1 are
     * reported as "100" and those below 0 as "0".
     */
    public static AnalyticEvent videoStopped(String id, String name, String channel, String clip, long stateTime, double stopPercent, boolean muted, String tab) {
        return AnalyticEvent.builder("Video Stopped")
                .addProperty("Video ID", id)
                .addProperty("Title", name)
                .addProperty("Channel", channel)
                .addProperty("External ID", clip)
                .addProperty("Current Position", String.valueOf(stateTime))
                .addProperty("Percentage Completed", percentageCompleted(stopPercent))
                .addProperty("Muted", String.valueOf(muted))
                .addProperty("Source", tab)
                .build();
    }

    public static AnalyticEvent videoTagTapped(String id, NamedValue tag, NamedValue tagSource, String tab) {
        AnalyticEvent.Builder builder = AnalyticEvent.builder("Video Tag Tapped");
        builder.addProperty("Video ID", id);
        builder.addProperty("Tag Value", tag.getValue());
        builder.addProperty("Tag Type", tag.getType());
        // The source tag pair is added only when tagSource is non-null, so events without one lack
        // both keys; tag itself must be non-null.
        if (tagSource != null) {
            builder.addProperty("Source Tag Value", tagSource.getValue());
            builder.addProperty("Source Tag Type", tagSource.getType());
        }
        builder.addProperty("Source", tab);
        return builder.build();
    }

    /**
     * Sends the video ID with the NavigationSource name.
     */
    public static AnalyticEvent videosNavigateToPlayer(String videoId, NavigationSource source) {
        return AnalyticEvent.builder("Videos Navigate To Player")
                .addProperty("Video ID", videoId)
                .addProperty("Source", source.name())
                .build();
    }

    /**
     * Same shape as videosNavigateToPlayer, keyed by player ID.
     */
    public static AnalyticEvent playerSelected(String playerId, NavigationSource source) {
        return AnalyticEvent.builder("Player Selected")
                .addProperty("Player ID", playerId)
                .addProperty("Source", source.name())
                .build();
    }

    /**
     * Carries the five shared player fields with no section.
     */
    public static AnalyticEvent playerViewed(Player2 player) {
        return AnalyticEvent.builder("Player Viewed")
                .addProperty("Player ID", player.getId())
                .addProperty("Name", player.getFullName())
                .addProperty("Number", player.getNumberInString())
                .addProperty("Position", player.getPosition().getKey())
                .addProperty("External ID", player.getTrackingId())
                .build();
    }

    /**
     * Sends the PlayerPosition constant's name as Section Name.
     */
    public static AnalyticEvent rosterSectionSeen(PlayerPosition playerPosition) {
        return AnalyticEvent.builder("Roster Section Seen")
                .addProperty("Section Name", playerPosition.name())
                .build();
    }

    /**
     * attribute is sent unchanged as the scroll direction.
     */
    public static AnalyticEvent rosterPlayersSwiped(String attribute) {
        return AnalyticEvent.builder("Roster Players Swiped")
                .addProperty("Scroll Direction", attribute)
                .build();
    }

    public static AnalyticEvent teamStatsTableScrolled(String tableName) {
        return AnalyticEvent.builder("Team Stats Table Scrolled")
                .addProperty("Table Name", tableName)
                .build();
    }

    /**
     * target is sent as the player ID.
     */
    public static AnalyticEvent teamStatsNavigateToPlayer(String target) {
        return AnalyticEvent.builder("Team Stats Navigate To Player")
                .addProperty("Player ID", target)
                .build();
    }

    /**
     * Sends the shared player fields plus the handle from getTwitterHandle().
     */
    public static AnalyticEvent playerDetailsTwitterLinkPressed(Player2 player) {
        return AnalyticEvent.builder("Player Details Twitter Link Pressed")
                .addProperty("Player ID", player.getId())
                .addProperty("Name", player.getFullName())
                .addProperty("Number", player.getNumberInString())
                .addProperty("Position", player.getPosition().getKey())
                .addProperty("External ID", player.getTrackingId())
                .addProperty("Twitter Handle", player.getTwitterHandle())
                .build();
    }

    /**
     * selection here, and orientation in the next event, fill Table Name alongside the shared
     * player fields, so both events have the same set of keys.
     */
    public static AnalyticEvent playerDetailsStatsTypeChanged(Player2 player, String selection) {
        return AnalyticEvent.builder("Player Details Stats Type Changed")
                .addProperty("Player ID", player.getId())
                .addProperty("Name", player.getFullName())
                .addProperty("Number", player.getNumberInString())
                .addProperty("Position", player.getPosition().getKey())
                .addProperty("Table Name", selection)
                .addProperty("External ID", player.getTrackingId())
                .build();
    }

    public static AnalyticEvent playerDetailsStatsScrolled(Player2 player, String orientation) {
        return AnalyticEvent.builder("Player Details Stats Scrolled")
                .addProperty("Player ID", player.getId())
                .addProperty("Name", player.getFullName())
                .addProperty("Number", player.getNumberInString())
                .addProperty("Position", player.getPosition().getKey())
                .addProperty("Table Name", orientation)
                .addProperty("External ID", player.getTrackingId())
                .build();
    }

    /**
     * Only the game ID is sent, under the Game Coverage Displayed name.
     */
    public static AnalyticEvent pelteVoDisplayed(String gameId) {
        return AnalyticEvent.builder("Game Coverage Displayed")
                .addProperty("Game ID", gameId)
                .build();
    }

    public static AnalyticEvent gameSummaryDisplayed(String gameId) {
        return AnalyticEvent.builder("Game Summary Displayed")
                .addProperty("Game ID", gameId)
                .build();
    }

    /**
     * Reads type and status by name() and reads both team codes, so the game, its type, its status
     * and both teams must be non-null. secondes is sent as text, so 95 becomes "95".
     */
    public static AnalyticEvent gameClosed(Game2 game, int secondes) {
        return AnalyticEvent.builder("Game Closed")
                .addProperty("Game ID", game.getId())
                .addProperty("External ID", game.getTrackingId())
                .addProperty("Date", IsoDates.formatUtc(game.getStartsAt()))
                .addProperty("Location", game.getLocation())
                .addProperty("Game Type", game.getType().name())
                .addProperty("Home Team Code", game.getHomeTeam().getCode())
                .addProperty("Away Team Code", game.getAwayTeam().getCode())
                .addProperty("Status", game.getStatus().name())
                .addProperty("Time Spent Seconds", String.valueOf(secondes))
                .build();
    }

    /**
     * gameFromId fills Origin Game ID and gameToId fills Destination Game ID.
     */
    public static AnalyticEvent gameRelatedGameTapped(String gameFromId, String gameToId) {
        return AnalyticEvent.builder("Game Related Game Tapped")
                .addProperty("Origin Game ID", gameFromId)
                .addProperty("Destination Game ID", gameToId)
                .build();
    }

    public static AnalyticEvent gameRelatedGamesSwiped(String gameFromId) {
        return AnalyticEvent.builder("Game Related Games Swiped")
                .addProperty("Origin Game ID", gameFromId)
                .build();
    }

    /**
     * currentGame fills Game ID and previousGame fills Origin Game ID.
     */
    public static AnalyticEvent gameDisplayed(String currentGame, String previousGame) {
        return AnalyticEvent.builder("Game Displayed")
                .addProperty("Game ID", currentGame)
                .addProperty("Origin Game ID", previousGame)
                .build();
    }

    /**
     * Game ID and tracking ID come from the game object, whereas the next game stats events take
     * them as separate strings.
     */
    public static AnalyticEvent gameStatsBoxScoreViewed(Game2 game) {
        return AnalyticEvent.builder("Game Stats Box Score Viewed")
                .addProperty("Game ID", game.getId())
                .addProperty("Tracking ID", game.getTrackingId())
                .build();
    }

    /**
     * eventId is sent as Game ID and externalId as Tracking ID, here and in the two events that
     * follow.
     */
    public static AnalyticEvent gameStatsPlayersViewed(String eventId, String externalId, String tableType) {
        return AnalyticEvent.builder("Game Stats Players Viewed")
                .addProperty("Game ID", eventId)
                .addProperty("Tracking ID", externalId)
                .addProperty("Table Name", tableType)
                .build();
    }

    public static AnalyticEvent gameStatsPlayersTeamChanged(String eventId, String externalId, String teamChange) {
        return AnalyticEvent.builder("Game Stats Players Team Changed")
                .addProperty("Game ID", eventId)
                .addProperty("Tracking ID", externalId)
                .addProperty("Team Code", teamChange)
                .build();
    }

    /**
     * Uses the same analyticsName() column and DESC/ASC encoding as teamStatsTableSorted; goalies
     * fills Table Name.
     */
    public static AnalyticEvent gameStatsPlayersSorted(String eventId, String externalId, PlayerStat stat, boolean desc, String goalies) {
        return AnalyticEvent.builder("Game Stats Players Sorted")
                .addProperty("Game ID", eventId)
                .addProperty("Table Name", goalies)
                .addProperty("Tracking ID", externalId)
                .addProperty("Sort Column", stat.analyticsName())
                .addProperty("Sort Order", desc ? "DESC" : "ASC")
                .build();
    }

    /**
     * Only the scroll orientation is sent, with no game ID.
     */
    public static AnalyticEvent gameStatsPlayersScrolled(String orientation) {
        return AnalyticEvent.builder("Game Stats Players Scrolled")
                .addProperty("Table Name", orientation)
                .build();
    }

    public static AnalyticEvent gameSeldeZaDisplayed(String gameId) {
        return AnalyticEvent.builder("Game Play By Play Displayed")
                .addProperty("Game ID", gameId)
                .build();
    }

    /**
     * The three on-the-fly button events send the game ID and the GameFeedType constant's name as
     * Screen Name; gameFeedType must be non-null.
     */
    public static AnalyticEvent onTheFlyInformationButtonTapped(String gameId, GameFeedType gameFeedType) {
        return AnalyticEvent.builder("On The Fly Information Button Tapped")
                .addProperty("Game ID", gameId)
                .addProperty("Screen Name", gameFeedType.name())
                .build();
    }

    public static AnalyticEvent onTheFlyParticipateButtonTapped(String gameId, GameFeedType gameFeedType) {
        return AnalyticEvent.builder("On The Fly Participate Button Tapped")
                .addProperty("Game ID", gameId)
                .addProperty("Screen Name", gameFeedType.name())
                .build();
    }

    public static AnalyticEvent onTheFlySubscribeButtonTapped(String gameId, GameFeedType gameFeedType) {
        return AnalyticEvent.builder("On The Fly Subscribe Button Tapped")
                .addProperty("Game ID", gameId)
                .addProperty("Screen Name", gameFeedType.name())
                .build();
    }

    /**
     * Appends a percent sign to the integer without clamping it, so 40 becomes "40%".
     */
    public static AnalyticEvent gameSeldeZaQuickScroll(String gameId, int percentageCompleted) {
        return AnalyticEvent.builder("Game Play By Play Quick Scroll")
                .addProperty("Game ID", gameId)
                .addProperty("Position", percentageCompleted + "%")
                .build();
    }

    public static AnalyticEvent ticketPromotionLinkOpened(String eventId, ItemInfo cta) {
        // An event ID that passes StringUtils.isNotEmpty marks a regular event and is sent as is.
        // Otherwise the event is a promo, and its ID comes from cta.
        String eventType = StringUtils.isNotEmpty(eventId) ? "Regular" : "Promo";
        // With no cta, the promo ID is a single space. For example, eventId null with a cta whose
        // tracking ID is "abc" gives Event ID "abc" and Event Type "Promo".
        String shortlink = cta != null ? cta.getTrackingId() : " ";
        // eventId is replaced only in the promo case. ticketPromotionViewed and ticketBuyTapped
        // repeat the same choice, so a change to the rule needs all three updated.
        eventId = eventType.equals("Regular") ? eventId : shortlink;
        return AnalyticEvent.builder("Ticket Promotion Link Opened")
                .addProperty("Event ID", eventId)
                .addProperty("Event Type", eventType)
                .build();
    }

    public static AnalyticEvent ticketPromotionViewed(String eventId, ItemInfo cta) {
        // Applies the same regular-or-promo choice as ticketPromotionLinkOpened, under the viewed
        // name.
        String eventType = StringUtils.isNotEmpty(eventId) ? "Regular" : "Promo";
        String shortlink = cta != null ? cta.getTrackingId() : " ";
        eventId = eventType.equals("Regular") ? eventId : shortlink;
        return AnalyticEvent.builder("Ticket Promotion Viewed")
                .addProperty("Event ID", eventId)
                .addProperty("Event Type", eventType)
                .build();
    }

    public static AnalyticEvent ticketBuyTapped(String eventId, ItemInfo cta, String source) {
        String eventType = StringUtils.isNotEmpty(eventId) ? "Regular" : "Promo";
        // States the same rule with if blocks: a non-empty eventId keeps Regular, and otherwise
        // cta's tracking ID, or a single space when cta is null, replaces it.
        if (!eventType.equals("Regular")) {
            if (cta != null) {
                eventId = cta.getTrackingId();
            } else {
                eventId = " ";
            }
        }
        // source is sent as Origin after the derived ID and type.
        return AnalyticEvent.builder("Ticket Buy Tapped")
                .addProperty("Event ID", eventId)
                .addProperty("Event Type", eventType)
                .addProperty("Origin", source)
                .build();
    }

    /**
     * month is passed as given and action as the InteractionMode constant's name.
     */
    public static AnalyticEvent calendarMonthViewed(String month, InteractionMode action) {
        return AnalyticEvent.builder("Calendar Month Viewed")
                .addProperty("Month", month)
                .addProperty("Action", action.name())
                .build();
    }

    /**
     * The three calendar header events send only the game's ID, so game must be non-null.
     */
    public static AnalyticEvent calendarHeaderTicketsButtonTapped(Game2 game) {
        return AnalyticEvent.builder("Calendar Header Tickets Button Tapped")
                .addProperty("Game ID", game.getId())
                .build();
    }

    public static AnalyticEvent calendarHeaderPregameButtonTapped(Game2 game) {
        return AnalyticEvent.builder("Calendar Header Pregame Button Tapped")
                .addProperty("Game ID", game.getId())
                .build();
    }

    public static AnalyticEvent calendarHeaderResultsButtonTapped(Game2 game) {
        return AnalyticEvent.builder("Calendar Header Results Button Tapped")
                .addProperty("Game ID", game.getId())
                .build();
    }

    /**
     * startsAt is supplied by the caller rather than read from the event, and it is formatted by
     * IsoDates.formatUtc.
     */
    public static AnalyticEvent specialEventViewed(Date startsAt, Event2 event) {
        return AnalyticEvent.builder("Special Event Viewed")
                .addProperty("Event ID", event.getId())
                .addProperty("Date", IsoDates.formatUtc(startsAt))
                .addProperty("Name", event.getName())
                .build();
    }

    /**
     * link is sent under Event ID.
     */
    public static AnalyticEvent specialEventMoreInfoTapped(String link) {
        return AnalyticEvent.builder("Special Event More Info Tapped")
                .addProperty("Event ID", link)
                .build();
    }

    /**
     * cta must be non-null here, because its tracking ID is read without a check, unlike in the
     * ticket promotion events; that ID is sent as Event Type.
     */
    public static AnalyticEvent gamePromotionalEventViewed(Game2 game, ItemInfo cta) {
        return AnalyticEvent.builder("Game Promotional Event Viewed")
                .addProperty("Date", IsoDates.formatUtc(game.getStartsAt()))
                .addProperty("External ID", game.getTrackingId())
                .addProperty("Game ID", game.getId())
                .addProperty("Game Type", game.getType().name())
                .addProperty("Event Type", cta.getTrackingId())
                .build();
    }

    /**
     * eventId fills Game ID.
     */
    public static AnalyticEvent predictorPrerollStarted(String eventId) {
        return AnalyticEvent.builder("Predictor Preroll Started")
                .addProperty("Game ID", eventId)
                .build();
    }

    /**
     * msg is sent as the game ID and error as the cause.
     */
    public static AnalyticEvent predictorPrerollError(String msg, String error) {
        return AnalyticEvent.builder("Predictor Preroll Error")
                .addProperty("Game ID", msg)
                .addProperty("Cause", error)
                .build();
    }

    public static AnalyticEvent predictorPrerollCompleted(String msg, boolean error) {
        // The boolean chooses between the two names, true for Completed and false for Aborted, and
        // only the game ID is attached.
        String eventTitle = error ? "Predictor Preroll Completed" : "Predictor Preroll Aborted";
        return AnalyticEvent.builder(eventTitle)
                .addProperty("Game ID", msg)
                .build();
    }

    /**
     * The ID is the predictor game's id() turned into text by String.valueOf, and the title is
     * read from the same game object.
     */
    public static AnalyticEvent predictorAnswered(PredictorBase predictor) {
        return AnalyticEvent.builder("Predictor Answered")
                .addProperty("Predictor ID", String.valueOf(predictor.getGame().id()))
                .addProperty("Predictor Title", predictor.getGame().getTitle())
                .build();
    }

    /**
     * State is "Opened" when the game's open() is true and "Close" otherwise; Answer State is
     * "Answered" whenever getResponses() is non-null, and "Unanswered" when it is null.
     */
    public static AnalyticEvent predictorOpened(PredictorBase predictor, FeedSection feedSection) {
        return AnalyticEvent.builder("Predictor Opened")
                .addProperty("Predictor ID", String.valueOf(predictor.getGame().id()))
                .addProperty("Predictor Title", predictor.getGame().getTitle())
                .addProperty("Predictor State", predictor.getGame().open() ? "Opened" : "Close")
                .addProperty("Predictor Answer State", predictor.getResponses() != null ? "Answered" : "Unanswered")
                .addProperty("Source", feedSection.name())
                .build();
    }

    /**
     * The post-game preroll events mirror the predictor ones and are keyed by game ID.
     */
    public static AnalyticEvent postGamePrerollStarted(String gameId) {
        return AnalyticEvent.builder("Post-Game Preroll Started")
                .addProperty("Game ID", gameId)
                .build();
    }

    public static AnalyticEvent postGamePrerollError(String gameId, String error) {
        return AnalyticEvent.builder("Post-Game Preroll Error")
                .addProperty("Game ID", gameId)
                .addProperty("Cause", error)
                .build();
    }

    public static AnalyticEvent postGamePrerollCompleted(String gameId, boolean error) {
        // true gives Completed and false gives Aborted, as in predictorPrerollCompleted.
        String eventTitle = error ? "Post-Game Preroll Completed" : "Post-Game Preroll Aborted";
        return AnalyticEvent.builder(eventTitle)
                .addProperty("Game ID", gameId)
                .build();
    }

    /**
     * The ID and title both come from getQuestions(), with the id turned into text.
     */
    public static AnalyticEvent gamesPostGameQuizAnswered(PostGameBase postGame) {
        return AnalyticEvent.builder("Games Post-Game Quiz Answered")
                .addProperty("Game ID", String.valueOf(postGame.getQuestions().id()))
                .addProperty("Game Title", postGame.getQuestions().getTitle())
                .build();
    }

    /**
     * Uses the same open and answered encoding as predictorOpened, applied to the quiz.
     */
    public static AnalyticEvent gamesPostGameQuizOpened(PostGameBase postGame, FeedSection feedSection) {
        return AnalyticEvent.builder("Games Post-Game Quiz Opened")
                .addProperty("Game ID", String.valueOf(postGame.getQuestions().id()))
                .addProperty("Game Title", postGame.getQuestions().getTitle())
                .addProperty("Game State", postGame.getQuestions().open() ? "Opened" : "Close")
                .addProperty("Answer State", postGame.getResponses() != null ? "Answered" : "Unanswered")
                .addProperty("Source", feedSection.name())
                .build();
    }

    /**
     * filterName is sent as Event Type.
     */
    public static AnalyticEvent ticketsListFilterTickets(String filterName) {
        return AnalyticEvent.builder("Tickets List Filter Tickets")
                .addProperty("Event Type", filterName)
                .build();
    }

    /**
     * Reports each auth state's isLoggedIn() as "true" or "false", plus the event count as text;
     * both states must be non-null.
     */
    public static AnalyticEvent ticketsListBuyTickets(BaseAuthenticationState club1909AuthState, BaseAuthenticationState ticketmasterAuthState, int totalEvents) {
        return AnalyticEvent.builder("Tickets List Buy Tickets")
                .addProperty("Club 1909 Logged In", String.valueOf(club1909AuthState.isLoggedIn()))
                .addProperty("Ticketmaster Logged In", String.valueOf(ticketmasterAuthState.isLoggedIn()))
                .addProperty("Total Events", String.valueOf(totalEvents))
                .build();
    }

    /**
     * Only the login flag of the given state is sent.
     */
    public static AnalyticEvent ticketsLoginStatusViewed(BaseAuthenticationState ticketmasterAuthState) {
        return AnalyticEvent.builder("Tickets Login Status Viewed")
                .addProperty("Ticketmaster Logged In", String.valueOf(ticketmasterAuthState.isLoggedIn()))
                .build();
    }

    /**
     * The three section events that follow have no properties; only the name differs.
     */
    public static AnalyticEvent ticketsSectionMyTicketsOpened() {
        return AnalyticEvent.builder("Tickets Section My Tickets Opened").build();
    }

    public static AnalyticEvent ticketsSectionFaqOpened() {
        return AnalyticEvent.builder("Tickets Section FAQ Opened").build();
    }

    public static AnalyticEvent ticketsSectionMobileWalletOpened() {
        return AnalyticEvent.builder("Tickets Section Mobile Wallet Opened").build();
    }

    /**
     * responded is a boxed Boolean, so a missing answer can be told apart: null is sent as
     * "Unknown", otherwise "true" or "false", and shown is always present.
     */
    public static AnalyticEvent appRatingCampaign(String campaignName, boolean shown, Boolean responded) {
        return AnalyticEvent.builder("App Rating Campaign")
                .addProperty("Name", campaignName)
                .addProperty("Shown", String.valueOf(shown))
                .addProperty("Responded", responded == null ? "Unknown" : String.valueOf(responded))
                .build();
    }

    public static AnalyticEvent ticketsSectionViewed() {
        return AnalyticEvent.builder("Tickets Section Viewed").build();
    }

    /**
     * link is sent as Title, and positionInList arrives as text, so no one-based shift is applied
     * here, unlike in the feed card events.
     */
    public static AnalyticEvent ticketsProductSeen(String link, String externalId, String positionInList) {
        return AnalyticEvent.builder("Tickets Product Seen")
                .addProperty("Title", link)
                .addProperty("Tracking ID", externalId)
                .addProperty("Position", positionInList)
                .build();
    }

    /**
     * The product events share Title and Tracking ID, filled from link and externalId.
     */
    public static AnalyticEvent ticketsProductPageViewed(String link, String externalId) {
        return AnalyticEvent.builder("Tickets Product Page Viewed")
                .addProperty("Title", link)
                .addProperty("Tracking ID", externalId)
                .build();
    }

    public static AnalyticEvent ticketsProductTapped(String link, String externalId) {
        return AnalyticEvent.builder("Tickets Product Tapped")
                .addProperty("Title", link)
                .addProperty("Tracking ID", externalId)
                .build();
    }

    public static AnalyticEvent ticketsProductLinkOpened(String link, String externalId) {
        return AnalyticEvent.builder("Tickets Product Link Opened")
                .addProperty("Title", link)
                .addProperty("Tracking ID", externalId)
                .build();
    }

    /**
     * The five checkout-flow methods only pick a name and delegate to ticketCheckoutEvent, so they
     * all carry the same base fields and the same Unique ID rule.
     */
    public static AnalyticEvent ticketSelectionStarted(TicketmasterEvent tmEvent) {
        return ticketCheckoutEvent("Ticket Selection Started", tmEvent);
    }

    public static AnalyticEvent ticketSelectionDismissed(TicketmasterEvent tmEvent) {
        return ticketCheckoutEvent("Ticket Selection Dismissed", tmEvent);
    }

    public static AnalyticEvent ticketCheckoutStarted(TicketmasterEvent tmEvent) {
        return ticketCheckoutEvent("Ticket Checkout Started", tmEvent);
    }

    public static AnalyticEvent ticketCheckoutDismissed(TicketmasterEvent tmEvent) {
        return ticketCheckoutEvent("Ticket Checkout Dismissed", tmEvent);
    }

    public static AnalyticEvent ticketCheckoutComplete(TicketmasterPurchaseEvent tmPurchase) {
        // A purchase is passed to the same helper as a plain event, and the helper detects the
        // subtype to add the purchase fields.
        return ticketCheckoutEvent("Ticket Checkout Complete", tmPurchase);
    }

    public static AnalyticEvent gameCardTapped(String gameId, String eventSource, String externalId, PlayEventType type, String eventTitle, String eventType, Team team) {
        // eventSource is sent under Date and eventType under Action ID. team may be null and is
        // then reported as "None" through teamCodeOrNone.
        return AnalyticEvent.builder("Game Card Tapped")
                .addProperty("Game ID", gameId)
                .addProperty("Date", eventSource)
                .addProperty("Tracking ID", externalId)
                .addProperty("Type", type.name())
                .addProperty("Title", eventTitle)
                .addProperty("Action ID", eventType)
                .addProperty("Team Code", teamCodeOrNone(team))
                .build();
    }

    public static AnalyticEvent gameCardSeen(String gameId, String eventSource, String externalId, PlayEventType type, String channelTitle, Team team) {
        // Sends the same fields as gameCardTapped minus Action ID, with channelTitle as Title.
        return AnalyticEvent.builder("Game Card Seen")
                .addProperty("Game ID", gameId)
                .addProperty("Date", eventSource)
                .addProperty("Tracking ID", externalId)
                .addProperty("Type", type.name())
                .addProperty("Title", channelTitle)
                .addProperty("Team Code", teamCodeOrNone(team))
                .build();
    }

    private static String teamCodeOrNone(Team team) {
        // Lets the game card events accept a missing team, sending "None" instead of a code when
        // team is null.
        return team != null ? team.getCode() : "None";
    }

    private static AnalyticEvent ticketCheckoutEvent(String eventTitle, TicketmasterEvent tmEvent) {
        AnalyticEvent.Builder builder = AnalyticEvent.builder(eventTitle);
        // Unique ID is the decimal text of Objects.hash over discovery ID, host ID, date, name and
        // attractions. Two events built from equal values therefore get the same number, which
        // ties together the selection, checkout and purchase events for one event. Null fields
        // hash as 0, so missing values do not throw here.
        builder.addProperty("Unique ID",       String.valueOf(java.util.Objects.hash(tmEvent.discoveryId(), tmEvent.hostId(), tmEvent.date(), tmEvent.name(), tmEvent.attractions())));
        builder.addProperty("Name",            tmEvent.name());
        builder.addProperty("Discovery ID",    tmEvent.discoveryId());
        builder.addProperty("Host ID",         tmEvent.hostId());
        // date() is added directly, not passed through IsoDates like the dates in the other
        // events.
        builder.addProperty("Date",            tmEvent.date());
        // The purchase fields are added only when the runtime object is the purchase subtype,
        // which is what ticketCheckoutComplete passes in.
        if (tmEvent instanceof TicketmasterPurchaseEvent) {
            TicketmasterPurchaseEvent purchaseEvent = (TicketmasterPurchaseEvent)tmEvent;
            builder.addProperty("Purchase ID",       purchaseEvent.purchaseId());
            // Money totals use Locale.US and two decimals, so 59.5 is sent as "59.50" with a dot,
            // whatever the device locale.
            builder.addProperty("Base Price Total",  String.format(Locale.US, "%.2f", purchaseEvent.basePriceTotal()));
            builder.addProperty("Grand Total",       String.format(Locale.US, "%.2f", purchaseEvent.grandTotal()));
            builder.addProperty("Currency Code",     purchaseEvent.currencyCode());
            builder.addProperty("Is Resale",         String.valueOf(purchaseEvent.isResale()));
            // Quantity and the resale flag go out as their plain String.valueOf text.
            builder.addProperty("Ticket Quantity",   String.valueOf(purchaseEvent.ticketQuantity()));
        }
        // Attractions are added last, one numbered group per entry in list order, after the list
        // passes through ListUtils.orEmpty; forEachIndexed gives each entry its zero-based index.
        com.annimon.stream.Stream.of(ListUtils.orEmpty(tmEvent.attractions())).forEachIndexed((attIndex, attraction) -> {
            addAttractionFields(builder, attIndex, attraction);
        });
        return builder.build();
    }

    private static void addAttractionFields(AnalyticEvent.Builder eventBuilder, int index, Attraction attraction) {
        // The zero-based index becomes a one-based label, so the first attraction's keys are
        // "Attraction 1 Name", "Attraction 1 Host ID" and "Attraction 1 Discovery ID".
        String i = String.valueOf(index + 1);
        eventBuilder.addProperty("Attraction " + i + " Name",          attraction.name());
        eventBuilder.addProperty("Attraction " + i + " Host ID",       attraction.hostId());
        eventBuilder.addProperty("Attraction " + i + " Discovery ID",  attraction.discoveryId());
    }

    // Clamps the fraction to [0, 1] and formats it as a whole percentage.
    private static String percentageCompleted(double stopPercent) {
        // Out-of-range fractions are pinned first: 1.3 becomes 1 and -0.2 becomes 0, while 0.456
        // is kept.
        stopPercent = stopPercent > 1.0f ? 1 : (stopPercent < 0 ? 0 : stopPercent);
        // Math.round returns a long, which %d prints without decimals, so 0.456 gives 45.6 and
        // rounds to "46", and 0.125 gives 12.5 and rounds up to "13".
        return String.format(Locale.US, "%d", Math.round(stopPercent * 100));
    }

    private static String sequentialIdToString(Integer sequentialId) {
        // A null ID becomes an empty string instead of the text "null", and 7 becomes "7".
        return sequentialId == null ? "" : String.valueOf(sequentialId);
    }
}
