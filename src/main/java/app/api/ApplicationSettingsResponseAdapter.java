/*
 * Converts a settings response to and from a JSON object holding one "settings" entry, using
 * ConfigMapper for the nested value. Writing goes toJsonString → toGraphObject → writeGraphObject.
 * Reading goes parse → fromGraphObject, which builds an ApplicationSettingsResponseImpl and
 * insists that the settings are present.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ConfigMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class ApplicationSettingsResponseAdapter extends BodyOperation {
    public static JsonObject toGraphObject(final SettingsResponse model) {
        // Each call asks the storage factory for a new object, so no writer is shared between
        // calls.
        return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeGraphObject(final SettingsResponse model, final MapWriter mapWriter) {
        // The writer is checked before the model, so this check applies even when the model is
        // null.
        Preconditions.checkNotNull(mapWriter);

        if (model == null) {
            return null;
        }

        mapWriter.putObject("settings", ConfigMapper.toMap(model.getSettings()));
        return mapWriter;
    }

    public static SettingsResponse fromGraphObject(final JsonObject mapReader) {
        if (mapReader == null) {
            return null;
        }

        ApplicationSettingsResponseImpl model = new ApplicationSettingsResponseImpl();
        model.setSettings(ConfigMapper.readFrom(mapReader.getObject("settings")));
        // checkNonNull throws SCRATCHModelNullFieldException with the message "Null nonnull
        // fields: settings" when ConfigMapper yields no settings.
        return model.build()
                .checkNonNull();
    }

    @Override
    public String serializeBody(Object object) {
        // The cast throws ClassCastException for any object that is not a SettingsResponse.
        return toJsonString((SettingsResponse) object);
    }

    @Override
    public SettingsResponse parse(JsonReader jsonReader) {
        return fromGraphObject(jsonReader.getRootObject());
    }

    public String toJsonString(final SettingsResponse model) {
        return toGraphObject(model).toString();
    }
}
