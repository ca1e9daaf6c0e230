/*
 * Serializable contract that pairs a season range with its regular-season and playoff goalie
 * statistics.
 */
package app.graph;

import java.io.Serializable;

public interface SeasonStats extends Serializable {
  public GraphGoalieStatistics getPlayoff ();

  public GraphGoalieStatistics getRegular ();

  public SeasonRange getSeason ();
}
