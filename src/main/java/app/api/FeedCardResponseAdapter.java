/*
 * Converts a ModelHolder to and from a JSON object with one "feedCard" entry, using FeedMapper for
 * the nested FeedModule. fromGraphObject builds a FeedCardResponseImpl and returns it without a
 * presence check, so a null feed card passes through.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.FeedMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class FeedCardResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final ModelHolder model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final ModelHolder model, final MapWriter mapWriter) {
    // The writer is checked first, so the check applies even when the model is null.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    // The JSON key is "feedCard" even though the accessor is getModel, and fromGraphObject must
    // read the same key.
    mapWriter.putObject("feedCard", FeedMapper.toGraph(model.getModel()));
    return mapWriter;
  }

  public static ModelHolder fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    FeedCardResponseImpl model = new FeedCardResponseImpl();
    model.setFeedCard(FeedMapper.fromGraph(mapReader.getObject("feedCard")));
    return model.build();
  }

  @Override
  public String serializeBody(Object object) {
    return toJsonString((ModelHolder) object);
  }

  @Override
  public ModelHolder parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final ModelHolder model) {
    return toGraphObject(model).toString();
  }
}
