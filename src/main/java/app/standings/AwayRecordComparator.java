/*
 * Orders teams by their current-season away record, using RecordComparator's wins, losses and
 * overtime-loss rules.
 */
package app.standings;

import app.graph.Team;

import java.util.Comparator;

public class AwayRecordComparator extends RecordComparator implements Comparator<Team> {
    @Override
    public int compare(final Team team, final Team other) {
        return compareRecords(team.getCurrentSeasonStanding().getAwayRecord(), other.getCurrentSeasonStanding().getAwayRecord());
    }

}
