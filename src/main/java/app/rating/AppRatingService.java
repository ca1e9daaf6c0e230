/*
 * Tracks rating-campaign responses and hands a pending rating to a listener once one is attached.
 * A pending key is delivered only when both the key and a listener exist; a preference then
 * records it and the key is cleared.
 */
package app.rating;

import app.analytics2.AnalyticsEvents;
import app.preferences.PreferenceStore;
import app.tracking3.AnalyticsTracker;

public class AppRatingService implements AppRatingListener {
    private final AnalyticsTracker analytics;
    private PendingRatingListener listener;
    private final PreferenceStore preferences;
    private String pendingKey;

    public AppRatingService(PreferenceStore preferences, AnalyticsTracker analytics) {
        this.preferences = preferences;
        this.analytics = analytics;
    }

    /**
     * Writes the preference before notifying the listener and clears the key afterward; for
     * example, prefKey("spring") gives AppRatingService_spring.
     */
    private void flushPendingRating() {
        if (this.pendingKey != null) {
            PendingRatingListener pendingRatingListener = this.listener;
            if (pendingRatingListener != null) {
                this.preferences.putBoolean(prefKey(this.pendingKey), true);
                pendingRatingListener.onPendingRating(this.pendingKey);
                this.pendingKey = null;
            }
        }
    }

    private String prefKey(String name) {
        return "AppRatingService_" + name;
    }

    @Override
    public void attachListener(PendingRatingListener pendingRatingListener) {
        this.listener = pendingRatingListener;
        flushPendingRating();
    }

    @Override
    public void trackEvent(String campaignName, boolean responded) {
        // The second argument is always true here; only responded varies.
        this.analytics.track(AnalyticsEvents.appRatingCampaign(campaignName, true, responded));
    }
}
