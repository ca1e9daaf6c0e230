/*
 * Orders players by weight in pounds, missing values first, ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class WeightComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getWeightInLbs(), player2.getWeightInLbs());
    }
}
