/*
 * Orders players by overtime goals, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class OvertimeGoalsComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getOvertimeGoals(), player2.getOvertimeGoals());
    }
}
