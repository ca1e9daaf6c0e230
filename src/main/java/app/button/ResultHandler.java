package app.button;

import app.route.Route;

/**
 * Extends MessageSink; ObservableView.attachView takes one as its callback.
 */
public interface ResultHandler extends MessageSink {
        void handleRoute(Route route);

        void handleOutcome(Outcome outcome, String title, String description);

        void showRoute(Route route);
    }
