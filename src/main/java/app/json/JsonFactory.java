package app.json;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import data.DataFactory;
import data.DataListBuilder;
import data.MapWriter;

/**
 * Each call starts from a new empty container, so writers from separate calls never share state.
 */
public class JsonFactory implements DataFactory {

    @Override
    public MapWriter createObject() {
        return new JsonObjectWriter(new JsonObject());
    }

    @Override
    public DataListBuilder createArray() {
        return new JsonArrayWriter(new JsonArray());
    }
}
