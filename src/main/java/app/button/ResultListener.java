package app.button;

import app.route.Route;

/**
 * Receives a message, an outcome with title and description, or a route.
 */
public interface ResultListener {
        void onMessage(String message);

        void onOutcome(Outcome outcome, String title, String description);

        void onRoute(Route route);

        /** A dialog's result route; the same as onRoute. */
        default void onResult(Route route) {
            onRoute(route);
        }
    }
