/*
 * Serialises a paged article feed to and from JSON: entries go through ArticleConverter and meta
 * through GraphPageInfoConverter. As a concrete BodyOperation it also takes part in body handling.
 * serializeBody writes through toJsonString, and parse reads one object and hands it to fromMap,
 * which builds a GraphNewsArticles.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class PagedEntriesConverter extends BodyOperation {

  public static JsonObject toMap(PagedFeed object) {
    MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
    return populateMap(object, writer);
  }

  public static JsonObject populateMap(PagedFeed object, MapWriter writer) {
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    writer.putArray("entries", ArticleConverter.toArray(object.getEntries()));
    writer.putObject("meta", GraphPageInfoConverter.toGraph(object.getMeta()));
    return writer;
  }

  public static PagedFeed fromMap(JsonObject adapter) {
    if (adapter == null) {
      return null;
    }
    GraphNewsArticles result = new GraphNewsArticles();
    result.setEntries(ArticleConverter.fromArray(adapter.getArray("entries")));
    result.setMeta(GraphPageInfoConverter.fromGraph(adapter.getObject("meta")));
    result.applyDefaults();
    return result;
  }

  @Override
  public String serializeBody(Object content) {
    // Content that is not a PagedFeed throws ClassCastException at the cast.
    return toJsonString((PagedFeed) content);
  }

  @Override
  public PagedFeed parse(JsonReader jsonReader) {
    return fromMap(jsonReader.readObject());
  }

  public String toJsonString(PagedFeed object) {
    // The object must be non-null: toMap returns null for a null object, and toString cannot then
    // be called on the result.
    return toMap(object).toString();
  }
}
