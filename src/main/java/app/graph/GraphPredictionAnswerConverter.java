/*
 * Converts a Participation to and from a JSON object. fillGraph writes the answer, the correctness
 * flag, the answer time, the challenge, the id and the question, handing nested objects to their
 * mappers. fromGraph reads the same keys into a new PunctualChallengeParticipationImpl, and one
 * static IsoDateParser reads answeredAt.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class GraphPredictionAnswerConverter extends BodyOperation {
  private static IsoDateParser dateAdapter = new IsoDateParser();

  public static JsonObject toGraph(Participation source) {
    return fillGraph(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(Participation source, MapWriter graph) {
    // Checked before the source test, so a null writer fails even for a null source.
    Preconditions.checkNotNull(graph);
    if (source == null) return null;
    graph.putObject("answer", AnswerMapper.toMap(source.getAnswer()));
    graph.putBoolean("answerIsCorrect", source.getAnswerIsCorrect());
    graph.putDate("answeredAt", source.getAnsweredAt());
    graph.putObject("challenge", PunctualChallengeJson.toJson(source.getChallenge()));
    graph.putString("id", source.getId());
    graph.putObject("question", PollMapper2.toGraph(source.getQuestion()));
    return graph;
  }

  public static Participation fromGraph(JsonObject source) {
    if (source == null) return null;
    PunctualChallengeParticipationImpl result = new PunctualChallengeParticipationImpl();
    result.setAnswer(AnswerMapper.fromMap(source.optObject("answer")));
    result.setAnswerIsCorrect(source.optBoolean("answerIsCorrect"));
    // Pairs with putDate in fillGraph under the same key.
    result.setAnsweredAt(dateAdapter.readIsoDate(source, "answeredAt"));
    result.setChallenge(PunctualChallengeJson.fromJson(source.optObject("challenge")));
    result.setId(source.optString("id"));
    result.setQuestion(PollMapper2.fromGraph(source.optObject("question")));
    // Runs after every setter, on the fully read values.
    result.applyDefaults();
    return result;
  }
}
