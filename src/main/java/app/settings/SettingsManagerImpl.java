/*
 * Keeps the user's video quality, notification, analytics and locale settings in a PreferenceStore
 * and publishes each setting through its own EventSubject. The subject also serves as the
 * observable returned by the matching getter. start stores the session and then publishes every
 * setting's current stored value so subscribers receive initial values. Each setter writes to the
 * store first and then republishes. start must run before any locale change, because applying a
 * locale writes to the session.
 */
package app.settings;

import app.preferences.PreferenceStore;
import app.settings2.AutoplayMode;
import app.settings2.NotificationSettings;
import app.settings2.NotificationSettings2;
import app.settings2.VideoQuality;
import app.settings2.VideoSettings;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.EventSubject;
import consent.ConsentSettings;
import localization.LocalizedStringSource;
import sessions.Session;
import util.StringUtils;

import java.util.Locale;

class SettingsManagerImpl implements SettingsManager {

    private final LocalizedStringSource resources;
    private final ConsentSettings configuration;
    private final PreferenceStore preferences;

    /**
     * The getters below return these subjects directly, so subscribers observe exactly what the
     * notify methods push.
     */
    private final EventSubject localeSubject;
    private final EventSubject videoQualitySubject;
    private final EventSubject notificationSubject;
    private final EventSubject analyticsSubject;

    /**
     * This stays null until start. updateLocale dereferences it, so calling setLocale before start
     * throws NullPointerException.
     */
    private Session session;

    SettingsManagerImpl(LocalizedStringSource resources, ConsentSettings configuration, PreferenceStore preferences) {
        this.localeSubject = new EventSubject(true);
        this.videoQualitySubject = new EventSubject(true);
        this.notificationSubject = new EventSubject(true);
        this.analyticsSubject = new EventSubject(true);

        this.resources = resources;
        this.configuration = configuration;
        this.preferences = preferences;
    }

    private void notifyAnalytics() {
        // With nothing stored, the default comes from the consent configuration rather than a
        // fixed value.
        Boolean isAnalyticsEnabled = preferences.getBoolean("KEY_ANALYTICS_ENABLED", configuration.isEnabled());
        analyticsSubject.notifyEventIfChanged(isAnalyticsEnabled);
    }

    private void loadLocale() {
        // A stored tag such as "fr-CA" is parsed by Locale.forLanguageTag, and its language "fr"
        // is then applied. A non-empty stored tag is applied without rewriting it.
        String localeAsString = preferences.getString("KEY_LANGUAGE_TAG", null);

        if (StringUtils.isNotEmpty(localeAsString)) {
            Locale locale = Locale.forLanguageTag(localeAsString);
            updateLocale(locale);
        } else {
            // A missing or empty tag falls back to the configured locale through setLocale. That
            // call also persists the tag, so the next start reads it from the store.
            setLocale(configuration.locale());
        }
    }

    private void notifyNotifications() {
        // Each flag defaults to false when absent, except the on-the-fly challenge flag, which
        // defaults to true. The keys must match the ones written in saveNotificationSettings.
        NotificationSettings notifications = NotificationSettings2.builder()
            .withNotificationsAllowed(preferences.getBoolean("KEY_NOTIFICATION_ALLOWED", false))
            .withContestAndPromotions(preferences.getBoolean("KEY_NOTIFICATION_CONTEST_AND_PROMOTIONS", false))
            .withFinalScore(preferences.getBoolean("KEY_NOTIFICATION_FINAL_SCORE", false))
            .withFiveMinutesWarning(preferences.getBoolean("KEY_NOTIFICATION_FIVE_MINUTES_WRANING", false))
            .withGameStart(preferences.getBoolean("KEY_NOTIFICATION_GAME_START", false))
            .withGoals(preferences.getBoolean("KEY_NOTIFICATION_GOALS", false))
            .withLoyaltyProgram(preferences.getBoolean("KEY_NOTIFICATION_LOYALTY_PROGRAM", false))
            .withOnTheFlyChallenge(preferences.getBoolean("KEY_NOTIFICATION_ON_THE_FLY_CHALLENGE", true))
            .withNews(preferences.getBoolean("KEY_NOTIFICATION_NEWS", false))
            .withPreGame(preferences.getBoolean("KEY_NOTIFICATION_PRE_GAME", false))
            .withPeriodStart(preferences.getBoolean("KEY_NOTIFICATION_PERIOD_START", false))
            .withPeriodSummary(preferences.getBoolean("KEY_NOTIFICATION_PERIOD_SUMMARY", false))
            .withTicketSalesAndReleases(preferences.getBoolean("KEY_NOTIFICATION_TICKET_SALES_AND_RELEASES", false))
            .build();

        notificationSubject.notifyEventIfChanged(notifications);
    }

