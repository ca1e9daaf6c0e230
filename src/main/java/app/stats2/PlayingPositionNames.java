/*
 * Maps a PlayerPosition to its localized full or abbreviated label through the given
 * LocalizedStringSource, using one string key per position and label form. Both methods are static
 * and hold no state, and the class is abstract so it is used without instances.
 */
package app.stats2;

import app.constants.LocalizedStringKey;

import app.graph.PlayerPosition;

import localization.LocalizedStringSource;

public abstract class PlayingPositionNames {

    public static String getPositionName(final PlayerPosition playerPosition, final LocalizedStringSource localizer) {
        // Switching on a null position throws NullPointerException; constants other than the five
        // listed get an empty string instead of a localized label.
        switch (playerPosition) {
            case CENTER:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_CENTER);
            case LEFT_WING:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_LEFT_WING);
            case RIGHT_WING:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_RIGHT_WING);
            case DEFENSEMAN:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_DEFENSE);
            case GOALIE:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_GOALIE);
            default:
                return "";
        }
    }

    /**
     * Same cases as getPositionName but reads the short-form keys.
     */
    public static String getPositionShortName(final PlayerPosition playerPosition, final LocalizedStringSource localizer) {
        switch (playerPosition) {
            case CENTER:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_SHORT_CENTER);
            case LEFT_WING:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_SHORT_LEFT_WING);
            case RIGHT_WING:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_SHORT_RIGHT_WING);
            case DEFENSEMAN:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_SHORT_DEFENSE);
            case GOALIE:
                return localizer.localize(LocalizedStringKey.PLAYING_POSITION_SHORT_GOALIE);
            default:
                return "";
        }
    }

}
