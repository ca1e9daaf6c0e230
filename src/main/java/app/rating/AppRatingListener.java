/*
 * Lets a rating listener be attached and campaign responses be tracked.
 */
package app.rating;

public interface AppRatingListener {
    void attachListener(PendingRatingListener pendingRatingListener);

    void trackEvent(String campaignName, boolean responded);
}
