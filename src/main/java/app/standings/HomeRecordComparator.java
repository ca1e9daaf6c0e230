/*
 * Orders teams by their current-season home record, using RecordComparator's wins, losses and
 * overtime-loss rules.
 */
package app.standings;

import app.graph.Team;

import java.util.Comparator;

public class HomeRecordComparator extends RecordComparator implements Comparator<Team> {

    @Override
    public int compare(final Team team, final Team other) {
        return compareRecords(team.getCurrentSeasonStanding().getHomeRecord(), other.getCurrentSeasonStanding().getHomeRecord());
    }

}
