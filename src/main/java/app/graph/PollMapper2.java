/*
 * Converts between Quiz values and JSON objects with answers, id, imageUrl, participationsCount
 * and title keys. The answers array goes through AnswerMapper in both directions. Reading builds a
 * PunctualChallengeQuestion and applies its defaults before returning it.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.JsonObject;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;

public abstract class PollMapper2 extends BodyOperation {
  public static JsonObject toGraph(Quiz object) {
    // Asks the storage factory for a writer on every call and fills it through writePoll.
    MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
    return writePoll(object, writer);
  }
  
  public static JsonObject writePoll(Quiz object, MapWriter writer) {
    // The writer is checked before the quiz, so a null writer fails even for a null quiz; a null
    // quiz returns null and writes nothing.
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    writer.putArray("answers", AnswerMapper.toArray(object.getAnswers()));
    writer.putString("id", object.getId());
    writer.putString("imageUrl", object.getImageUrl());
    writer.putInteger("participationsCount", object.getParticipationsCount());
    writer.putString("title", object.getTitle());
    return writer;
  }
  
  public static Quiz fromGraph(JsonObject json) {
    if (json == null) {
      return null;
    }
    PunctualChallengeQuestion object = new PunctualChallengeQuestion();
    // Whatever AnswerMapper returns for the answers array is stored as is.
    object.setAnswers(AnswerMapper.fromArray(json.getArray("answers")));
    object.setId(json.getString("id"));
    object.setImageUrl(json.getString("imageUrl"));
    object.setParticipationsCount(json.getInteger("participationsCount"));
    object.setTitle(json.getString("title"));
    // Called last so that defaults see every value read from json.
    object.applyDefaults();
    return object;
  }
}
