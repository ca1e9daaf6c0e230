/*
 * Serializable read-only pair of players, returned by getHitter and getHitted.
 */
package app.graph;

import java.io.Serializable;

public interface GraphHit extends Serializable
{


    GraphPlayer getHitted();


    GraphPlayer getHitter();
}
