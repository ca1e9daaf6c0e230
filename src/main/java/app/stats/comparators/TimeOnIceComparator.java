/*
 * Orders players by time on ice in seconds, missing values first, ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class TimeOnIceComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getTimeOnIceInSeconds(), player2.getTimeOnIceInSeconds());
    }
}
