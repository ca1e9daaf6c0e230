/*
 * Converts a PlayerResponse to and from a JSON object with one "skater" entry, using
 * GraphPlayerMapper for the nested value. Writing runs toJsonString → toGraphObject →
 * writeGraphObject into a new storage-factory object. Reading runs parse → fromGraphObject, which
 * builds a PlayerResponseImpl and returns it without a presence check.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.GraphPlayerMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class SkaterResponseAdapter extends BodyOperation {
    public static JsonObject toGraphObject(final PlayerResponse model) {
        return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeGraphObject(final PlayerResponse model, final MapWriter mapWriter) {
        // Runs before the model test, so the writer is checked even when the model is null.
        Preconditions.checkNotNull(mapWriter);

        if (model == null) {
            return null;
        }

        // The key "skater" must match the one read in fromGraphObject for a round trip to work.
        mapWriter.putObject("skater", GraphPlayerMapper.toGraphPlayer(model.getSkater()));
        return mapWriter;
    }

    public static PlayerResponse fromGraphObject(final JsonObject mapReader) {
        if (mapReader == null) {
            return null;
        }

        PlayerResponseImpl model = new PlayerResponseImpl();
        model.setSkater(GraphPlayerMapper.fromGraphPlayer(mapReader.getObject("skater")));
        return model.build();
    }

    @Override
    public String serializeBody(Object object) {
        return toJsonString((PlayerResponse) object);
    }

    @Override
    public PlayerResponse parse(JsonReader jsonReader) {
        return fromGraphObject(jsonReader.getRootObject());
    }

    public String toJsonString(final PlayerResponse model) {
        return toGraphObject(model).toString();
    }
}
