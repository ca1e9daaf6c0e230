/*
 * Converts an ActionLabel to and from a JSON map under the keys action and text, writing into a
 * fresh storage object from the scratch configuration; fromMap always builds a SettingsButton and
 * returns the result of its applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ActionTextMapper extends BodyOperation {

    public static JsonObject toMap(final ActionLabel data) {
        return ActionTextMapper.writeTo(data, ScratchConfiguration.getStorageFactory().createObject());
    }

    @SuppressWarnings("ConstantConditions")
    public static JsonObject writeTo(final ActionLabel data, final MapWriter w) {
    // The writer is checked before the data, so a null writer fails even when data is null.
    Preconditions.checkNotNull(w);

    if (data == null) {
      return null;
    }

    w.putString("action", data.getAction());
    w.putString("text", data.getText());

        return w;
    }

    public static ActionLabel fromMap(final JsonObject obj) {
        if (obj == null)
            return null;

    final SettingsButton result = new SettingsButton();

    result.setAction(obj.getString("action"));
    result.setText(obj.getString("text"));

        return result.applyDefaults();
    }

}
