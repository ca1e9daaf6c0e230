/*
 * Read-only, serializable view of one content entry: id, display text, image, playback links,
 * tags, publish time and tracking id.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface ContentItem extends Serializable {
    String getDuration();

    String getId();

    GraphImageUrls getImage();

    List<NamedLink> getPlaybacks();

    Date getPublishedAt();

    String getSubtitle();

    List<NamedValue> getTags();

    String getTitle();

    String getTrackingId();

    String getUrl();
}
