/*
 * Seven game statuses, each keyed by a string equal to its own constant name, which getKey
 * returns.
 */
package app.graph;

import enums.KeyedEnum;

public enum GameStatus implements KeyedEnum {
    CRITICAL("CRITICAL"),
    FUTURE("FUTURE"),
    HARD_FINAL("HARD_FINAL"),
    OFFICIAL("OFFICIAL"),
    PRE_GAME("PRE_GAME"),
    SOFT_FINAL("SOFT_FINAL"),
    STARTED("STARTED");

    private final String key;

    GameStatus(final String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
