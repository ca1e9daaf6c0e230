/*
 * toMap fills a fresh storage-factory object. fromMap builds a SeldeZaResponseImpl and hands it
 * out only after validate passes, so a null converted list ends in SCRATCHModelNullFieldException.
 * serializeBody and parse are the BodyOperation hooks that route into these.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.FeedItemConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Maps SeldeZaResponse to and from JSON. Events go under "gameEvents" through
 * FeedItemConverter.
 */
public class SeldeZaResponseMapper extends BodyOperation {

  public static JsonObject toMap(SeldeZaResponse obj) {
    return populateMap(obj, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * The map is checked before obj; a null obj returns null with nothing written.
   */
  public static JsonObject populateMap(SeldeZaResponse obj, MapWriter map) {
    Preconditions.checkNotNull(map);

    if (obj == null)
      return null;

    map.putList("gameEvents", FeedItemConverter.toGraphArray(obj.getGameEvents()));

    return map;
  }

  public static SeldeZaResponse fromMap(JsonObject map) {
    if (map == null)
      return null;

    SeldeZaResponseImpl obj = new SeldeZaResponseImpl();
    obj.setGameEvents(FeedItemConverter.fromGraphArray(map.getList("gameEvents")));
    obj.build();
    return obj.validate();
  }

  @Override
  public String serializeBody(Object obj) {
    return toJsonString((SeldeZaResponse) obj);
  }

  @Override
  public SeldeZaResponse parse(JsonReader reader) {
    // Reads a single object from the reader; a null object gives a null response rather than a
    // validation error.
    return fromMap(reader.readObject());
  }

  public String toJsonString(SeldeZaResponse obj) {
    return toMap(obj).toString();
  }
}
