package app.core2;

import app.model.Event;

/**
 * Callback that receives one event per call to handle.
 */
public interface EventHandler {
    void handle(Event event);
}
