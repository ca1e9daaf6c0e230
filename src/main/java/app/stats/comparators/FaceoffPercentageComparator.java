/*
 * Orders players by faceoff percentage, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class FaceoffPercentageComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getFaceoffPercentage(), player2.getFaceoffPercentage());
    }
}
