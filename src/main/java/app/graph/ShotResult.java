/*
 * Shot outcomes GOAL, MISS and SAVE, each keyed by a string equal to its name.
 */
package app.graph;

import enums.KeyedEnum;

public enum ShotResult implements KeyedEnum
{

    GOAL("GOAL"),
    MISS("MISS"),
    SAVE("SAVE");


    private final String key;

    private ShotResult(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
