/*
 * Orders players by age, missing ages first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class AgeComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getAge(), player2.getAge());
    }
}
