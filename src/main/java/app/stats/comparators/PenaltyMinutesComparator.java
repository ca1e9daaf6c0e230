/*
 * Orders players by penalty minutes, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class PenaltyMinutesComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getPenaltyInMinutes(), player2.getPenaltyInMinutes());
    }
}
