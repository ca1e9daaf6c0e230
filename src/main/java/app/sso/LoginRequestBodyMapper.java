/*
 * Maps the login body to JSON and back. fillPayload writes the two credentials into a writer,
 * readModel rebuilds a LoginRequestBodyModel through its builder, and serializeBody and parse
 * connect both to the BodyOperation codec.
 */
package app.sso;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Converts the login body to and from JSON under the "username" and "password" keys.
 */
public class LoginRequestBodyMapper extends BodyOperation {

    public static JsonObject toJson(LoginRequestBody model) {
        return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The writer is checked first, even for a null model; a null model returns null, and
     * serializeBody then throws NullPointerException on toString.
     */
    public static JsonObject fillPayload(LoginRequestBody model, MapWriter writer) {
        Preconditions.checkNotNull(writer);
        if (model == null) {
            return null;
        }
        writer.put("username", model.getUsername()); /* NonNull */
        writer.put("password", model.getPassword()); /* NonNull */
        return writer;
    }

    public static LoginRequestBody readModel(JsonObject reader) {
        if (reader == null) {
            return null;
        }
        return LoginRequestBodyModel.builder().username(reader.getString("username")).password(reader.getString("password")).build();
    }

    @Override
    public String serializeBody(final Object object) {
        // Any object that is not a LoginRequestBody throws ClassCastException here.
        return toJson((LoginRequestBody) object).toString();
    }

    @Override
    public LoginRequestBody parse(final JsonReader reader) {
        return readModel(reader.read());
    }

}
