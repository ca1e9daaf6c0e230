/*
 * Orders teams by their record over the last ten games, using RecordComparator's wins, losses and
 * overtime-loss rules.
 */
package app.standings;

import app.graph.Team;

import java.util.Comparator;

public class LastTenRecordComparator extends RecordComparator implements Comparator<Team> {

    @Override
    public int compare(final Team team, final Team other) {
        return compareRecords(team.getCurrentSeasonStanding().getLastTenGamesRecord(), other.getCurrentSeasonStanding().getLastTenGamesRecord());
    }

}
