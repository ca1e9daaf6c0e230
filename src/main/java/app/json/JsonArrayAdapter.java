/*
 * Presents a minimal-json JsonArray through the DataList interface with index-based reads that
 * fall back to a default. JSON null entries and entries of the wrong type give the default instead
 * of an error.
 */
package app.json;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;

public class JsonArrayAdapter implements DataList {

    /**
     * EMPTY is null, so readers return null for absent nested values.
     */
    public static final DataList EMPTY = null;

    protected final JsonArray array;

    public JsonArrayAdapter(JsonArray array) {
        this.array = array;
    }

    private boolean isNullValue(JsonValue value) {
        return value == null || value.isNull();
    }

    public JsonArray getJsonArray() {
        return array;
    }

    @Override
    public int size() {
        return array.size();
    }

    @Override
    public String getStringOrNull(int index) {
        return getStringOrDefault(index, null);
    }

    @Override
    public String getString(int index) {
        // Returns an empty string for a null or non-string entry.
        return getStringOrDefault(index, "");
    }

    @Override
    public JsonObject getObject(int index) {
        JsonValue value = array.get(index);
        // A null entry gives null (EMPTY). A non-object entry makes asObject throw
        // UnsupportedOperationException.
        return isNullValue(value) ? JsonObjectAdapter.EMPTY : new JsonObjectAdapter(value.asObject());
    }

    public String getStringOrDefault(int index, String defaultValue) {
        JsonValue value = array.get(index);
        return !isNullValue(value) && value.isString() ? value.asString() : defaultValue;
    }

    @Override
    public String toString() {
        // A JsonArray is itself a JsonValue, so the null check applies to the wrapped array.
        return isNullValue(array) ? null : array.toString();
    }
}
