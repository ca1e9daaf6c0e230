/*
 * Converts id-and-label items to and from JSON-style objects: toGraph and fillGraph write an "id"
 * and a "label" string, the list methods loop over single items, and fromGraph reads both strings
 * into a new Answer, then runs applyDefaults.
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

public abstract class IdLabelMapper extends BodyOperation {
  public static DataList toGraphList(List inputObjects) {
    if (inputObjects == null) {
      return null;
    }

    DataListBuilder listBuilder = ScratchConfiguration.getStorageFactory().createArray();
    for (Object obj : inputObjects) {
      // A non-IdLabel element throws ClassCastException.
      listBuilder.add(toGraph((IdLabel) obj));
    }
    return listBuilder;
  }

  public static JsonObject toGraph(IdLabel object) {
    return fillGraph(object, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(IdLabel object, MapWriter output) {
    // A null output fails before the object is checked, even when object is null.
    Preconditions.requireNonNull(output);
    if (object == null) {
      return null;
    }

    output.putString("id", object.getId());
    output.putString("label", object.getLabel());
    return output;
  }

  public static List fromGraphList(DataList map) {
    if (map == null) {
      return null;
    }

    List result = new ArrayList();
    for (int i = 0; i < map.size(); i++) {
      JsonObject json = map.get(i);
      IdLabel converted = fromGraph(json);
      result.add(converted);
    }
    // The list is read-only; its size always equals the input's, since null entries map to null
    // entries.
    return Collections.unmodifiableList(result);
  }

  public static IdLabel fromGraph(JsonObject map) {
    if (map == null) {
      return null;
    }
    // The Answer is returned as an IdLabel, so callers see only the interface getters.
    Answer converted = new Answer();
    converted.setId(map.getStringValue("id"));
    converted.setLabel(map.getStringValue("label"));
    converted.applyDefaults();
    return converted;
  }
}
