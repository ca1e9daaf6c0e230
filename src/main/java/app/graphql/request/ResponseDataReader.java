/*
 * Converts an HTTP response into a parsed result. convert takes the JsonReader returned by the
 * response's getMethod, and parseData reads the root object's data field and hands it to the
 * ResponseParser, wrapped as a new reader rooted at that field.
 */
package app.graphql.request;

import app.codec.HttpResponse;
import app.codec.ResponseMapper;
import app.codec.ResponseParser;

import app.json.JsonObject;
import app.json.JsonReader;

public class ResponseDataReader implements ResponseMapper {

    private final ResponseParser adapter;

    public ResponseDataReader(ResponseParser adapter) {
        this.adapter = adapter;
    }

    public Object parseData(JsonReader reader) {
        JsonObject rootMap = reader.getRootObject();
        // A reader without a root object yields null, and the parser is not called.
        if (rootMap == null) {
            return null;
        }

        JsonObject data = rootMap.getObject("data");

        return adapter.parse(new ResponseWrapper(data));
    }

    @Override
    public Object convert(HttpResponse responseMap) {
        return parseData(responseMap.getMethod());
    }

    private static class ResponseWrapper implements JsonReader {
        private final JsonObject data;

        public ResponseWrapper(JsonObject data) {
            this.data = data;
        }

        @Override
        public JsonObject getRootObject() {
            return data;
        }
    }
}
