/*
 * A read-only view of a news article: identity, text, author, channel, publication date, image,
 * content blocks, tags and links, all serializable.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface GraphNewsArticle extends Serializable {
  String getAuthor();

  String getChannel();

  List<ContentBlock> getContentBlocks();

  String getId();

  GraphImageUrls getImage();

  Date getPublishedAt();

  String getSubtitle();

  List<NamedValue> getTags();

  String getTitle();

  String getTrackingId();

  String getUrl();
}
