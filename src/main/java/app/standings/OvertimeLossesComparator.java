/*
 * Orders teams by overtime losses this season, ascending, so the team with fewer comes first in
 * ascending order.
 */
package app.standings;

import app.graph.Team;

import java.io.Serializable;
import java.util.Comparator;

public class OvertimeLossesComparator implements Comparator<Team>, Serializable {
    @Override
    public int compare(Team team, Team other) {
        return team.getCurrentSeasonStanding().getOvertimeLosses().compareTo(other.getCurrentSeasonStanding().getOvertimeLosses());
    }
}
