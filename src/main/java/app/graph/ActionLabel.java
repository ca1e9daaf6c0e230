/*
 * Read-only, serializable view of a label that pairs an action with its display text.
 */
package app.graph;

import java.io.Serializable;

public interface ActionLabel extends Serializable {
	public String getAction();
	public String getText();
}
