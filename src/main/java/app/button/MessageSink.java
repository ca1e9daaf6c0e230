package app.button;

import app.route.Route;

/**
 * Receives navigation routes and plain messages; ResultHandler builds on it.
 */
public interface MessageSink {

        void navigate(Route route);

        void showMessage(String message);

        void openRoute(Route route);
    }
