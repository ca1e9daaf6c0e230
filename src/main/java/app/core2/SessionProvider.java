/*
 * Contract to create a DiscardingFlow from a TicketProvider, reset, and fetch the current one.
 */
package app.core2;

import app.flow.DiscardingFlow;
import ticketing2.TicketProvider;

public interface SessionProvider {
    DiscardingFlow create(TicketProvider name);
    void reset();
    DiscardingFlow getCurrent();
}
