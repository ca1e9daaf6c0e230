/*
 * Turns a QueryPayload into a request body. buildRequest writes a JSON object holding the query
 * string and the variables map converted to JSON, then hands that text with the endpoint and both
 * flags to RequestBody's builder. mapToJson and listToJson call each other to convert nested maps
 * and iterables, choosing how to write each value by its runtime type.
 */
package app.graphql.request;

import app.codec.RequestBody;

import app.configuration.ScratchConfiguration;

import enums.KeyedEnum;

import java.util.Map;

import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;

import app.util.Preconditions;

/**
 * Serializes an object to JSON
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RequestBodyBuilder {

    // Writes query as a plain string and variables as a nested object, with the variables map
    // going through Preconditions.notNull in mapToJson.
    private String buildQueryBody(QueryPayload queryPayload) {
        MapWriter body = ScratchConfiguration.getStorageFactory().createObject();
        body.putString("query", queryPayload.getQuery());
        body.putObject("variables", toJson(queryPayload.getVariables()));
        return body.toString();
    }

    private JsonObject mapToJson(Map sourceMap) {
        Preconditions.notNull(sourceMap);

        MapWriter json = ScratchConfiguration.getStorageFactory().createObject();

        // Values whose type matches none of the branches below are left out, with no entry written
        // for their key.
        for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) sourceMap).entrySet()) {
            // Keys of any type are written using toString, so the keys 1 and "1" produce the same
            // JSON key, and a null key throws NullPointerException.
            String key = entry.getKey().toString();

            Object value = entry.getValue();

            // A null value is written through putBoolean with a null argument, and listToJson does
            // the same for null elements.
            if (value == null) {
                json.putBoolean(key, null);
            } else if (value instanceof Boolean) {
                json.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                // Every Number becomes a double, e.g. the Integer 3 is stored as 3.0, and a long
                // above 2^53 can lose precision.
                json.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof CharSequence) {
                json.putString(key, value.toString());
            } else if (value instanceof Iterable) {
                json.putList(key, listToJson((Iterable<Object>) value));
            } else if (value instanceof Map) {
                json.putObject(key, mapToJson((Map) value));
            } else if (value instanceof KeyedEnum) {
                KeyedEnum enumValue = (KeyedEnum) value;
                json.putString(key, enumValue.getKey());
            } else if (value instanceof JsonObject) {
                json.putObject(key, (JsonObject) value);
            }
        }

        return json;
    }

    private JsonObject toJson(Map map) {
        return mapToJson(map);

    }

    // The payload is serialized before the builder is configured, so a conversion failure such as
    // a null key is thrown before any RequestBody is built.
    public RequestBody buildRequest(QueryPayload queryPayload, String endpoint, boolean shouldGzip, boolean shouldUseUrlEncoding) {
        return new RequestBody.RequestBodyBuilder()
                .withBody(buildQueryBody(queryPayload))
                .withContentType(endpoint)
                .withGzip(shouldGzip)
                .withUrlEncodingDisabled(shouldUseUrlEncoding)
                .build();
    }

    // Applies the same type dispatch as mapToJson to each element in iteration order. Unmatched
    // elements are skipped, so [1, new Object(), "a"] becomes [1.0, "a"], and a null list throws
    // NullPointerException in the loop.
    public DataList listToJson(Iterable list) {
        DataListBuilder json = ScratchConfiguration.getStorageFactory().createArray();

        for (Object object : list) {
            if (object == null) {
                json.addBoolean(null);
            } else if (object instanceof Boolean) {
                json.addBoolean((Boolean) object);
            } else if (object instanceof Number) {
                json.addDouble(((Number) object).doubleValue());
            } else if (object instanceof CharSequence) {
                json.addString(object.toString());
            } else if (object instanceof Iterable) {
                json.addList(listToJson((Iterable<Object>) object));
            } else if (object instanceof Map) {
                json.addObject(mapToJson((Map) object));
            } else if (object instanceof KeyedEnum) {
                KeyedEnum enumValue = (KeyedEnum) object;
                json.addString(enumValue.getKey());
            } else if (object instanceof JsonObject) {
                json.addObject((JsonObject) object);
            }
        }

        return json;
    }
}
