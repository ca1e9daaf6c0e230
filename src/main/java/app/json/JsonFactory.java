package app.json;

import com.eclipsesource.json.JsonArray;
import data.DataFactory;

/**
 * Each call starts from a new empty container, so writers from separate calls never share state.
 */
public class JsonFactory implements DataFactory {

    @Override
    public MapWriter createObject() {
        return new JsonObjectWriter(new com.eclipsesource.json.JsonObject());
    }

    @Override
    public DataListBuilder createArray() {
        return new JsonArrayWriter(new JsonArray());
    }
}
