/*
 * Orders teams by points, with more points counting as greater, and breaks ties with the league
 * rank.
 */
package app.standings;

import app.graph.Team;

import java.io.Serializable;
import java.util.Comparator;

public class PointsComparator implements Comparator<Team>, Serializable {
    @Override
    public int compare(final Team team, final Team other) {
        final int rt = team.getCurrentSeasonStanding().getPoints();
        final int ro = other.getCurrentSeasonStanding().getPoints();
        if (rt != ro) {
            return Integer.compare(rt, ro);
        }

        // Equal points: the lower NHL rank counts as the greater team
        final int teamRank = team.getCurrentSeasonStanding().getNhlRank();
        // Example: both teams on 90 points with ranks 3 and 5 gives compare(5, 3) = 1, so the
        // rank-3 team counts as greater.
        return Integer.compare(other.getCurrentSeasonStanding().getNhlRank(), teamRank);
    }
}
