/*
 * Converts PunctualChallengeResponse to and from a JSON object whose "userPunctualChallenge" key
 * holds the entry, with ChallengeParticipationConverter converting the nested value in both
 * directions. fromMap fills a PunctualChallengeResponseImpl without validation. serializeBody and
 * parse are the BodyOperation hooks that route through toJsonString and fromMap.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ChallengeParticipationConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class PunctualChallengeResponseMapper extends BodyOperation {

  public static JsonObject toMap(PunctualChallengeResponse obj) {
    return populateMap(obj, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * The map is checked before obj; a null obj returns null with nothing written.
   */
  public static JsonObject populateMap(PunctualChallengeResponse obj, MapWriter map) {
    Preconditions.checkNotNull(map);

    if (obj == null)
      return null;

    map.putObject("userPunctualChallenge", ChallengeParticipationConverter.toGraph(obj.getUserPunctualChallenge()));

    return map;
  }

  public static PunctualChallengeResponse fromMap(JsonObject map) {
    if (map == null)
      return null;

    PunctualChallengeResponseImpl obj = new PunctualChallengeResponseImpl();
    obj.setUserPunctualChallenge(ChallengeParticipationConverter.fromGraph(map.getObject("userPunctualChallenge")));
    obj.build();
    return obj;
  }

  @Override
  public String serializeBody(Object obj) {
    // The cast fails with ClassCastException for any other type.
    return toJsonString((PunctualChallengeResponse) obj);
  }

  @Override
  public PunctualChallengeResponse parse(JsonReader reader) {
    return fromMap(reader.readObject());
  }

  public String toJsonString(PunctualChallengeResponse obj) {
    return toMap(obj).toString();
  }
}
