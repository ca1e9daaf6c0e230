/*
 * Serializable read-only contract giving career totals and per-season team stats, split into
 * regular season and playoffs.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface CareerStats
    extends Serializable
{


    GraphGoalieStatistics getPlayoffCareer();

    List<GraphTeamSeasonStats> getPlayoffSeasons();

    GraphGoalieStatistics getRegularCareer();

    List<GraphTeamSeasonStats> getRegularSeasons();



}
