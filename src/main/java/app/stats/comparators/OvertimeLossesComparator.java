/*
 * Orders players by overtime losses, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class OvertimeLossesComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getOvertimeLosses(), player2.getOvertimeLosses());
    }
}
