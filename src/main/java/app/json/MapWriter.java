/*
 * Extends the read-only object view with eleven abstract writers, each typed by the Java value it
 * takes, plus default overloads and aliases that forward to them. For the put(...) overloads, the
 * compiler picks the writer from the argument's static type. putNumber and putAll instead pick it
 * at run time from the value's actual class.
 */
package app.json;

import java.util.Date;

/** A JSON object that values are written into; writing a name again replaces its value. */
public interface MapWriter extends JsonObject {

    void putBoolean(String name, Boolean value);

    void putBooleanValue(String name, boolean value);

    void putInteger(String name, Integer value);

    void putInt(String name, int value);

    void putLong(String name, long value);

    void putDouble(String name, Double value);

    void putDoubleValue(String name, double value);

    void putString(String name, String value);

    void putDate(String name, Date value);

    void putArray(String name, DataList value);

    void putObject(String name, JsonObject value);

    default void putList(String name, DataList value) {
        putArray(name, value);
    }

    default void put(String name, String value) {
        putString(name, value);
    }

    /**
     * Primitive overloads go to the primitive writers and boxed ones go to the nullable writers. A
     * call with an int literal therefore resolves to put(String, int), not put(String, Integer).
     */
    default void put(String name, int value) {
        putInt(name, value);
    }

    default void put(String name, long value) {
        putLong(name, value);
    }

    default void put(String name, boolean value) {
        putBooleanValue(name, value);
    }

    default void put(String name, double value) {
        putDoubleValue(name, value);
    }

    default void put(String name, Integer value) {
        putInteger(name, value);
    }

    default void put(String name, Boolean value) {
        putBoolean(name, value);
    }

    default void put(String name, Double value) {
        putDouble(name, value);
    }

    default void put(String name, Date value) {
        putDate(name, value);
    }

    default void put(String name, JsonObject value) {
        putObject(name, value);
    }

    default void put(String name, DataList value) {
        putArray(name, value);
    }

    /**
     * Dispatches on the runtime class. A null value is written through putString as a null string.
     * Integer, Short and Byte go to putInt, and Long goes to putLong. Everything else, such as
     * Float or BigDecimal, goes to putDoubleValue. For example, putNumber("n", (short) 7) calls
     * putInt("n", 7), and putNumber("n", 2.5f) calls putDoubleValue("n", 2.5).
     */
    default void putNumber(String name, Number value) {
        if (value == null) {
            putString(name, null);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            putInt(name, value.intValue());
        } else if (value instanceof Long) {
            putLong(name, value.longValue());
        } else {
            putDoubleValue(name, value.doubleValue());
        }
    }

    /** Writes each entry by the type of its value; other values are written as their text. */
    default void putAll(java.util.Map<String, ?> values) {
        // A null map throws NullPointerException at entrySet(). Entries are written in the map's
        // iteration order.
        for (java.util.Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            // Null is checked first and goes to putString. A null entry is therefore written as a
            // null string, whatever type the other entries have.
            if (value == null || value instanceof String) {
                putString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Number) {
                // Numbers are routed through putNumber, so an Integer entry ends in putInt and a
                // Float entry ends in putDoubleValue.
                putNumber(entry.getKey(), (Number) value);
            } else if (value instanceof java.util.Date) {
                putDate(entry.getKey(), (java.util.Date) value);
            } else if (value instanceof JsonObject) {
                putObject(entry.getKey(), (JsonObject) value);
            } else if (value instanceof DataList) {
                putArray(entry.getKey(), (DataList) value);
            } else {
                // Any other object is written as its toString() text rather than as a nested array
                // or object. This includes a java.util.List or Map that is not itself a DataList
                // or JsonObject.
                putString(entry.getKey(), value.toString());
            }
        }
    }

    /**
     * The set* and write* aliases forward in the same way as put(...). setBoolean takes a
     * primitive, so it reaches putBooleanValue, not putBoolean.
     */
    default void setInt(String name, int value) {
        putInt(name, value);
    }

    default void setInteger(String name, Integer value) {
        putInteger(name, value);
    }

    default void setString(String name, String value) {
        putString(name, value);
    }

    default void setObject(String name, JsonObject value) {
        putObject(name, value);
    }

    default void setBoolean(String name, boolean value) {
        putBooleanValue(name, value);
    }

    default void writeInt(String name, int value) {
        putInt(name, value);
    }

    default void writeString(String name, String value) {
        putString(name, value);
    }

    default void writeNested(String name, JsonObject value) {
        putObject(name, value);
    }
}
