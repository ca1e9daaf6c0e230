/*
 * Maps a LoyaltyCard to a JSON object under the keys memberNumber, points and qrCode, and reads
 * such an object back into a new LoyaltyProgram. Both directions return null for a null input.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Converts loyalty cards to and from JSON maps.
 */
public abstract class MemberCardAdapter extends BodyOperation {

    public static JsonObject toMap(final LoyaltyCard instance) {
        final MapWriter content = ScratchConfiguration.getStorageFactory().createObject();
        return writeTo(instance, content);
    }

    /**
     * content is checked before instance, so a null writer fails even when instance is null; a
     * null instance returns null with content left untouched.
     */
    public static JsonObject writeTo(final LoyaltyCard instance, final MapWriter content) {
        Preconditions.requireNonNull(content);
        if (instance == null) {
            return null;
        }
        content.writeString("memberNumber", instance.getMemberNumber()); // memberNumber
        content.putDouble("points", instance.getPoints());
        content.writeString("qrCode", instance.getQrCode()); // qrCode
        return content;
    }

    public static LoyaltyCard fromMap(final JsonObject map) {
        if (map == null) {
            return null;
        }
        final LoyaltyProgram result = new LoyaltyProgram();
        result.setMemberNumber(map.getString("memberNumber"));
        result.setPoints(map.getDoubleOrNull("points"));
        result.setQrCode(map.getString("qrCode"));
        // Runs once all three fields are set, just before the object is returned.
        result.applyDefaults();
        return result;
    }

}
