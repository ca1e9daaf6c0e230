/*
 * Maps the single-value body to JSON and back under one key. fillPayload writes
 * ValueProvider.getValue(), and readModel rebuilds an ExternalRefNumberRequestBody through its
 * builder, so any ValueProvider can be written but parsing always yields that one class.
 */
package app.sso;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Converts a ValueProvider to and from JSON under the "externalRefNumber" key.
 */
public class ExternalRefNumberMapper extends BodyOperation {

    public static JsonObject toJson(ValueProvider model) {
        return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The writer is checked before the model; a null model returns null, which makes
     * serializeBody's toString throw NullPointerException.
     */
    public static JsonObject fillPayload(ValueProvider model, MapWriter writer) {
        Preconditions.checkNotNull(writer);
        if (model == null) {
            return null;
        }
        writer.put("externalRefNumber", model.getValue()); /* NonNull */
        return writer;
    }

    public static ValueProvider readModel(JsonObject reader) {
        if (reader == null) {
            return null;
        }
        return ExternalRefNumberRequestBody.builder().externalRefNumber(reader.getString("externalRefNumber")).build();
    }

    @Override
    public String serializeBody(final Object object) {
        return toJson((ValueProvider) object).toString();
    }

    @Override
    public ValueProvider parse(final JsonReader reader) {
        return readModel(reader.read());
    }

}
