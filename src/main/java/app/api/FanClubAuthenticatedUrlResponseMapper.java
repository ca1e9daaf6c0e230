/*
 * Converts FanClubAuthenticatedUrlResponse to and from a JSON object with one string key,
 * "fanClubAuthenticatedWebsiteUrl", copied as is with no nested mapper. fromMap sets that string
 * on a FanClubAuthenticatedUrlResponseImpl and applies no validation, so a null URL can come back.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class FanClubAuthenticatedUrlResponseMapper extends BodyOperation {

  public static JsonObject toMap(FanClubAuthenticatedUrlResponse obj) {
    return populateMap(obj, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * The map is checked before obj; a null obj returns null and writes nothing.
   */
  public static JsonObject populateMap(FanClubAuthenticatedUrlResponse obj, MapWriter map) {
    Preconditions.checkNotNull(map);

    if (obj == null)
      return null;

    map.putString("fanClubAuthenticatedWebsiteUrl", obj.getFanClubAuthenticatedWebsiteUrl());

    return map;
  }

  public static FanClubAuthenticatedUrlResponse fromMap(JsonObject map) {
    if (map == null)
      return null;

    FanClubAuthenticatedUrlResponseImpl obj = new FanClubAuthenticatedUrlResponseImpl();
    obj.setFanClubAuthenticatedWebsiteUrl(map.getString("fanClubAuthenticatedWebsiteUrl"));
    obj.build();
    return obj;
  }

  @Override
  public String serializeBody(Object obj) {
    return toJsonString((FanClubAuthenticatedUrlResponse) obj);
  }

  @Override
  public FanClubAuthenticatedUrlResponse parse(JsonReader reader) {
    // Reads one object from the reader and converts it; if readObject yields null, the result is
    // null.
    return fromMap(reader.readObject());
  }

  public String toJsonString(FanClubAuthenticatedUrlResponse obj) {
    return toMap(obj).toString();
  }
}
