/*
 * Orders teams by goals scored this season, with the smaller total coming first in ascending
 * order.
 */
package app.standings;

import app.graph.Team;

import java.io.Serializable;
import java.util.Comparator;

public class GoalsForComparator implements Comparator<Team>, Serializable {
    @Override
    public int compare(Team team, Team other) {
        return team.getCurrentSeasonStanding().getGoalsFor().compareTo(other.getCurrentSeasonStanding().getGoalsFor());
    }
}
