/*
 * Serializable, read-only set of game tallies such as shots, hits and faceoffs, boxed so any value
 * may be null.
 */
package app.graph;

import java.io.Serializable;

public interface GameStatistics extends Serializable {
    Integer getBlockedShots();

    Double getFaceoffPercentage();

    Integer getFaceoffTaken();

    Integer getFaceoffWon();

    Integer getGiveaways();

    Integer getGoals();

    Integer getHits();

    Integer getPenaltyInMinutes();

    Integer getShots();

    Integer getTakeaways();
}
