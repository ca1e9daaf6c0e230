/*
 * Orders players by assists, missing values first, ties broken by player number.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

public class AssistsComparator extends PlayerStatComparator {

	@Override
	int compareStat(PlayerStats player1, PlayerStats player2) {
		return safeCompare(player1.getAssists(), player2.getAssists());
	}
}
