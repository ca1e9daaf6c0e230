/*
 * Game results LOSS, OVERTIME and WIN, each keyed by a string identical to its constant name.
 */
package app.graph;

import enums.KeyedEnum;

public enum GameOutcome implements KeyedEnum
{

    LOSS("LOSS"),
    OVERTIME("OVERTIME"),
    WIN("WIN");


    private final String key;

    private GameOutcome(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
