/*
 * Orders players by game-winning goals, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class GameWinningGoalsComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getGameWinningGoals(), player2.getGameWinningGoals());
    }
}
