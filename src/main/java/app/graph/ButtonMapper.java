/*
 * Converts a Notice to and from a JSON object with the keys "action", "color" and "text". toMap
 * gets a fresh object from the configured storage factory and passes it to writeInto, and readFrom
 * builds a FeedNewsActionButton from the same keys.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ButtonMapper extends BodyOperation {

  public static JsonObject toMap(Notice buttonStyle) {
    MapWriter output = ScratchConfiguration.getStorageFactory().createObject();
    return ButtonMapper.writeInto(buttonStyle, output);
  }

  public static JsonObject writeInto(Notice buttonStyle, MapWriter output) {
    // The output is checked before the notice's null test, so that check runs even when there is
    // nothing to write; a null notice then returns null and leaves output untouched.
    Preconditions.checkNotNull(output);
    if (buttonStyle == null) return null;
    output.putString("action", buttonStyle.getAction());
    output.putString("color", buttonStyle.getColor());
    output.putString("text", buttonStyle.getText());
    return output;
  }

  public static Notice readFrom(JsonObject source) {
    if (source == null) return null;
    FeedNewsActionButton target = new FeedNewsActionButton();
    target.setAction(source.getString("action"));
    target.setColor(source.getString("color"));
    target.setText(source.getString("text"));
    target.applyDefaults();
    return target;
  }
}
