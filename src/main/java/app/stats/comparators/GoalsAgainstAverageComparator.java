/*
 * Orders players by goals-against average, missing values first, with ties broken by player
 * number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class GoalsAgainstAverageComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getGoalsAgainstAverage(), player2.getGoalsAgainstAverage());
    }
}
