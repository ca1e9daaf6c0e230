/*
 * Getter-only serializable triple of display name, type and value.
 */
package app.graph;

import java.io.Serializable;

public interface NamedValue extends Serializable {
    String getDisplayName();

    String getType();

    String getValue();
}
