/*
 * Converts FeedNewsCustomContentResponse to and from a JSON object whose "feedNewsCustomContent"
 * key holds the card, with CardGraphMapper converting the nested value in both directions. toMap
 * fills a new storage-factory object and fromMap fills a FeedNewsCustomContentResponseImpl without
 * validation. serializeBody and parse are the BodyOperation hooks that wrap them.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.CardGraphMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class FeedNewsCustomContentResponseMapper extends BodyOperation {

  public static JsonObject toMap(FeedNewsCustomContentResponse obj) {
    return populateMap(obj, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * The map is checked first; a null obj returns null and leaves the map unwritten.
   */
  public static JsonObject populateMap(FeedNewsCustomContentResponse obj, MapWriter map) {
    Preconditions.checkNotNull(map);

    if (obj == null)
      return null;

    map.putObject("feedNewsCustomContent", CardGraphMapper.toGraph(obj.getFeedNewsCustomContent()));

    return map;
  }

  public static FeedNewsCustomContentResponse fromMap(JsonObject map) {
    if (map == null)
      return null;

    FeedNewsCustomContentResponseImpl obj = new FeedNewsCustomContentResponseImpl();
    obj.setFeedNewsCustomContent(CardGraphMapper.fromGraph(map.getObject("feedNewsCustomContent")));
    obj.build();
    return obj;
  }

  @Override
  public String serializeBody(Object obj) {
    return toJsonString((FeedNewsCustomContentResponse) obj);
  }

  @Override
  public FeedNewsCustomContentResponse parse(JsonReader reader) {
    // Reads a single object from the reader; a null object yields a null response.
    return fromMap(reader.readObject());
  }

  public String toJsonString(FeedNewsCustomContentResponse obj) {
    return toMap(obj).toString();
  }
}
