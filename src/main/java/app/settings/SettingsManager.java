package app.settings;

import app.settings2.NotificationSettings;
import app.settings2.VideoQuality;
import app.settings2.VideoSettings;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import sessions.Session;

import java.util.Locale;

public interface SettingsManager {

    // Must be called before the other methods; the session is needed when the locale changes
    void start(Session session);

    // Video Quality
    SCRATCHObservable<VideoSettings> videoQualityObservable();
    void setVideoQuality(VideoQuality quality);

    // Notifications
    SCRATCHObservable<NotificationSettings> notificationObservable();
    void saveNotificationSettings(NotificationSettings notifications);
    /**
     * Turns every notification option on, which differs from the defaults used when nothing is
     * stored.
     */
    void resetNotificationSettings();

    // Analytics
    SCRATCHObservable<Boolean> analyticsObservable();
    void setAnalyticsEnabled(Boolean enabled);

    // Locale
    SCRATCHObservable<Locale> locale();
    /**
     * Also stores the locale, so it is reused on the next start.
     */
    void setLocale(Locale locale);
}
