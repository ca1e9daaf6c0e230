/*
 * DETAILS and LINK content kinds for news cards; each key equals its constant name.
 */
package app.graph;

import enums.KeyedEnum;

public enum NewsContentType implements KeyedEnum
{

    DETAILS("DETAILS"),
    LINK("LINK");


    private final String key;

    private NewsContentType(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
