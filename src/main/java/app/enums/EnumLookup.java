package app.enums;

import enums.KeyedEnum;

/**
 * Reads a KeyedEnum back from its key.
 */
public final class EnumLookup {
    private EnumLookup() {
    }

    /**
     * The constant of values whose key equals key, or fallback when key is null or matches none.
     */
    public static <T extends KeyedEnum> T fromKey(String key, T[] values, T fallback) {
        if (key != null) {
            for (T value : values) {
                if (key.equals(value.getKey())) {
                    return value;
                }
            }
        }
        return fallback;
    }
}
