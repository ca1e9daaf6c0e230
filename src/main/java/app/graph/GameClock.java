/*
 * Getter-only serializable clock: period, times in seconds and stoppage type.
 */
package app.graph;

import java.io.Serializable;

public interface GameClock extends Serializable {

    Integer getCurrentPeriodTimeInSeconds();

    Integer getGameTimeInSeconds();

    Integer getPeriod();

    StoppageType getType();
}
