/*
 * Lists poll types, each holding a key string identical to its constant name, returned by getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum PollType implements KeyedEnum {

    /** one time */
    ONE_TIME("ONE_TIME"),

    /** POOL */
    POOL("POOL"),

    /** SURVEY */
    SURVEY("SURVEY");

    private final String key;

    PollType(String key) {
        this.key = key;
    }
    @Override
    public String getKey() {
        return this.key;
    }
}
