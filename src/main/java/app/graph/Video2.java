/*
 * Extends Video with getters for a video's channel, duration, id, image, playbacks, publish date,
 * subtitle, tags, title, tracking id and url.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface Video2 extends Video {

    String getChannel();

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
