package app.stats.comparators;

import app.stats.PlayerStats;

/**
 * Orders by hits ascending; a null count sorts first.
 */
public class HitsComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return safeCompare(player1.getHits(), player2.getHits());
    }
}
