/*
 * Converts a challenge participation to and from a JSON object with two nested members,
 * "challenge" and "participation", each handed to its own converter. toGraph allocates a fresh
 * object and fills it through populateGraph, and fromGraph reverses the mapping into a
 * UserPunctualChallenge.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ChallengeParticipationConverter extends BodyOperation {
  public static JsonObject toGraph(final ChallengeEntry source) {
    // A fresh storage object is created even when source is null; populateGraph then returns null
    // and that object is dropped.
    return populateGraph(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populateGraph(final ChallengeEntry source, final MapWriter target) {
    Preconditions.checkNotNull(target);
    if (source == null) {
      return null;
    }

    target.putObject("challenge", PunctualChallengeJson.toJson(source.getChallenge()));
    target.putObject("participation",
        GraphPredictionAnswerConverter.toGraph(source.getParticipation()));
    return target;
  }

  public static ChallengeEntry fromGraph(final JsonObject object) {
    if (object == null) {
      return null;
    }
    final UserPunctualChallenge target = new UserPunctualChallenge();
    target.setChallenge(PunctualChallengeJson.fromJson(object.getObject("challenge")));
    target.setParticipation(
        GraphPredictionAnswerConverter.fromGraph(object.getObject("participation")));
    target.applyDefaults();
    return target;
  }
}
