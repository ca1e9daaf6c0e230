/*
 * Declares only getters for a content card's title, message, details content, image and logo URLs,
 * size, content type, tracking id and the buttons shown on the card and its details view, on top
 * of ContentCard2.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface ContentCard extends ContentCard2 {
  public Notice getButton();
  public GraphSize getCardSize();
  public NewsContentType getContentType();
  public String getDetailsBannerImageUrl();
  public Notice getDetailsButton();
  public String getDetailsContent();
  public String getId();
  public String getImageUrl();
  public List<String> getImageUrls();
  public String getLogoUrl();
  public String getMessage();
  public String getTitle();
  public String getTrackingId();
}
