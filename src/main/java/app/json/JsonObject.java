/*
 * Declares the abstract getters an implementation must supply, followed by many default aliases.
 * Each alias forwards to exactly one of getStringOrNull, getIntegerOrNull, getDoubleOrNull,
 * getBooleanOrNull, getObject or getArray. An alias therefore behaves, for a missing key, exactly
 * as its target getter does.
 */
package app.json;

import java.util.Set;

/**
 * A read-only view of a JSON object. Typed getters give their default (null, "", 0 or false) when
 * the key is missing, holds JSON null, or holds a value of another type. The opt* getters always
 * give null for such keys.
 */
public interface JsonObject {

    Set keySet();

    boolean has(String name);

    String getString(String name);

    String getStringOrNull(String name);

    int getInt(String name);

    Integer getInteger(String name);

    Integer getIntegerOrNull(String name);

    Long getLong(String name);

    Long getLongOrNull(String name);

    Double getDouble(String name);

    Double getDoubleOrNull(String name);

    boolean getBoolean(String name);

    Boolean getBooleanOrNull(String name);

    JsonObject getObject(String name);

    DataList getArray(String name);

    /**
     * All five string aliases go through getStringOrNull, never getString. They return what the
     * OrNull getter returns for a missing key, not getString's default.
     */
    default String optString(String name) {
        return getStringOrNull(name);
    }

    default String getText(String name) {
        return getStringOrNull(name);
    }

    default String readString(String name) {
        return getStringOrNull(name);
    }

    default String getStringValue(String name) {
        return getStringOrNull(name);
    }

    default String getStringField(String name) {
        return getStringOrNull(name);
    }

    /**
     * The three integer aliases use getIntegerOrNull; none of them goes through getInt or
     * getInteger.
     */
    default Integer optInteger(String name) {
        return getIntegerOrNull(name);
    }

    default Integer getNumber(String name) {
        return getIntegerOrNull(name);
    }

    default Integer optNumber(String name) {
        return getIntegerOrNull(name);
    }

    default Double getDecimal(String name) {
        return getDoubleOrNull(name);
    }

    default Boolean optBoolean(String name) {
        return getBooleanOrNull(name);
    }

    /**
     * The four object aliases, the opt* ones included, call the same getObject that get() does.
     */
    default JsonObject get(String name) {
        return getObject(name);
    }

    default JsonObject optObject(String name) {
        return getObject(name);
    }

    default JsonObject getJsonObject(String name) {
        return getObject(name);
    }

    default JsonObject optJsonObject(String name) {
        return getObject(name);
    }

    /**
     * All five list aliases forward to getArray.
     */
    default DataList getList(String name) {
        return getArray(name);
    }

    default DataList getDataList(String name) {
        return getArray(name);
    }

    default DataList optArray(String name) {
        return getArray(name);
    }

    default DataList optDataList(String name) {
        return getArray(name);
    }

    default DataList optList(String name) {
        return getArray(name);
    }
}
