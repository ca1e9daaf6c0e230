/*
 * Converts key-value string pairs to and from JSON-style objects: fillGraph writes "key" and
 * "value", the list methods loop over single items, and fromGraph reads both strings into a new
 * ValidationOption and runs applyDefaults before returning it.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class KeyValueMapper extends BodyOperation {
  public static DataList toGraphList(List inputObjects) {
    if (inputObjects == null) {
      return null;
    }

    DataListBuilder listBuilder = ScratchConfiguration.getStorageFactory().createArray();
    for (Object obj : inputObjects) {
      // Every element is cast to KeyValue; any other type throws ClassCastException.
      listBuilder.add(toGraph((KeyValue) obj));
    }
    return listBuilder;
  }

  public static JsonObject toGraph(KeyValue object) {
    return fillGraph(object, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(KeyValue object, MapWriter output) {
    // Output is checked before object, so a null output fails even for a null object.
    Preconditions.requireNonNull(output);
    if (object == null) {
      return null;
    }

    output.putString("key", object.getKey());
    output.putString("value", object.getValue());
    return output;
  }

  public static List fromGraphList(DataList map) {
    if (map == null) {
      return null;
    }

    List result = new ArrayList();
    for (int i = 0; i < map.size(); i++) {
      JsonObject json = map.get(i);
      KeyValue converted = fromGraph(json);
      result.add(converted);
    }
    // Read-only result with one entry per input entry, null input entries staying null.
    return Collections.unmodifiableList(result);
  }

  public static KeyValue fromGraph(JsonObject map) {
    if (map == null) {
      return null;
    }
    ValidationOption converted = new ValidationOption();
    converted.setKey(map.getStringValue("key"));
    converted.setValue(map.getStringValue("value"));
    // applyDefaults runs after both setters, so it sees the values read from the map.
    converted.applyDefaults();
    return converted;
  }
}
