/*
 * Converts a quiz-challenge result to and from a JSON-style object with three keys: a message
 * list, a nested result and a success flag. Each nested part goes through its own converter;
 * fromGraph fills a new PunctualChallengeParticipationPayload and runs applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ResultResponseMapper extends BodyOperation {
  public static JsonObject toGraph(DailyQuizChallengeData object) {
    return fillGraph(object, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(DailyQuizChallengeData object, MapWriter output) {
    // Output is checked first, so a null output fails even when object is null.
    Preconditions.requireNonNull(output);
    if (object == null) {
      return null;
    }

    // Messages are written with putList rather than putObject, since they go out as an array.
    output.putList("messages", MessageConverter.toGraphArray(object.getMessages()));
    output.putObject("result", GraphPredictionAnswerConverter.toGraph(object.getResult()));
    output.putBoolean("successful", object.getSuccessful());
    return output;
  }

  public static DailyQuizChallengeData fromGraph(JsonObject map) {
    if (map == null) {
      return null;
    }
    PunctualChallengeParticipationPayload converted = new PunctualChallengeParticipationPayload();
    converted.setMessages(MessageConverter.fromGraphArray(map.getList("messages")));
    converted.setResult(GraphPredictionAnswerConverter.fromGraph(map.getObject("result")));
    converted.setSuccessful(map.getBoolean("successful"));
    converted.applyDefaults();
    return converted;
  }
}
