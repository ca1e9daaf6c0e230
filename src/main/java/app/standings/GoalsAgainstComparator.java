/*
 * Orders teams by goals against this season, with the smaller total coming first in ascending
 * order.
 */
package app.standings;

import app.graph.Team;

import java.io.Serializable;
import java.util.Comparator;

public class GoalsAgainstComparator implements Comparator<Team>, Serializable {
    @Override
    public int compare(Team team, Team other) {
        return team.getCurrentSeasonStanding().getGoalsAgainst().compareTo(other.getCurrentSeasonStanding().getGoalsAgainst());
    }
}
