package ticketing;

import app.graph.Event2;
import app.graph.Game2;
import app.graph.ScheduledEvent;

/**
 * Finds the ticketing event behind a scheduled event: its game's, or else its special happening's.
 * Null means the event cannot be bought.
 */
public final class TicketLinks {
    private TicketLinks() {
    }

    public static String find(ScheduledEvent event) {
        Game2 game = event.getGame();
        if (game != null) {
            return game.getTicketingEventId();
        }
        Event2 happening = event.getSpecialHappening();
        return happening != null ? happening.getTicketingEventId() : null;
    }
}
