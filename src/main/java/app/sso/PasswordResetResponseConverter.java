/*
 * Converts reset replies to and from JSON. The status is written and read as a nested object
 * through SsoStatusConverter, and the token travels under the key data rather than token.
 * readModel applies no validation, so both values may come back null.
 */
package app.sso;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class PasswordResetResponseConverter extends BodyOperation {

    public static JsonObject toJson(PasswordResetResponse model) {
        return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillPayload(PasswordResetResponse model, MapWriter writer) {
        Preconditions.checkNotNull(writer);
        if (model == null) {
            return null;
        }
        // A null status makes SsoStatusConverter.toJson return null, and that null is passed on to
        // putObject.
        writer.putObject("status", SsoStatusConverter.toJson(model.getStatus())); /* Nullable */
        writer.put("data", model.getToken()); /* Nullable */
        return writer;
    }

    public static PasswordResetResponse readModel(JsonObject reader) {
        if (reader == null) {
            return null;
        }
        final PasswordResetResponseBody model = new PasswordResetResponseBody();
        model.setStatus(SsoStatusConverter.readModel(reader.getObject("status"))); /* Nullable */
        // The token is read from the data key, the same key that fillPayload writes.
        model.setToken(reader.getString("data")); /* Nullable */
        model.build();
        return model;
    }

    @Override
    public String serializeBody(final Object object) {
        return this.toJsonString((PasswordResetResponse) object);
    }

    @Override
    public PasswordResetResponse parse(final JsonReader reader) {
        // Reads one JSON object from the stream and converts it; a null object yields null.
        return PasswordResetResponseConverter.readModel(reader.read());
    }

    public String toJsonString(final PasswordResetResponse model) {
        return PasswordResetResponseConverter.toJson(model).toString();
    }

}
