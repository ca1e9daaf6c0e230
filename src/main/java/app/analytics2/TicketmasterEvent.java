/*
 * Serializable read-only view of an event's attractions, date, discovery id, host id and name.
 */
package app.analytics2;

import java.io.Serializable;
import java.util.List;

public interface TicketmasterEvent extends Serializable {
    public List<Attraction> attractions();

    public String date();

    public String discoveryId();

    public String hostId();

    public String name();
}
