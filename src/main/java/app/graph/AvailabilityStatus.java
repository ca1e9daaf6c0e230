/*
 * Two availability states; each getKey returns a key string identical to the constant's name.
 */
package app.graph;

import enums.KeyedEnum;

public enum AvailabilityStatus implements KeyedEnum {

    AVAILABLE("AVAILABLE"),
    EXPIRED("EXPIRED");

    AvailabilityStatus(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    private final String key;
}
