/*
 * Orders players by power-play goals, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class PowerPlayGoalsComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getPowerPlayGoals(), player2.getPowerPlayGoals());
    }
}
