/*
 * Converts content summaries to and from JSON-style objects keyed by the same ten field names.
 * Writing puts each property into a map and hands the image and the tags to their own converters.
 * Reading builds a FeedNewsArticleImpl from those keys and parses publishedAt as an ISO date. Both
 * directions return null for null input.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class GraphStoryConverter extends BodyOperation
{

  /**
   * A single parser instance shared by every call to fromGraphObject.
   */
  private static IsoDateParser dateConverter = new IsoDateParser();

  public static JsonObject toGraphObject(ContentSummary summary)
  {
    // Uses a fresh object from the configured storage factory as the target map.
    return writeToGraph(summary, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeToGraph(final ContentSummary article, MapWriter map)
  {
    // The map check runs before the null-article check, so it applies even when nothing would be
    // written.
    Preconditions.checkNotNull(map);
    // A null article writes nothing and returns null rather than the map.
    if (article == null) return null;
    map.putString("author", article.getAuthor());
    map.putString("channel", article.getChannel());
    map.putString("id", article.getId());
    map.putObject("image", ContentImageConverter.toGraphObject(article.getImage()));
    map.putDate("publishedAt", article.getPublishedAt());
    map.putString("subtitle", article.getSubtitle());
    map.putArray("tags", PairMapper.toList(article.getTags()));
    map.putString("title", article.getTitle());
    map.putString("trackingId", article.getTrackingId());
    map.putString("url", article.getUrl());

    return map;
  }

  public static ContentSummary fromGraphObject(final JsonObject map)
  {
    if (map == null)
    {
        return null;
    }
    FeedNewsArticleImpl graphnewsarticle = new FeedNewsArticleImpl();
    graphnewsarticle.setAuthor(map.getString("author"));
    graphnewsarticle.setChannel(map.getString("channel"));
    graphnewsarticle.setId(map.getString("id"));
    graphnewsarticle.setImage(ContentImageConverter.fromGraphObject(map.getObject("image")));
    graphnewsarticle.setPublishedAt(dateConverter.readIsoDate(map, "publishedAt"));
    graphnewsarticle.setSubtitle(map.getString("subtitle"));
    graphnewsarticle.setTags(PairMapper.fromList(map.getArray("tags")));
    graphnewsarticle.setTitle(map.getString("title"));
    graphnewsarticle.setTrackingId(map.getString("trackingId"));
    graphnewsarticle.setUrl(map.getString("url"));
    // Runs only after every field has been read from the map.
    graphnewsarticle.applyDefaults();

    return graphnewsarticle;
  }
}
