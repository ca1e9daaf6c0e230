/*
 * Converts validation errors between ValidationError objects and JSON, one at a time or as lists.
 * Writing runs toGraphArray, then toGraph, then populate, which stores four strings and an options
 * array built by KeyValueMapper. Reading mirrors this into a new ValidationMessageImpl and calls
 * applyDefaults last. ValidationConverter uses the list methods for its messages key.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MessageConverter extends BodyOperation {
  public static DataList toGraphArray(List<ValidationError> source) {
    if (source == null) {
      return null;
    }
    DataListBuilder builder = ScratchConfiguration.getStorageFactory().createArray();
    for (ValidationError item : source) {
      builder.add(toGraph(item));
    }
    return builder;
  }

  public static JsonObject toGraph(ValidationError source) {
    return populate(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populate(ValidationError sourceItem, MapWriter writer) {
    Preconditions.checkNotNull(writer);
    if (sourceItem == null) {
      return null;
    }
    writer.putString("code", sourceItem.getCode());
    writer.putString("field", sourceItem.getField());
    writer.putString("message", sourceItem.getMessage());
    // Options are nested as a list of key-value objects, and a null options list is handed to
    // KeyValueMapper as it is.
    writer.putArray("options", KeyValueMapper.toGraphList(sourceItem.getOptions()));
    writer.putString("template", sourceItem.getTemplate());
    return writer;
  }

  public static List<ValidationError> fromGraphArray(DataList source) {
    if (source == null) {
      return null;
    }
    List<ValidationError> result = new ArrayList<>();
    for (int i = 0; i < source.size(); i++) {
      result.add(fromGraph(source.get(i)));
    }
    // The list is unmodifiable, and a null element in the JSON array becomes a null entry because
    // fromGraph returns null for it.
    return Collections.unmodifiableList(result);
  }

  public static ValidationError fromGraph(JsonObject source) {
    if (source == null) {
      return null;
    }
    ValidationMessageImpl object = new ValidationMessageImpl();
    object.setCode(source.readString("code"));
    object.setField(source.readString("field"));
    object.setMessage(source.readString("message"));
    object.setOptions(KeyValueMapper.fromGraphList(source.getArray("options")));
    object.setTemplate(source.readString("template"));
    // applyDefaults runs after every setter, so it sees the values just read.
    object.applyDefaults();
    return object;
  }
}
