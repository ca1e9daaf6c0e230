package app.constants;

import color.Color2;

import hexcolor.HexColor;

/**
 * Holds the app's shared color constants, each built once from a hex string, in a class with only
 * static fields. Several names share one value, so changing a constant affects every use of that
 * name.
 */
abstract public class ThemeColors {

    static public final Color2 darkGray = new HexColor("#454545");
    static public final Color2 lightGray = new HexColor("#aaa9ab");

    static public final Color2 blue = new HexColor("#023a81");
    static public final Color2 black = new HexColor("#000000");
    static public final Color2 white = new HexColor("#FFFFFF");
    /**
     * Same string as white, but a separate object, so the two can be changed independently.
     */
    static public final Color2 backgroundWhite = new HexColor("#FFFFFF");
    static public final Color2 red = new HexColor("#cc003d");
    static public final Color2 lightBackground = new HexColor("#f6f6f6");
    static public final Color2 paleBlue = new HexColor("#e8eef8");
    static public final Color2 orange = new HexColor("#f3ac5d");
    static public final Color2 mediumGray = new HexColor("#717073");
    static public final Color2 borderGray = new HexColor("#d8d9da");
    
    /**
     * These eight-digit strings repeat the six digits of blue, red and green after an extra
     * leading pair.
     */
    static public final Color2 translucentBlue = new HexColor("#cc023a81");
    static public final Color2 translucentRed = new HexColor("#cccc003d");
    static public final Color2 translucentGreen = new HexColor("#cc0ace9a");
    static public final Color2 green = new HexColor("#0ace9a");

    /**
     * Same string as borderGray, kept as its own constant.
     */
    static public final Color2 separatorGray = new HexColor("#d8d9da");
    static public final Color2 nearBlack = new HexColor("#191919");
    static public final Color2 darkBackground = new HexColor("#14171f");

    static public final Color2 steelBlue = new HexColor("#0E67A4");

    static public final Color2 transparent = new HexColor("#00000000");

    /**
     * Aliases rather than copies: each refers to the same object as the field it is assigned from.
     */
    static public final Color2 translucentGreenAlt = translucentGreen;
    static public final Color2 translucentBlueAlt = translucentBlue;
}
