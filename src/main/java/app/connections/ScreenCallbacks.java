/*
 * Result handler: success gets a ticket provider, while error, dismiss and progress each get a
 * route.
 */
package app.connections;

import app.button.ResultHandler;
import app.route.Route;
import ticketing2.TicketProvider;

public interface ScreenCallbacks extends ResultHandler {
    void onResult(TicketProvider ticketProvider);

    void onError(Route route);

    void onDismiss(Route route);

    void onProgress(Route route);
}
