/*
 * Orders players by plus-minus, missing values first, ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class PlusMinusComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getPlusMinus(), player2.getPlusMinus());
    }
}
