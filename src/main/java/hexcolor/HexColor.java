/*
 * Parses the hex string once, at construction, into the colour integer that getIntValue returns.
 * Equality and hash code go by that integer, while getHex and toString give the string exactly as
 * passed.
 */
package hexcolor;

import android.graphics.Color;

import color.Color2;

/** A colour given as "#RRGGBB" or "#AARRGGBB"; a null or invalid value is transparent. */
public class HexColor implements Color2 {

    private final String hex;
    private final int value;

    public HexColor(String hex) {
        this.hex = hex;
        this.value = parse(hex);
    }

    private static int parse(String hex) {
        if (hex == null) {
            return Color.TRANSPARENT;
        }
        try {
            // A missing leading "#" is added first, so "FF0000" and "#FF0000" parse to the same
            // colour and compare equal.
            return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    @Override
    public int getIntValue() {
        return value;
    }

    public String getHex() {
        return hex;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HexColor && ((HexColor) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return hex;
    }
}
