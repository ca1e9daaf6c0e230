/*
 * Read-only serializable view pairing a period number with each team's statistics.
 */
package app.graph;

import java.io.Serializable;

public interface PeriodTeamStatistics extends Serializable {
  GameStatistics getAwayTeamStatistics();

  GameStatistics getHomeTeamStatistics();

  Integer getPeriod();
}
