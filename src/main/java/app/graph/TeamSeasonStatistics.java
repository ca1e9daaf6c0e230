/*
 * Serializable grouping of a team, a season range and skater season stats.
 */
package app.graph;

import java.io.Serializable;

public interface TeamSeasonStatistics extends Serializable {
    SeasonRange getSeason();

    SkaterSeasonStats getStatistics();

    Team getTeam();
}
