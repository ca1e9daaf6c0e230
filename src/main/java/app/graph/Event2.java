/*
 * Getter-only serializable event: id, name, description, location, links, image URLs, ticketing id
 * and fan-club-only flag.
 */
package app.graph;

import java.io.Serializable;

public interface Event2 extends Serializable {
    String getDescription();

    Boolean getFanClubOnly();

    String getIconUrl();

    String getId();

    String getLocation();

    String getMoreInformationUrl();

    String getName();

    String getPromotionalImageUrl();

    String getTicketingEventId();
}
