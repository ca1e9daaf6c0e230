/*
 * Converts a HeaderValues table to and from a JSON-style map with two arrays, headers and values,
 * each passed through ListCodec. Reading builds a Segment and runs applyDefaults after both lists
 * are set.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.lists.ListCodec;
import app.util.Preconditions;

public abstract class TableConverter extends BodyOperation {

    public static JsonObject toMap(HeaderValues obj) {
        return writeTo(obj, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * A null map is rejected before obj is checked; a null table yields null.
     */
    public static JsonObject writeTo(HeaderValues obj, MapWriter map) {
        Preconditions.checkNotNull(map);
        if (obj == null) {
            return null;
        }
        map.putArray("headers", ListCodec.toArray(obj.getHeaders()));
        map.putArray("values", ListCodec.toArray(obj.getValues()));
        return map;
    }

    public static HeaderValues fromMap(JsonObject map) {
        if (map == null) {
            return null;
        }

        Segment obj = new Segment();
        obj.setHeaders(ListCodec.fromArray(map.getArray("headers")));
        obj.setValues(ListCodec.fromArray(map.getArray("values")));
        obj.applyDefaults();
        return obj;

    }
}
