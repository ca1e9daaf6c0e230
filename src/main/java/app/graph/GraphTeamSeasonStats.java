/*
 * Serializable view tying a team to a season and goalie statistics.
 */
package app.graph;

import java.io.Serializable;

public interface GraphTeamSeasonStats
  extends Serializable
{

  SeasonRange getSeason();

  GraphGoalieStatistics getStatistics();

  Team getTeam();
}
