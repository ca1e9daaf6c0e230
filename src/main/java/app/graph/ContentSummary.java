/*
 * Read-only, serializable view of a content entry, exposing its identifiers, text fields, image
 * URLs, tags and publish date through getters only.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface ContentSummary extends Serializable {
  public String getAuthor();

  public String getChannel();

  public String getId();

  public GraphImageUrls getImage();

  public Date getPublishedAt();

  public String getSubtitle();

  public List<NamedValue> getTags();

  public String getTitle();

  public String getTrackingId();

  public String getUrl();
}
