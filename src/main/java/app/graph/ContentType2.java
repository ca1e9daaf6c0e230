/*
 * Two content kinds, DETAILS and LINK, whose keys match their constant names exactly.
 */
package app.graph;

import enums.KeyedEnum;

public enum ContentType2 implements KeyedEnum
{

    DETAILS("DETAILS"),
    LINK("LINK");


    private final String key;

    private ContentType2(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
