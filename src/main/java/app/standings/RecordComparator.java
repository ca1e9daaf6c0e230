/*
 * Compares two records by wins, then by losses in reverse, then by overtime losses. Example:
 * 10-5-2 against 10-6-1 has equal wins, and 6.compareTo(5) is positive, so the left record counts
 * as greater.
 */
package app.standings;

import app.graph.TeamRecord;

import java.io.Serializable;

public class RecordComparator implements Serializable {
    public int compareRecords(final TeamRecord left, final TeamRecord right) {
        final int winsCompare = left.getWins()
                .compareTo(right.getWins());
        if (winsCompare != 0) {
            return winsCompare;
        }
        final int lossesCompare = right.getLosses()
                .compareTo(left.getLosses());
        if (lossesCompare != 0) {
            return lossesCompare;
        }

        return left.getOvertimeLosses()
                .compareTo(right.getOvertimeLosses());
    }
}
