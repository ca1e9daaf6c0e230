/*
 * Static JSON mapping for status records under the keys code, message and version; reset replies
 * use it for their nested status object. fillPayload writes into the given writer and returns it,
 * and readModel builds an SsoStatusBody without validation. A null model or reader maps to null.
 */
package app.sso;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class SsoStatusConverter extends BodyOperation {

    public static JsonObject toJson(SsoStatus model) {
        return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillPayload(SsoStatus model, MapWriter writer) {
        // The writer is checked first, so a null writer fails even when the model is null.
        Preconditions.checkNotNull(writer);
        if (model == null) {
            return null;
        }
        writer.put("code", model.getCode()); /* Nullable */
        writer.put("message", model.message()); /* Nullable */
        writer.put("version", model.version()); /* Nullable */
        return writer;
    }

    public static SsoStatus readModel(JsonObject reader) {
        if (reader == null) {
            return null;
        }
        final SsoStatusBody model = new SsoStatusBody();
        model.setCode(reader.getString("code")); /* Nullable */
        model.setMessage(reader.getString("message")); /* Nullable */
        model.setVersion(reader.getString("version")); /* Nullable */
        model.build();
        return model;
    }

}
