/*
 * Converts a single open/closed flag to and from a JSON-style object under the key "isOpen";
 * fromGraph builds a PostGameQuizCard and runs applyDefaults on it.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class IsOpenMapper extends BodyOperation {
  public static JsonObject toGraph(OpenStatus object) {
    return fillGraph(object, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(OpenStatus object, MapWriter output) {
    Preconditions.requireNonNull(output);
    if (object == null) {
      return null;
    }

    // The Boolean is passed as is, so a null flag reaches putBoolean unchanged.
    output.putBoolean("isOpen", object.getIsOpen());
    return output;
  }

  public static OpenStatus fromGraph(JsonObject map) {
    if (map == null) {
      return null;
    }
    PostGameQuizCard converted = new PostGameQuizCard();
    converted.setIsOpen(map.getBoolean("isOpen"));
    converted.applyDefaults();
    return converted;
  }
}
