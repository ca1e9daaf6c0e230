package utils;

import org.json.JSONObject;

/** Reads values from a push message's additional data. */
public final class MessageDataUtils {
    private MessageDataUtils() {
    }

    /** The value stored under {@code key} as a string, or null when the data or the key is missing. */
    public static String getString(JSONObject data, String key) {
        if (data == null || !data.has(key) || data.isNull(key)) {
            return null;
        }
        return data.optString(key);
    }
}
