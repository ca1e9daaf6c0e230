/*
 * Serializable read-only view of an item's display data, position and tracking id.
 */
package app.graph;

import java.io.Serializable;

public interface ItemInfo extends Serializable {

    String getDescription();

    Boolean getHidden();

    String getImageUrl();

    String getName();

    Integer getPosition();

    String getTrackingId();

}
