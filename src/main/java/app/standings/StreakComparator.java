/*
 * Orders teams by current streak: the type decides first, and the length breaks ties. A missing
 * streak on either side makes the teams equal.
 */
package app.standings;

import app.graph.CountByType;
import app.graph.GameResult;
import app.graph.Team;

import java.io.Serializable;
import java.util.Comparator;

public class StreakComparator implements Comparator<Team>, Serializable {

    @Override
    public int compare(final Team team, final Team other) {
        final CountByType t = team.getCurrentSeasonStanding().getStreak();
        final CountByType o = other.getCurrentSeasonStanding().getStreak();

        if (t == null || o == null) {
            return 0;
        }

        final GameResult tType = t.getType();
        final GameResult oType = o.getType();
        if (tType != oType) {
            // Different types rank WIN above OVERTIME above any other type; for example, OVERTIME
            // against WIN gives -1, and OVERTIME against LOSS gives 1.
            return (tType == GameResult.WIN) ? 1 : tType == GameResult.OVERTIME ? oType == GameResult.WIN ? -1 : 1 : -1;
        }

        // For the same type, a longer WIN or OVERTIME streak is greater but a longer LOSS streak
        // is smaller, so the operands are swapped for LOSS.
        switch (tType) {
        case WIN:
        case OVERTIME:
            return t.getCount().compareTo(o.getCount());
        case LOSS:
            return o.getCount().compareTo(t.getCount());
        default:
            return 0;
        }
    }

}
