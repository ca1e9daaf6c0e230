/*
 * Serializable view of skater season totals; counts are boxed Integer and percentages boxed
 * Double, so any value may be null.
 */
package app.graph;

import java.io.Serializable;

public interface SkaterSeasonStats extends Serializable {
  Integer getAssists();

  Double getFaceOffWinPercentage();

  Integer getGameWinningGoals();

  Integer getGamesPlayed();

  Integer getGoals();

  Integer getOvertimeGoals();

  Integer getPenaltyInMinutes();

  Integer getPlusMinus();

  Integer getPoints();

  Integer getPowerPlayGoals();

  Double getShootingPercentage();

  Integer getShorthandedGoals();

  Integer getShots();
}
