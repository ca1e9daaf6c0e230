/*
 * Serializable read-only news card: id, tracking id, content type, image, title, message and
 * button.
 */
package app.graph;

import java.io.Serializable;

public interface ContentCard2 extends Serializable {
  Notice getButton();

  NewsContentType getContentType();

  String getId();

  String getImageUrl();

  String getMessage();

  String getTitle();

  String getTrackingId();
}
