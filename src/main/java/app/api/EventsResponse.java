/*
 * Read-only view of a response that carries a raw list of events.
 */
package app.api;

import java.util.List;

public interface EventsResponse {
    List getEvents();
}
