/*
 * Defines the two video quality choices, each keyed by a string equal to its constant name.
 */
package app.settings2;

import enums.KeyedEnum;

public enum VideoQuality implements KeyedEnum {
    OPTIMAL("OPTIMAL"),
    AUTOMATIC("AUTOMATIC");

    private final String key;

    VideoQuality(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
