/*
 * Reads typed members of a minimal-json object by name. Each typed getter goes through getValue
 * and returns a default when the member is absent, JSON null or of another type. The OrNull forms
 * default to null, while getString, getInt and getBoolean default to "", 0 and false. A null
 * wrapped object makes every getter return its default, but keySet needs a non-null object.
 */
package app.json;

import com.eclipsesource.json.JsonValue;

import java.util.HashSet;
import java.util.Set;

public class JsonObjectAdapter implements JsonObject {

    /**
     * EMPTY is null, so getObject returns null for a missing or non-object member.
     */
    public static final JsonObject EMPTY = null;

    protected final com.eclipsesource.json.JsonObject object;

    public JsonObjectAdapter(com.eclipsesource.json.JsonObject object) {
        this.object = object;
    }

    private boolean isNullValue(JsonValue value) {
        return value == null || value.isNull();
    }

    private Boolean getBooleanOrDefault(String name, Boolean defaultValue) {
        JsonValue value = getValue(name);
        return !isNullValue(value) && value.isBoolean() ? Boolean.valueOf(value.asBoolean()) : defaultValue;
    }

    private Double getDoubleOrDefault(String name, Double defaultValue) {
        JsonValue value = getValue(name);
        return !isNullValue(value) && value.isNumber() ? Double.valueOf(value.asDouble()) : defaultValue;
    }

    private JsonValue getValue(String name) {
        // Treats a null wrapped object like an object with no members.
        return object != null ? object.get(name) : null;
    }

    private Integer getIntegerOrDefault(String name, Integer defaultValue) {
        JsonValue value = getValue(name);
        if (isNullValue(value) || !value.isNumber()) {
            return defaultValue;
        }
        // asInt throws NumberFormatException for numbers that are not whole or do not fit an int,
        // such as 1.5 or 3000000000. Those give the default.
        try {
            return Integer.valueOf(value.asInt());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private String getStringOrDefault(String name, String defaultValue) {
        JsonValue value = getValue(name);
        return !isNullValue(value) && value.isString() ? value.asString() : defaultValue;
    }

    private Long getLongOrDefault(String name, Long defaultValue) {
        JsonValue value = getValue(name);
        if (isNullValue(value) || !value.isNumber()) {
            return defaultValue;
        }
        // Same rule for long: a fractional or out-of-range number gives the default.
        try {
            return Long.valueOf(value.asLong());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public com.eclipsesource.json.JsonObject getJsonObject() {
        return object;
    }

    @Override
    public Set keySet() {
        // Builds a new set on each call, so changing it does not change the JSON object.
        Set set = new HashSet();
        for (String key : object.names()) {
            set.add(key);
        }
        return set;
    }

    @Override
    public Integer getIntegerOrNull(String name) {
        return getIntegerOrDefault(name, null);
    }

    @Override
    public int getInt(String name) {
        return getIntegerOrDefault(name, 0);
    }

    @Override
    public DataList getArray(String name) {
        JsonValue value = getValue(name);
        // A missing or JSON null member gives null. A present non-array member makes asArray throw
        // UnsupportedOperationException, unlike getObject, which returns null.
        return isNullValue(value) ? JsonArrayAdapter.EMPTY : new JsonArrayAdapter(value.asArray());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a JsonObjectWriter never equals a JsonObjectAdapter, even
        // around the same object.
        if (o == null || getClass() != o.getClass()) return false;

        JsonObjectAdapter that = (JsonObjectAdapter) o;

        if (object != null ? !object.equals(that.object) : that.object != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return object != null ? object.hashCode() : 0;
    }

    @Override
    public String toString() {
        return isNullValue(object) ? null : object.toString();
    }

    @Override
    public JsonObject getObject(String name) {
        JsonValue value = getValue(name);
        // Any non-object value, JSON null included, yields EMPTY rather than an exception.
        return value != null && value.isObject() ? new JsonObjectAdapter(getValue(name).asObject()) : JsonObjectAdapter.EMPTY;
    }

    @Override
    public String getStringOrNull(String name) {
        return getStringOrDefault(name, null);
    }

    @Override
    public String getString(String name) {
        return getStringOrDefault(name, "");
    }
    @Override
    public boolean getBoolean(String name) {
        return getBooleanOrDefault(name, false);
    }

    @Override
    public Boolean getBooleanOrNull(String name) {
        return getBooleanOrDefault(name, null);
    }

    @Override
    public Double getDoubleOrNull(String name) {
        return getDoubleOrDefault(name, null);
    }

    @Override
    public Long getLongOrNull(String name) {
        return getLongOrDefault(name, null);
    }

    @Override
    public boolean has(String name) {
        // A member set to JSON null still counts, because getValue returns the NULL value rather
        // than null.
        return getValue(name) != null;
    }

    @Override
    public Integer getInteger(String name) {
        // Same as getIntegerOrNull: null, not 0, for a missing member.
        return getIntegerOrNull(name);
    }

    @Override
    public Long getLong(String name) {
        return getLongOrNull(name);
    }

    @Override
    public Double getDouble(String name) {
        return getDoubleOrNull(name);
    }
}
