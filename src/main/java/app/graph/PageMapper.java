/*
 * Converts an EntryFeed to and from a JSON map with an entries list, handled by VideoMapper2, and
 * a meta object, handled by GraphPageInfoConverter. As a BodyOperation it also turns a feed into
 * text and parses one from a JsonReader, both through these same map functions.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class PageMapper extends BodyOperation {

  public PageMapper() {}

  public static JsonObject toMap(final EntryFeed data) {
    return PageMapper.writeTo(data, ScratchConfiguration.getStorageFactory().createObject());
    }

  @SuppressWarnings("ConstantConditions")
  public static JsonObject writeTo(final EntryFeed data, final MapWriter w) {
    Preconditions.checkNotNull(w);

    if (data == null) {
      return null;
    }

    w.putList("entries", VideoMapper2.toGraphList(data.getEntries()));
    w.putObject("meta", GraphPageInfoConverter.toGraph(data.getMeta()));
    return w;
  }

  public static EntryFeed fromMap(final JsonObject obj) {
    if (obj == null) {
      return null;
    }

    final NewsVideos result = new NewsVideos();

    result.setEntries(VideoMapper2.fromGraphList(obj.getArray("entries")));
    result.setMeta(GraphPageInfoConverter.fromGraph(obj.getObject("meta")));
    return result.applyDefaults();
  }

  @Override
  public String serializeBody(final Object body) {
    // The body must be an EntryFeed; any other type throws ClassCastException here.
    return toText((EntryFeed) body);
  }

  @Override
  public EntryFeed parse(final JsonReader reader) {
    // Reads one JSON object from the reader and hands it to fromMap.
    return fromMap(reader.readObject());
  }

  public String toText(final EntryFeed data) {
    return toMap(data).toString();
  }
}
