/*
 * Extends the array view with appends. Each add puts one element at the end of the wrapped
 * JsonArray. Null boxed values, lists and objects become JSON null, so later elements keep their
 * positions.
 */
package app.json;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;

public class JsonArrayWriter extends JsonArrayAdapter implements DataListBuilder {

    public JsonArrayWriter(JsonArray array) {
        super(array);
    }

    @Override
    public void addBoolean(Boolean value) {
        if (value != null) {
            addBooleanValue(value);
        } else {
            array.add(JsonValue.NULL);
        }
    }

    public void addBooleanValue(boolean value) {
        array.add(value);
    }

    public void addDoubleValue(double value) {
        array.add(value);
    }

    @Override
    public void addDouble(Double value) {
        if (value != null) {
            addDoubleValue(value);
        } else {
            array.add(JsonValue.NULL);
        }
    }

    @Override
    public void addString(String value) {
        array.add(value);
    }

    @Override
    public void addArray(DataList array) {
        if (array == null) {
            // The parameter shadows the field, so this.array is needed to reach the wrapped array.
            this.array.add(JsonValue.NULL);
        } else {
            // Only a JsonArrayAdapter can be added. Any other DataList makes this cast throw
            // ClassCastException. Its wrapped JsonArray becomes the new element.
            this.array.add(((JsonArrayAdapter) array).getJsonArray());
        }
    }

    @Override
    public void addObject(JsonObject object) {
        if (object == null) {
            this.array.add(JsonValue.NULL);
        } else {
            // A JsonObject that is not a JsonObjectAdapter makes this cast throw ClassCastException.
            this.array.add(((JsonObjectAdapter) object).getJsonObject());
        }
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
