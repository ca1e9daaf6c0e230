/*
 * Converts a related-videos response to and from a JSON object with one "relatedVideos" entry,
 * using PageMapper for the nested EntryFeed. Writing goes toJsonString → toGraphObject →
 * writeGraphObject into a new storage-factory object. Reading goes parse → fromGraphObject, which
 * returns the built response without checking that the feed is present.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.PageMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class RelatedVideosResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final RelatedVideosResponse model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final RelatedVideosResponse model, final MapWriter mapWriter) {
    // Runs before the model null test, so the writer is checked whatever the model is.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    mapWriter.putObject("relatedVideos", PageMapper.toMap(model.getRelatedVideos()));
    return mapWriter;
  }

  public static RelatedVideosResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    RelatedVideosResponseImpl model = new RelatedVideosResponseImpl();
    model.setRelatedVideos(PageMapper.fromMap(mapReader.getObject("relatedVideos")));
    return model.build();
  }

  @Override
  public String serializeBody(Object object) {
    // Throws ClassCastException for objects that are not a RelatedVideosResponse.
    return toJsonString((RelatedVideosResponse) object);
  }

  @Override
  public RelatedVideosResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final RelatedVideosResponse model) {
    return toGraphObject(model).toString();
  }
}
