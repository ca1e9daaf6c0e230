/*
 * Converts named links, each a name and a URL, between NamedLink objects and JSON, one at a time
 * or as lists. Writing runs toGraphArray, then toGraph, then populate on a fresh storage-factory
 * object. Reading builds a GraphNewsPlayback for each object and calls applyDefaults last.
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

public abstract class PlaybackConverter extends BodyOperation {
  public static DataList toGraphArray(List<NamedLink> source) {
    if (source == null) {
      return null;
    }
    DataListBuilder builder = ScratchConfiguration.getStorageFactory().createArray();
    for (NamedLink item : source) {
      builder.add(toGraph(item));
    }
    return builder;
  }

  public static JsonObject toGraph(NamedLink source) {
    return populate(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populate(NamedLink sourceItem, MapWriter writer) {
    // The writer must be non-null even when the item is null, and a null item returns null.
    Preconditions.checkNotNull(writer);
    if (sourceItem == null) {
      return null;
    }
    writer.putString("name", sourceItem.getName());
    writer.putString("url", sourceItem.getUrl());
    return writer;
  }

  public static List<NamedLink> fromGraphArray(DataList source) {
    if (source == null) {
      return null;
    }
    // A null array gives null and an empty one gives an empty unmodifiable list; null elements
    // stay as null entries.
    List<NamedLink> result = new ArrayList<>();
    for (int i = 0; i < source.size(); i++) {
      result.add(fromGraph(source.get(i)));
    }
    return Collections.unmodifiableList(result);
  }

  public static NamedLink fromGraph(JsonObject source) {
    if (source == null) {
      return null;
    }
    GraphNewsPlayback object = new GraphNewsPlayback();
    object.setName(source.readString("name"));
    object.setUrl(source.readString("url"));
    object.applyDefaults();
    return object;
  }
}
