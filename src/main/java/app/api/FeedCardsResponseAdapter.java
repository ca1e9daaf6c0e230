/*
 * Converts a feed-cards response to and from a JSON object with one "feedCards" entry, using
 * CardFeedConverter for the nested CardList. Serialization writes into a new object from the
 * storage factory. Parsing reads the reader's root object, builds a FeedCardsResponseImpl, and
 * throws through checkNonNull if the converted card list is null.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.CardFeedConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class FeedCardsResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final FeedCardsResponse model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final FeedCardsResponse model, final MapWriter mapWriter) {
    // Checked before the model, so the writer is checked even for a null model.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    mapWriter.putObject("feedCards", CardFeedConverter.toGraph(model.getFeedCards()));
    return mapWriter;
  }

  public static FeedCardsResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    FeedCardsResponseImpl model = new FeedCardsResponseImpl();
    model.setFeedCards(CardFeedConverter.fromGraph(mapReader.getObject("feedCards")));
    return model.build()
                .checkNonNull();
  }

  @Override
  public String serializeBody(Object object) {
    // Any object that is not a FeedCardsResponse makes this cast throw ClassCastException.
    return toJsonString((FeedCardsResponse) object);
  }

  @Override
  public FeedCardsResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final FeedCardsResponse model) {
    return toGraphObject(model).toString();
  }
}
