/*
 * Serializable read view of a page: its id, its content item and its League type.
 */
package app.graph;

import java.io.Serializable;

public interface GraphNhlPage extends Serializable {


	public String getId();
	public ContentItem2 getNhl();
	public League getType();
}
