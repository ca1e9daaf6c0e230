/*
 * Serializable read-only contract for one skater's statistic line: the player plus counting stats,
 * faceoff percentage and time on ice in seconds, all as boxed types.
 */
package app.graph;

import java.io.Serializable;

public interface GraphSkaterStatistics extends Serializable
{


    Integer getAssists();


    Integer getBlockedShots();


    Double getFaceoffPercentage();


    Integer getGoals();


    Integer getHits();


    Integer getPenaltyInMinutes();


    Integer getPlusMinus();


    Integer getPoints();


    Integer getShots();


    GraphPlayer getSkater();


    Integer getTimeOnIceInSeconds();
}
