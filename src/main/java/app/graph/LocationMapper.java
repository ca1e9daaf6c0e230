/*
 * Converts between Location2 values and JSON objects that have city, country and state string
 * keys. Writing goes through a MapWriter from the configured storage factory; reading builds a
 * PlayerBirthPlace and applies its defaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.JsonObject;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;

public abstract class LocationMapper extends BodyOperation {
  public static JsonObject toGraph(Location2 object) {
    // Asks the storage factory for a new writer on each call.
    MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
    return writeLocation(object, writer);
  }
  
  public static JsonObject writeLocation(Location2 object, MapWriter writer) {
    // The writer is checked before the object, so a null writer fails even when object is null; a
    // null object returns null and writes nothing.
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    writer.putString("city", object.getCity());
    writer.putString("country", object.getCountry());
    writer.putString("state", object.getState());
    return writer;
  }
  
  public static Location2 fromGraph(JsonObject json) {
    if (json == null) {
      return null;
    }
    PlayerBirthPlace object = new PlayerBirthPlace();
    object.setCity(json.getString("city"));
    object.setCountry(json.getString("country"));
    object.setState(json.getString("state"));
    // Runs after all three setters so that defaults see the values read from json.
    object.applyDefaults();
    return object;
  }
}
