/*
 * Orders teams by losses this season, ascending, so the team with fewer losses comes first in
 * ascending order.
 */
package app.standings;

import app.graph.Team;

import java.io.Serializable;
import java.util.Comparator;

public class LossesComparator implements Comparator<Team>, Serializable {
    @Override
    public int compare(Team team, Team other) {
        return team.getCurrentSeasonStanding().getLosses().compareTo(other.getCurrentSeasonStanding().getLosses());
    }
}
