/*
 * Orders players by shots against, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class ShotsAgainstComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getShotsAgainst(), player2.getShotsAgainst());
    }
}
