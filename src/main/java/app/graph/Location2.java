/*
 * Read-only serializable view of a location's city, country and state strings.
 */
package app.graph;

import java.io.Serializable;

public interface Location2 extends Serializable {

    String getCity();

    String getCountry();

    String getState();
}
