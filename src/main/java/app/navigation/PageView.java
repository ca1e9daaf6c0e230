/*
 * View contract that binds to a ticket provider and has its own create and destroy hooks.
 */
package app.navigation;

import app.button.ResultHandler;
import ticketing2.TicketProvider;

public interface PageView extends ResultHandler {

    void bind(TicketProvider navigation);
    
    void onCreate2();

    void onDestroy2();
}
