/*
 * Maps the reset body to JSON and back under three keys. fillPayload writes the token and both
 * passwords, readModel rebuilds a ResetPasswordBodyModel through its builder, and serializeBody
 * and parse connect both to the BodyOperation codec. The two password values are copied as they
 * are, with no comparison here.
 */
package app.sso;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Converts the reset body to and from JSON under "resetToken", "newPassword" and
 * "confirmPassword".
 */
public class ResetPasswordBodyMapper extends BodyOperation {

    public static JsonObject toJson(ResetPasswordBody model) {
        return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The writer is checked before the model; a null model returns null, so serializeBody on null
     * throws NullPointerException from toString.
     */
    public static JsonObject fillPayload(ResetPasswordBody model, MapWriter writer) {
        Preconditions.checkNotNull(writer);
        if (model == null) {
            return null;
        }
        writer.put("resetToken", model.getResetToken()); /* NonNull */
        writer.put("newPassword", model.getNewPassword()); /* NonNull */
        writer.put("confirmPassword", model.getConfirmPassword()); /* NonNull */
        return writer;
    }

    public static ResetPasswordBody readModel(JsonObject reader) {
        if (reader == null) {
            return null;
        }
        return ResetPasswordBodyModel.builder().resetToken(reader.getString("resetToken")).newPassword(reader.getString("newPassword")).confirmPassword(reader.getString("confirmPassword")).build();
    }

    @Override
    public String serializeBody(final Object object) {
        return toJson((ResetPasswordBody) object).toString();
    }

    @Override
    public ResetPasswordBody parse(final JsonReader reader) {
        return readModel(reader.read());
    }

}
