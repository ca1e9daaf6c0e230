/*
 * Orders teams by wins this season, ascending, comparing the boxed values with compareTo.
 */
package app.standings;

import app.graph.Team;

import java.io.Serializable;
import java.util.Comparator;

public class WinsComparator implements Comparator<Team>, Serializable {
    @Override
    public int compare(Team team, Team other) {
        return team.getCurrentSeasonStanding().getWins().compareTo(other.getCurrentSeasonStanding().getWins());
    }
}
