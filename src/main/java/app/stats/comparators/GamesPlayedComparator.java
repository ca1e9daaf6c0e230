/*
 * Orders players by games played, missing values first, ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class GamesPlayedComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getGamesPlayed(), player2.getGamesPlayed());
    }
}
