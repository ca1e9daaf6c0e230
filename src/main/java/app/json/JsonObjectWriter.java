/*
 * Adds named setters to the object view. Each put writes into the wrapped minimal-json object
 * through set, replacing a member of the same name. Null boxed values, lists and objects are
 * written as JSON null, and dates are stored as UTC text.
 */
package app.json;

import com.eclipsesource.json.JsonValue;

import java.util.Date;

public class JsonObjectWriter extends JsonObjectAdapter implements MapWriter {

    public JsonObjectWriter(com.eclipsesource.json.JsonObject object) {
        super(object);
    }

    @Override
    public void putBooleanValue(String name, boolean value) {
        object.set(name, value);
    }

    @Override
    public void putBoolean(String name, Boolean value) {
        if (value != null) {
            putBooleanValue(name, value.booleanValue());
        } else {
            // Stores an explicit JSON null, so has() still reports the member.
            object.set(name, JsonValue.NULL);
        }
    }

    @Override
    public void putInteger(String name, Integer value) {
        if (value != null) {
            putInt(name, value.intValue());
        } else {
            object.set(name, JsonValue.NULL);
        }
    }

    @Override
    public void putInt(String name, int value) {
        object.set(name, value);
    }

    public void putDoubleValue(String name, double value) {
        object.set(name, value);
    }

    @Override
    public void putDouble(String name, Double value) {
        if (value != null) {
            putDoubleValue(name, value.doubleValue());
        } else {
            object.set(name, JsonValue.NULL);
        }
    }

    @Override
    public void putLong(String name, long value) {
        object.set(name, value);
    }

    @Override
    public void putString(String name, String value) {
        object.set(name, value);
    }

    @Override
    public void putDate(String name, Date value) {
        // Stored as formatUtc text with milliseconds. IsoDates.parseDate reads such text back only
        // to the second.
        putString(name, IsoDates.formatUtc(value));
    }

    @Override
    public void putArray(String name, DataList value) {
        if (value == null) {
            object.set(name, JsonValue.NULL);
        } else {
            // Only a JsonArrayAdapter is accepted. Any other DataList makes this cast throw
            // ClassCastException.
            object.set(name, ((JsonArrayAdapter) value).getJsonArray());
        }
    }

    @Override
    public void putObject(String name, JsonObject value) {
        if (value == null) {
            object.set(name, JsonValue.NULL);
        } else {
            // A JsonObject that is not a JsonObjectAdapter makes this cast throw ClassCastException.
            object.set(name, ((JsonObjectAdapter) value).getJsonObject());
        }
    }

    @Override
    public String toString() {
        // Unlike the parent, this does not check for a null object.
        return object.toString();
    }
}
