/*
 * Serializable read-only pairing of an Integer count with a GameResult type.
 */
package app.graph;

import java.io.Serializable;

public interface CountByType extends Serializable {
    Integer getCount();

    GameResult getType();
}
