/*
 * Converts a mutation response between MutationResponse objects and JSON: a messages array through
 * MessageConverter, a result object through GraphParticipationConverter, and a successful flag.
 * Reading builds a GraphPredictionChallengeParticipation and calls applyDefaults once all three
 * fields are set.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;
import app.json.JsonObject;
import app.json.MapWriter;

public abstract class ValidationConverter extends BodyOperation {
  public static JsonObject toGraph(MutationResponse source) {
    return populate(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populate(MutationResponse sourceItem, MapWriter writer) {
    Preconditions.checkNotNull(writer);
    if (sourceItem == null) {
      return null;
    }
    // Null messages are passed to MessageConverter.toGraphArray, which returns null for them.
    writer.putArray("messages", MessageConverter.toGraphArray(sourceItem.getMessages()));
    writer.putObject("result", GraphParticipationConverter.toJson(sourceItem.getResult()));
    writer.putBoolean("successful", sourceItem.getSuccessful());
    return writer;
  }

  public static MutationResponse fromGraph(JsonObject source) {
    if (source == null) {
      return null;
    }
    GraphPredictionChallengeParticipation object = new GraphPredictionChallengeParticipation();
    object.setMessages(MessageConverter.fromGraphArray(source.getArray("messages")));
    object.setResult(GraphParticipationConverter.fromJson(source.getObject("result")));
    // No default is applied for the flag in this method.
    object.setSuccessful(source.getBoolean("successful"));
    object.applyDefaults();
    return object;
  }
}
