/*
 * Converts an ItemListResponse to and from a JSON object with one array entry, "relatedGames",
 * using GameEventConverter2 for the list elements. Writing uses putArray and reading uses
 * getArray, so the value is a JSON array rather than a nested object. fromGraphObject builds a
 * RelatedGamesResponseImpl and returns it without a presence check.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.GameEventConverter2;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class RelatedGamesResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final ItemListResponse model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final ItemListResponse model, final MapWriter mapWriter) {
    // The writer check comes before the model check, so it applies even for a null model.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    mapWriter.putArray("relatedGames", GameEventConverter2.toGraphList(model.getItems()));
    return mapWriter;
  }

  public static ItemListResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    RelatedGamesResponseImpl model = new RelatedGamesResponseImpl();
    model.setRelatedGames(GameEventConverter2.fromGraphList(mapReader.getArray("relatedGames")));
    return model.build();
  }

  @Override
  public String serializeBody(Object object) {
    return toJsonString((ItemListResponse) object);
  }

  @Override
  public ItemListResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final ItemListResponse model) {
    return toGraphObject(model).toString();
  }
}
