/*
 * Orders players by shooting percentage, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class ValueComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getShootingPercentage(), player2.getShootingPercentage());
    }
}
