/*
 * Skater and goalie positions; each constant carries a key string identical to its name, returned
 * by getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum PlayerPosition implements KeyedEnum
{

    CENTER("CENTER"),
    DEFENSEMAN("DEFENSEMAN"),
    GOALIE("GOALIE"),
    LEFT_WING("LEFT_WING"),
    RIGHT_WING("RIGHT_WING");


    private final String key;

    private PlayerPosition(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
