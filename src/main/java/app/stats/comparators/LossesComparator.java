/*
 * Orders players by losses, missing values first, ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class LossesComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getLosses(), player2.getLosses());
    }
}
