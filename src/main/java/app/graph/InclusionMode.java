/*
 * An include or exclude choice, each constant keyed by a string equal to its name.
 */
package app.graph;

import enums.KeyedEnum;

public enum InclusionMode implements KeyedEnum {

    EXCLUDE("EXCLUDE"),
    INCLUDE("INCLUDE")

    ;

    private InclusionMode(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    private final String key;
}
