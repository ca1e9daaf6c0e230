/*
 * Orders players by goals, missing values first, then by assists when goals tie.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class GoalsComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        int result = safeCompare(player1.getGoals(), player2.getGoals());
        // If either assists value is null, the tie stays 0 and goes to the player-number fallback.
        if (result == 0 && player1.getAssists() != null && player2.getAssists() != null) {
            result = player1.getAssists().compareTo(player2.getAssists());
        }
        return result;
    }
}
