/*
 * Sits between GarvoZoResponse and its JSON object form. toMap fills a fresh storage-factory
 * object, fromMap builds a GarvoZoResponseImpl, and serializeBody and parse are the BodyOperation
 * hooks that route into them. Reading applies no validation, so a response with a null viewer can
 * come back.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.CohortsMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Maps GarvoZoResponse to and from JSON. The viewer goes under "externalViewer" through
 * CohortsMapper.
 */
public class GarvoZoResponseMapper extends BodyOperation {

  public static JsonObject toMap(GarvoZoResponse obj) {
    return populateMap(obj, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * The map is checked before obj; a null obj returns null with nothing written.
   */
  public static JsonObject populateMap(GarvoZoResponse obj, MapWriter map) {
    Preconditions.checkNotNull(map);

    if (obj == null)
      return null;

    map.putObject("externalViewer", CohortsMapper.toGraph(obj.getExternalViewer()));

    return map;
  }

  public static GarvoZoResponse fromMap(JsonObject map) {
    if (map == null)
      return null;

    GarvoZoResponseImpl obj = new GarvoZoResponseImpl();
    obj.setExternalViewer(CohortsMapper.fromGraph(map.getObject("externalViewer")));
    obj.build();
    return obj;
  }

  @Override
  public String serializeBody(Object obj) {
    // The argument is cast, so a value that is not a GarvoZoResponse raises ClassCastException.
    return toJsonString((GarvoZoResponse) obj);
  }

  @Override
  public GarvoZoResponse parse(JsonReader reader) {
    return fromMap(reader.readObject());
  }

  public String toJsonString(GarvoZoResponse obj) {
    return toMap(obj).toString();
  }
}
