/*
 * Three play strengths, each holding a key string equal to its constant name and returned by
 * getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum PlayStrength implements KeyedEnum {
    EVEN("EVEN"),
    POWER_PLAY("POWER_PLAY"),
    SHORTHANDED("SHORTHANDED");

    private PlayStrength(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return (this.key);
    }

    private final String key;
}
