/*
 * Orders players by minutes on ice, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class MinutesOnIceComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getMinutesOnIce(), player2.getMinutesOnIce());
    }
}
