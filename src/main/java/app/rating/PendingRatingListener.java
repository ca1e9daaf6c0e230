package app.rating;

/** Told when a rating prompt is due; the key names the occasion. */
public interface PendingRatingListener {
    void onPendingRating(String key);
}
