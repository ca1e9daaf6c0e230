/*
 * Lists game types, each holding a key string identical to its constant name and returned by
 * getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum GameType implements KeyedEnum {

    /** playoffs */
    PLAYOFF("PLAYOFF"),

    /** preseason */
    PRE_SEASON("PRE_SEASON"),

    /** regular season */
    REGULAR("REGULAR");

    private final String key;

    GameType(String key) {
        this.key = key;
    }
    @Override
    public String getKey() {
        return this.key;
    }
}
