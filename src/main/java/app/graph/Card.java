/*
 * Serializable read-only view of a card's links, text and tracking id.
 */
package app.graph;

import java.io.Serializable;

public interface Card extends Serializable {

	String getActionUrl();

	String getImageUrl();

	String getMessage();

	String getTitle();

	String getTrackingId();
}
