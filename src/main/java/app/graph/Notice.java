/*
 * Read-only serializable view of a notice's action, color and text strings.
 */
package app.graph;

import java.io.Serializable;

public interface Notice extends Serializable {

    String getAction();

    String getColor();

    String getText();
}
