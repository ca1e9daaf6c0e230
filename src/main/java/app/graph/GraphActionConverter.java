/*
 * Converts a Prompt to and from a JSON object with two string keys, action and text, allocating
 * from the configured storage factory and ending each read with applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class GraphActionConverter extends BodyOperation {
  public static JsonObject toGraph(Prompt source) {
    return fillGraph(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(Prompt source, MapWriter graph) {
    // A null writer fails here, before a null source can return null.
    Preconditions.checkNotNull(graph);
    if (source == null) return null;
    graph.putString("action", source.getAction());
    graph.putString("text", source.getText());
    return graph;
  }

  public static Prompt fromGraph(JsonObject source) {
    if (source == null) return null;
    GraphActionButton result = new GraphActionButton();
    result.setAction(source.optString("action"));
    result.setText(source.optString("text"));
    result.applyDefaults();
    return result;
  }
}
