/*
 * Orders players by last name in reverse alphabetical order; neither name may be null.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class LastNameComparator extends PlayerStatComparator {

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        return player1.getLastName().compareTo(player2.getLastName()) * -1;
    }
}
