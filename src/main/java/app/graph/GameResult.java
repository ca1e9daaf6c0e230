/*
 * Lists the three game outcomes, each giving back its own fixed string key through getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum GameResult implements KeyedEnum {

    LOSS("LOSS"),

    OVERTIME("OVERTIME"),

    WIN("WIN");

    private final String key;

    GameResult(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
