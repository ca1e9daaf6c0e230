/*
 * Base for the player comparators. Each comparison asks the subclass's compareStat first and, only
 * on 0, compares player numbers with the arguments swapped. safeCompare ranks null below any
 * value.
 */
package app.stats.comparators;

import app.stats.PlayerStats;

import java.io.Serializable;
import java.util.Comparator;

public abstract class PlayerStatComparator implements Comparator, Serializable {

    @Override
    public int compare(Object player1, Object player2) {
        // Any argument that is not a PlayerStats throws ClassCastException.
        return compare((PlayerStats) player1, (PlayerStats) player2);
    }

    /**
     * Two nulls are equal, and a null ranks below any value.
     */
    protected int safeCompare(Integer i1, Integer i2) {
        if (i1 == null && i2 == null) return 0;
        else if (i1 == null) return -1;
        else if (i2 == null) return 1;
        else return i1.compareTo(i2);
    }

    public int compare(PlayerStats player1, PlayerStats player2) {
        int comparison = compareStat(player1, player2);
        if (comparison == 0) {
            // Ties fall back to the player number, in reverse order
            return compareByNumber(player2, player1);
        }
        return comparison;
    }

    protected int safeCompare(Double d1, Double d2) {
        if (d1 == null && d2 == null) return 0;
        else if (d1 == null) return -1;
        else if (d2 == null) return 1;
        else return d1.compareTo(d2);
    }

    private int compareByNumber(PlayerStats player1, PlayerStats player2) {
        return safeCompare(
                parseNumber(player1.getNumber()),
                parseNumber(player2.getNumber())
        );
    }

    /**
     * A null or non-numeric number counts as 0, because Integer.parseInt throws
     * NumberFormatException for both.
     */
    private Integer parseNumber(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract int compareStat(PlayerStats player1, PlayerStats player2);
}
