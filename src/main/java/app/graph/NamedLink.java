/*
 * Serializable read-only pair of a name and a URL string.
 */
package app.graph;

import java.io.Serializable;

public interface NamedLink extends Serializable {

    String getName();

    String getUrl();
}
