/*
 * Orders teams by games played this season, ascending, comparing the boxed values with compareTo.
 */
package app.standings;

import app.graph.Team;

import java.io.Serializable;
import java.util.Comparator;

public class GamesPlayedComparator implements Comparator<Team>, Serializable {

    @Override
    public int compare(Team team, Team other) {
        return team.getCurrentSeasonStanding().getGamesPlayed().compareTo(other.getCurrentSeasonStanding().getGamesPlayed());
    }

}
