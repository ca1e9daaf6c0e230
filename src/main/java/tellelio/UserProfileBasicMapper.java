/*
 * Turns a UserProfileBasic into a JSON object and back, using the same four key names both ways,
 * so parse reads back every field that toJson writes.
 */
package tellelio;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;

/**
 * Writes a contact profile update: "firstName", "lastName", "email", "phone".
 */
public class UserProfileBasicMapper extends BodyOperation {

    /**
     * A null model gives null rather than an empty object.
     */
    public static JsonObject toJson(UserProfileBasic model) {
        if (model == null) {
            return null;
        }
        MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
        writer.putString("firstName", model.getFirstName());
        writer.putString("lastName", model.getLastName());
        writer.putString("email", model.getEmail());
        writer.putString("phone", model.getPhone());
        return writer;
    }

    @Override
    public String serializeBody(Object body) {
        return toJson((UserProfileBasic) body).toString();
    }

    @Override
    public UserProfileBasic parse(JsonReader reader) {
        JsonObject json = reader.read();
        // A null read result stays null, and a missing key becomes a null field.
        return json == null ? null : new UserProfileBasic(json.getStringOrNull("firstName"), json.getStringOrNull("lastName"), json.getStringOrNull("email"), json.getStringOrNull("phone"));
    }
}
