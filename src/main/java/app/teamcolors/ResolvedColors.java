/*
 * Immutable holder of one team's four parsed colors. It can be created only through fromColorSet.
 */
package app.teamcolors;

import color.Color2;
import hexcolor.HexColor;

public class ResolvedColors {
    private final Color2 background;
    private final Color2 tint;
    private final Color2 text;
    private final Color2 secondaryText;

    private ResolvedColors(Color2 background, Color2 tint, Color2 text, Color2 secondaryText) {
        this.background = background;
        this.tint = tint;
        this.text = text;
        this.secondaryText = secondaryText;
    }

    /**
     * Parses each string with HexColor and has no fallback, so an unparseable string propagates
     * whatever HexColor throws. A null set throws NullPointerException.
     */
    public static ResolvedColors fromColorSet(TeamColors.ColorSet set) {
        return new ResolvedColors(
                new HexColor(set.getBackground()),
                new HexColor(set.getTint()),
                new HexColor(set.getText()),
                new HexColor(set.getSecondaryText())
        );
    }

    public Color2 getBackground() {
        return background;
    }

    public Color2 getSecondaryText() {
        return secondaryText;
    }

    public Color2 getText() {
        return text;
    }

    public Color2 getTint() {
        return tint;
    }
}
