/*
 * Converts an article response to and from a JSON object with one "article" entry, passing the
 * nested value to ArticleConverter. Unlike the settings and roster adapters, reading does not call
 * checkNonNull, so a response with a null article is returned as is.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ArticleConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class ArticleResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final ArticleResponse model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final ArticleResponse model, final MapWriter mapWriter) {
    // Checked before the null-model test, so the check applies whatever the model is.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    mapWriter.putObject("article", ArticleConverter.toMap(model.getArticle()));
    return mapWriter;
  }

  public static ArticleResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    ArticleResponseImpl model = new ArticleResponseImpl();
    model.setArticle(ArticleConverter.fromMap(mapReader.getObject("article")));
    // No presence check here: a null article from ArticleConverter is kept.
    return model.build();
  }

  @Override
  public String serializeBody(Object object) {
    return toJsonString((ArticleResponse) object);
  }

  @Override
  public ArticleResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final ArticleResponse model) {
    return toGraphObject(model).toString();
  }
}