    private void notifyVideoQuality() {
        // AUTOMATIC is used when nothing is stored. valueOf parses by constant name and throws
        // IllegalArgumentException on any other string.
        String qualityAsString = preferences.getString("KEY_VIDEO_QUALITY", VideoQuality.AUTOMATIC.toString());

        VideoSettings videoQuality = VideoSettings.builder()
            .withAutoplayMode(AutoplayMode.NEVER)
            .withVideoQuality(VideoQuality.valueOf(qualityAsString))
            .build();

        videoQualitySubject.notifyEventIfChanged(videoQuality);
    }

    // Private

    private void applyLocale(Locale locale) {
        // Runtime state is updated before the tag is persisted.
        updateLocale(locale);
        preferences.putString("KEY_LANGUAGE_TAG", locale.toLanguageTag());
    }

    private void updateLocale(Locale locale) {
        String lang = locale.getLanguage();
        // The session and string source receive only the language code, so "fr-CA" and "fr-FR"
        // both set "fr".
        session.setProperty("currentLocalProperty", lang);
        resources.setLanguage(lang);
        localeSubject.notifyEventIfChanged(locale);
    }

    // SettingsManager

    @Override public void start(Session session) {
        this.session = session;

        // The locale is loaded first, so the session and string source already carry the language
        // when the other settings are published.
        loadLocale();
        notifyVideoQuality();
        notifyNotifications();
        notifyAnalytics();
    }

    // Video Quality

    @Override
    public SCRATCHObservable<VideoSettings> videoQualityObservable() {
        return videoQualitySubject;
    }

    // Notifications

    @Override public void resetNotificationSettings() {
        // Reset turns every category on and goes through the normal save path, so the values are
        // both persisted and republished.
        NotificationSettings settings = NotificationSettings2.builder()
            .withNotificationsAllowed(Boolean.TRUE)
            .withContestAndPromotions(Boolean.TRUE)
            .withFinalScore(Boolean.TRUE)
            .withFiveMinutesWarning(Boolean.TRUE)
            .withGameStart(Boolean.TRUE)
            .withGoals(Boolean.TRUE)
            .withLoyaltyProgram(Boolean.TRUE)
            .withOnTheFlyChallenge(Boolean.TRUE)
            .withNews(Boolean.TRUE)
            .withPreGame(Boolean.TRUE)
            .withPeriodStart(Boolean.TRUE)
            .withPeriodSummary(Boolean.TRUE)
            .withTicketSalesAndReleases(Boolean.TRUE)
            .build();

        saveNotificationSettings(settings);
    }

    @Override
    public SCRATCHObservable<NotificationSettings> notificationObservable() {
        return notificationSubject;
    }

    @Override public void saveNotificationSettings(NotificationSettings notifications) {
        preferences.putBoolean("KEY_NOTIFICATION_ALLOWED", notifications.getNotificationsAllowed());
        preferences.putBoolean("KEY_NOTIFICATION_CONTEST_AND_PROMOTIONS", notifications.getContestAndPromotions());
        preferences.putBoolean("KEY_NOTIFICATION_FINAL_SCORE", notifications.getFinalScore());
        preferences.putBoolean("KEY_NOTIFICATION_FIVE_MINUTES_WRANING", notifications.getFiveMinutesWarning());
        preferences.putBoolean("KEY_NOTIFICATION_GAME_START", notifications.getGameStart());
        preferences.putBoolean("KEY_NOTIFICATION_GOALS", notifications.getGoals());
        preferences.putBoolean("KEY_NOTIFICATION_LOYALTY_PROGRAM", notifications.getLoyaltyProgram());
        preferences.putBoolean("KEY_NOTIFICATION_ON_THE_FLY_CHALLENGE", notifications.getOnTheFlyChallenge());
        preferences.putBoolean("KEY_NOTIFICATION_NEWS", notifications.getNews());
        preferences.putBoolean("KEY_NOTIFICATION_PERIOD_START", notifications.getPeriodStart());
        preferences.putBoolean("KEY_NOTIFICATION_PERIOD_SUMMARY", notifications.getPeriodSummary());
        preferences.putBoolean("KEY_NOTIFICATION_PRE_GAME", notifications.getPreGame());
        preferences.putBoolean("KEY_NOTIFICATION_TICKET_SALES_AND_RELEASES", notifications.getTicketSalesAndReleases());

        // The settings are re-read from the store instead of publishing the argument, so
        // subscribers see the values as stored.
        notifyNotifications();
    }

    @Override public void setVideoQuality(VideoQuality quality) {
        preferences.putString("KEY_VIDEO_QUALITY", quality.toString());
        notifyVideoQuality();
    }

    // Analytics

    @Override
    public SCRATCHObservable<Boolean> analyticsObservable() {
        return analyticsSubject;
    }

    @Override
    public void setAnalyticsEnabled(Boolean enabled) {
        // Unlike the other setters, this one publishes the argument directly rather than
        // re-reading the store.
        preferences.putBoolean("KEY_ANALYTICS_ENABLED", enabled);
        analyticsSubject.notifyEventIfChanged(enabled);
    }

    // Locale

    @Override public SCRATCHObservable<Locale> locale() {
        return localeSubject;
    }

    @Override public void setLocale(Locale locale) {
        applyLocale(locale);
    }
}
