/*
 * Serializable read-only view of an attraction's discovery id, host id and name.
 */
package app.analytics2;

import java.io.Serializable;

public interface Attraction extends Serializable
{

    public String discoveryId();

    public String hostId();

    public String name();
}
