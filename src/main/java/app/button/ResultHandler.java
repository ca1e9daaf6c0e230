package app.button;

import app.route.Route;

/**
 * The screen side of a presenter: it opens web pages and URLs, asks for confirmation, shows
 * messages and leaves with a route. The screen implements the abstract methods; the other names
 * hand on to them.
 */
public interface ResultHandler extends MessageSink {

    void openWebView(Route route);

    void openUrl(String url);

    void showConfirmationDialog(Route route);

    default void loadUrl(String url) {
        openUrl(url);
    }

    default void report(Outcome outcome, String title, String description) {
        showMessage(outcome, title, description);
    }

    default void handleOutcome(Outcome outcome, String title, String description) {
        showMessage(outcome, title, description);
    }

    default void handleRoute(Route route) {
        finishWithRoute(route);
    }

    default void showRoute(Route route) {
        finishWithRoute(route);
    }
}
