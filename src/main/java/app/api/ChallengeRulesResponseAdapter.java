/*
 * Converts a challenge-rules response to and from a JSON object with one "challengeRules" entry,
 * using ChallengeConverter for the nested value. Writing runs toJsonString → toGraphObject →
 * writeGraphObject into a new factory object. Reading runs parse → fromGraphObject, which requires
 * the rules to be present.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ChallengeConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class ChallengeRulesResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final ChallengeRulesResponse model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final ChallengeRulesResponse model, final MapWriter mapWriter) {
    // Runs before the model null test, so the writer is checked even for a null model.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    mapWriter.putObject("challengeRules", ChallengeConverter.toGraph(model.getChallengeRules()));
    return mapWriter;
  }

  public static ChallengeRulesResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    ChallengeRulesResponseImpl model = new ChallengeRulesResponseImpl();
    model.setChallengeRules(ChallengeConverter.fromGraph(mapReader.getObject("challengeRules")));
    // Throws SCRATCHModelNullFieldException with the message "Null nonnull fields: challengeRules"
    // when the converter returns null.
    return model.build()
                .checkNonNull();
  }

  @Override
  public String serializeBody(Object object) {
    return toJsonString((ChallengeRulesResponse) object);
  }

  @Override
  public ChallengeRulesResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final ChallengeRulesResponse model) {
    return toGraphObject(model).toString();
  }
}
