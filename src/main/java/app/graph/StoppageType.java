/*
 * Two stoppage kinds, each keyed by its own constant name through KeyedEnum.getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum StoppageType implements KeyedEnum {
    OFFSITE("OFFSITE"),
    PERIOD_ENDS("PERIOD_ENDS"),
    ;

    private StoppageType(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    private final String key;
}
