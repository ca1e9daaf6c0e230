/*
 * Each mode's key is the same text as its constant name, so getKey() returns what name() would.
 */
package app.settings2;

import enums.KeyedEnum;

/** When videos start playing by themselves. */
public enum AutoplayMode implements KeyedEnum {
    WIFI_AND_MOBILE_DATA("WIFI_AND_MOBILE_DATA"),
    WIFI_ONLY("WIFI_ONLY"),
    NEVER("NEVER");

    private final String key;

    AutoplayMode(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
