/*
 * Callbacks OnTheFlyGameItem fires from its button clicks, each before the matching analytics
 * event is tracked.
 */
package feed.gamecard;

public interface OnTheFlyListener {

    void onParticipate(String gameId);

    void onDismiss();

    void onLearnMore();

}
