/*
 * Maps an Article to and from a JSON map field by field, handing the image to
 * ContentImageConverter and the tags list to PairMapper. writeTo and fromMap must use the same key
 * names for a round trip to restore every field; fromMap always builds a NewsArticle and returns
 * the result of applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ArticleMapper extends BodyOperation {

  /**
   * Shared by every fromMap call to parse publishedAt out of the map.
   */
  private static IsoDateParser dateParser = new IsoDateParser();

    public static JsonObject toMap(final Article data) {
        return ArticleMapper.writeTo(data, ScratchConfiguration.getStorageFactory().createObject());
    }

    @SuppressWarnings("ConstantConditions")
    public static JsonObject writeTo(final Article data, final MapWriter w) {
    // A null writer fails here before the null data check is reached.
    Preconditions.checkNotNull(w);

    if (data == null) {
      return null;
    }

    w.putString("author", data.getAuthor());
    w.putString("channel", data.getChannel());
    w.putString("id", data.getId());
    w.putObject("image", ContentImageConverter.toGraphObject(data.getImage()));
    // Written with the writer's own date form but read back through dateParser.readIsoDate, so the
    // two must agree on the text form.
    w.putDate("publishedAt", data.getPublishedAt());
    w.putString("subtitle", data.getSubtitle());
    w.putList("tags", PairMapper.toList(data.getTags()));
    w.putString("title", data.getTitle());
    w.putString("trackingId", data.getTrackingId());
    w.putString("url", data.getUrl());

        return w;
    }

    public static Article fromMap(final JsonObject obj) {
        if (obj == null)
            return null;

    final NewsArticle result = new NewsArticle();

    result.setAuthor(obj.getString("author"));
    result.setChannel(obj.getString("channel"));
    result.setId(obj.getString("id"));
    result.setImage(ContentImageConverter.fromGraphObject(obj.getObject("image")));
    result.setPublishedAt(dateParser.readIsoDate(obj, "publishedAt"));
    result.setSubtitle(obj.getString("subtitle"));
    result.setTags(PairMapper.fromList(obj.getArray("tags")));
    result.setTitle(obj.getString("title"));
    result.setTrackingId(obj.getString("trackingId"));
    result.setUrl(obj.getString("url"));

        return result.applyDefaults();
    }

}
