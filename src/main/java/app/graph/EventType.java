/*
 * Lists game event kinds, each holding a key string identical to its constant name, returned
 * through getKey as KeyedEnum requires.
 */
package app.graph;

import enums.KeyedEnum;

public enum EventType implements KeyedEnum {

    /** blocked shot */
    BLOCKED_SHOT("BLOCKED_SHOT"),

    /** faceoff */
    FACEOFF("FACEOFF"),

    /** goal */
    GOAL("GOAL"),

    /** hit */
    HIT("HIT"),

    /** penalty */
    PENALTY("PENALTY"),

    /** shootout */
    SHOOTOUT("SHOOTOUT"),

    /** shot on goal */
    SHOT_ON_GOAL("SHOT_ON_GOAL");

    /**
     * Fixed per constant at construction and never changed.
     */
    private final String key;

    EventType(String key) {
        this.key = key;
    }
    @Override
    public String getKey() {
        return this.key;
    }
}
