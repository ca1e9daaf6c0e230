package app.button;

import app.route.Route;

/**
 * Receives an outcome with title and message, a route to open, or a URL.
 */
public interface ResultListener {
        void openUrl(String url);

        void showMessage(Outcome outcome, String title, String message);

        void navigateTo(Route route);

        /** A dialog's result route; opened as navigateTo does. */
        default void onResult(Route route) {
            navigateTo(route);
        }
    }
