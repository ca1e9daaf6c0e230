/*
 * Creates writers around new, empty minimal-json objects and arrays, ready for puts and adds.
 */
package app.json;

import com.eclipsesource.json.JsonArray;

public class JsonFactory {

    public MapWriter createObject() {
        return new JsonObjectWriter(new com.eclipsesource.json.JsonObject());
    }

    public DataListBuilder createArray() {
        return new JsonArrayWriter(new JsonArray());
    }
}
