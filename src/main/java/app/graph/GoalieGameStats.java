/*
 * Serializable view pairing a goalie GraphPlayer with nullable boxed game statistics.
 */
package app.graph;

import java.io.Serializable;

public interface GoalieGameStats extends Serializable {
  GraphPlayer getGoalie();

  Double getSavePercentage();

  Integer getTimeOnIceInSeconds();

  Integer getTotalGoalsAgainst();

  Integer getTotalSaves();
}
