/*
 * Converts a game-articles response to and from a JSON object with one "gameArticles" entry, using
 * PagedEntriesConverter for the nested PagedFeed. Writing goes toJsonString → toGraphObject →
 * writeGraphObject. Reading goes parse → fromGraphObject, which does not check presence, so a null
 * feed is returned inside the response.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.PagedEntriesConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class GameArticlesResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final GameArticlesResponse model) {
    // Each call gets a new storage-factory object, so no writer is reused across calls.
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final GameArticlesResponse model, final MapWriter mapWriter) {
    // Comes before the model test, so the writer is checked even when the model is null.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    mapWriter.putObject("gameArticles", PagedEntriesConverter.toMap(model.getGameArticles()));
    return mapWriter;
  }

  public static GameArticlesResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    GameArticlesResponseImpl model = new GameArticlesResponseImpl();
    model.setGameArticles(PagedEntriesConverter.fromMap(mapReader.getObject("gameArticles")));
    return model.build();
  }

  @Override
  public String serializeBody(Object object) {
    return toJsonString((GameArticlesResponse) object);
  }

  @Override
  public GameArticlesResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final GameArticlesResponse model) {
    return toGraphObject(model).toString();
  }
}
