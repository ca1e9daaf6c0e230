/*
 * Builds a TelleLioUserProfile from a contacts JSON object: parse reads the object and hands it to
 * readModel. Asking this mapper to write a body always throws.
 */
package tellelio;

import app.codec.BodyOperation;
import app.json.JsonObject;
import app.json.JsonReader;

/**
 * Reads a contact profile ("firstName", "lastName", "email", "phone", "club1909Member").
 */
public class UserProfileMapper extends BodyOperation {

    public static TelleLioUserProfile readModel(JsonObject reader) {
        if (reader == null) {
            return null;
        }
        // The profile has no setters, so its package-private fields are filled directly, which
        // works only while this class stays in package tellelio.
        TelleLioUserProfile profile = new TelleLioUserProfile();
        profile.firstName = reader.getStringOrNull("firstName");
        profile.lastName = reader.getStringOrNull("lastName");
        profile.email = reader.getStringOrNull("email");
        profile.phone = reader.getStringOrNull("phone");
        Boolean member = reader.getBooleanOrNull("club1909Member");
        // A missing or null flag counts as false.
        profile.club1909Member = member != null && member;
        return profile;
    }

    @Override
    public String serializeBody(Object body) {
        throw new UnsupportedOperationException("A contact profile is only read");
    }

    @Override
    public TelleLioUserProfile parse(JsonReader reader) {
        return readModel(reader.read());
    }
}
