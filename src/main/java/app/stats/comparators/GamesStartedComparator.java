/*
 * Orders players by games started, missing values first, with ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class GamesStartedComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getGamesStarted(), player2.getGamesStarted());
    }
}
