package app.teamcolors;

import app.constants.ThemeColors;
import color.Color2;
import hexcolor.HexColor;

public abstract class ColorUtils {
    /**
     * isWhite compares against this value with equals, so only colors equal to it count as white.
     */
    private static final Color2 WHITE = new HexColor("#ffffffff");

    /**
     * Parses a color string. Always returns a color. In case parsing failed, returns {@link ThemeColors#black} instead.
     */
    public static Color2 parseColor(String input) {
        Color2 defaultColor = ThemeColors.black;
        try {
            // Only IllegalArgumentException is caught; any other exception from HexColor reaches
            // the caller.
            return new HexColor(input);
        }
        catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * A null color throws NullPointerException.
     */
    public static boolean isWhite(Color2 color) {
        return color.equals(WHITE);
    }

}
