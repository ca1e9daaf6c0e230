package app.button;

import app.route.Route;

/**
 * Receives what a screen's presenter hands back to its screen: a message to show, or a route to
 * leave with. The screen implements showMessage(Outcome, ...) and finishWithRoute; the other names
 * hand on to them.
 */
public interface MessageSink {

    void showMessage(Outcome outcome, String title, String message);

    void finishWithRoute(Route route);

    default void showMessage(String message) {
        showMessage(Outcome.SUCCESS, null, message);
    }

    default void navigate(Route route) {
        finishWithRoute(route);
    }

    default void openRoute(Route route) {
        finishWithRoute(route);
    }
}
