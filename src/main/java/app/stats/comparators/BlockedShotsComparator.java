/*
 * Orders players by blocked shots, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class BlockedShotsComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getBlockedShots(), player2.getBlockedShots());
    }
}
