package app.graph;

import java.io.Serializable;

/**
 * pair of team statistics of a single game
 */
public interface GameTeamStatistics extends Serializable {

    /**
     * Statistics for the away side; the home side comes from the next getter.
     */
    SkaterStatistics getAwayTeamStatistics();

    SkaterStatistics getHomeTeamStatistics();
}
