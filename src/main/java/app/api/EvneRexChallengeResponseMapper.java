/*
 * ChallengeConverter2 converts the nested value in both directions. toMap writes into a new object
 * from the storage factory, and fromMap builds an EvneRexChallengeResponseImpl and returns it only
 * after validate passes. serializeBody and parse are the BodyOperation hooks that route into
 * these.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ChallengeConverter2;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Maps EvneRexChallengeResponse to and from JSON under "evneRexChallenge".
 */
public class EvneRexChallengeResponseMapper extends BodyOperation {

  public static JsonObject toMap(EvneRexChallengeResponse obj) {
    return populateMap(obj, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * The map is checked first; a null obj then returns null without writing anything.
   */
  public static JsonObject populateMap(EvneRexChallengeResponse obj, MapWriter map) {
    Preconditions.checkNotNull(map);

    if (obj == null)
      return null;

    map.putObject("evneRexChallenge", ChallengeConverter2.toJsonObject(obj.getEvneRexChallenge()));

    return map;
  }

  public static EvneRexChallengeResponse fromMap(JsonObject map) {
    if (map == null)
      return null;

    EvneRexChallengeResponseImpl obj = new EvneRexChallengeResponseImpl();
    obj.setEvneRexChallenge(ChallengeConverter2.fromJsonObject(map.getObject("evneRexChallenge")));
    obj.build();
    // Returning validate's result means a missing challenge surfaces here as an exception rather
    // than as a null field.
    return obj.validate();
  }

  @Override
  public String serializeBody(Object obj) {
    return toJsonString((EvneRexChallengeResponse) obj);
  }

  @Override
  public EvneRexChallengeResponse parse(JsonReader reader) {
    return fromMap(reader.readObject());
  }

  public String toJsonString(EvneRexChallengeResponse obj) {
    return toMap(obj).toString();
  }
}
