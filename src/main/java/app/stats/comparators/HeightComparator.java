/*
 * Orders players by the digits of their height string, and players without a height sort last.
 */
package app.stats.comparators;

import app.deeplink2.OrdinalSuffixFormatter;
import app.stats.PlayerStats;

public class HeightComparator extends PlayerStatComparator {

    // Pads the digits to at least three characters by inserting zeros before the last digit
    private String padHeight(String height) {
        // With stripped text "61", one zero goes before the last digit, giving "601", which sorts
        // below "610" as a string; empty text becomes "000".
        StringBuilder paddedHeight = new StringBuilder(OrdinalSuffixFormatter.stripNonNumeric(height));
        while (paddedHeight.length() < 3) {
            paddedHeight.insert(Math.max(0, paddedHeight.toString().length() - 1), "0");
        }
        return paddedHeight.toString();
    }

    @Override
    int compareStat(PlayerStats player1, PlayerStats player2) {
        // Unlike safeCompare, a missing height counts as greater here, so such players come after
        // those with a height.
        if (player1.getHeightInFeet() == null && player2.getHeightInFeet() == null) {
            return 0;
        } else if (player1.getHeightInFeet() == null) {
            return 1;
        } else if (player2.getHeightInFeet() == null) {
            return -1;
        }
        String paddedPlayer1Height = padHeight(player1.getHeightInFeet());
        String paddedPlayer2Height = padHeight(player2.getHeightInFeet());
        // Plain string comparison, which follows numeric order when both padded strings have the
        // same length.
        return paddedPlayer1Height.compareTo(paddedPlayer2Height);
    }
}
