/*
 * Converts catalogue item metadata between ItemInfo objects and JSON objects with six named
 * fields. toMap fills a fresh object from ScratchConfiguration's storage factory through
 * populateMap. fromMap reads the same keys into a PromotionalNightCategoryImpl and calls
 * applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class GraphItemConverter extends BodyOperation {
  public static JsonObject toMap(ItemInfo object) {
    MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
    return populateMap(object, writer);
  }

  public static JsonObject populateMap(ItemInfo object, MapWriter writer) {
    // The writer is required even for a null object, which yields null.
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    writer.putString("description", object.getDescription());
    writer.putBoolean("hidden", object.getHidden());
    writer.putString("imageUrl", object.getImageUrl());
    writer.putString("name", object.getName());
    writer.putInt("position", object.getPosition());
    writer.putString("trackingId", object.getTrackingId());
    return writer;
  }

  public static ItemInfo fromMap(JsonObject adapter) {
    if (adapter == null) {
      return null;
    }
    PromotionalNightCategoryImpl result = new PromotionalNightCategoryImpl();
    // Strings are read with readString, hidden with getBoolean and position with getInt, matching
    // the put calls in populateMap key for key.
    result.setDescription(adapter.readString("description"));
    result.setHidden(adapter.getBoolean("hidden"));
    result.setImageUrl(adapter.readString("imageUrl"));
    result.setName(adapter.readString("name"));
    result.setPosition(adapter.getInt("position"));
    result.setTrackingId(adapter.readString("trackingId"));
    result.applyDefaults();
    return result;
  }
}
