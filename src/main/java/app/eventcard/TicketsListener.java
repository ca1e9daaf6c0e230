/*
 * Receives taps from ticket rows: a purchase request by ticketing id, and promotion actions.
 */
package app.eventcard;

import app.graph.PromotionalContent;

public interface TicketsListener {

    void openGameTickets(String ticketingId);

    void onPromotionAction(String ticketingId, PromotionalContent promotion, String callerId);
}
