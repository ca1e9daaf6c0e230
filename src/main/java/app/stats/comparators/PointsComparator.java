/*
 * Orders players by points, missing values first; equal points use GoalsComparator's
 * goals-then-assists order before the player-number fallback.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class PointsComparator extends PlayerStatComparator {
    private final GoalsComparator playerStatsGoalsComparator = new GoalsComparator();

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        int result = safeCompare(player1.getPoints(), player2.getPoints());
        return (result == 0 ? playerStatsGoalsComparator.compareStat(player1, player2) : result);
    }
}
