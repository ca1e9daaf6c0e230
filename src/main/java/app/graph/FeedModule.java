/*
 * Read-only, serializable view of a feed section: its identity, title, type and display size, the
 * items it holds, its publish date and its audience target.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface FeedModule extends Serializable {
  public ImageSize getDisplaySize();

  public SportsBrand getFeedType();

  public Boolean getHasPosition();

  public String getId();

  public List<ContentItem3> getItems();

  public Date getPublishedAt();

  public String getTitle();

  public ChallengeType getType();

  public AudienceFilter getUserTarget();
}
