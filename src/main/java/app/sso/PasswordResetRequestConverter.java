/*
 * Converts reset request bodies to and from JSON under the keys email and locale. toJson allocates
 * an object from the configured storage factory, and fillPayload writes into it. readModel builds
 * a PasswordResetRequestBody and validates it, so a null email or locale from the reader fails
 * with the null-field exception instead of returning a partial body. A null model makes toJson
 * return null, so toJsonString needs a non-null model.
 */
package app.sso;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class PasswordResetRequestConverter extends BodyOperation {

    public static JsonObject toJson(LocalizedRequest model) {
        return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillPayload(LocalizedRequest model, MapWriter writer) {
        // The writer is checked before the null-model test, so a null writer fails even for a null
        // model.
        Preconditions.checkNotNull(writer);
        if (model == null) {
            return null;
        }
        writer.put("email", model.getToken()); /* NonNull */
        writer.put("locale", model.locale()); /* NonNull */
        return writer;
    }

    public static LocalizedRequest readModel(JsonObject reader) {
        if (reader == null) {
            return null;
        }
        final PasswordResetRequestBody model = new PasswordResetRequestBody();
        model.setEmail(reader.getString("email")); /* NonNull */
        model.setLocale(reader.getString("locale")); /* NonNull */
        model.build();
        return model.validate();
    }

    @Override
    public String serializeBody(final Object object) {
        return this.toJsonString((LocalizedRequest) object);
    }

    @Override
    public LocalizedRequest parse(final JsonReader reader) {
        return PasswordResetRequestConverter.readModel(reader.read());
    }

    public String toJsonString(final LocalizedRequest model) {
        return PasswordResetRequestConverter.toJson(model).toString();
    }

}
