/*
 * Five post kinds, each keyed by a string equal to its constant name and returned by getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum PostType implements KeyedEnum {

    ODD("ODD"),
    PHOTO("PHOTO"),
    PREDICTION("PREDICTION"),
    ROSTER("ROSTER"),
    TRIVIA("TRIVIA")

    ;

    private PostType(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    private final String key;
}
