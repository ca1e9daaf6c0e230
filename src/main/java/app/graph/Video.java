/*
 * Serializable read-only video record: identifiers, titles, image, publish date, tags and a list
 * of named playback links.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface Video extends Serializable {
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
