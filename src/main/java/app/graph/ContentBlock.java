/*
 * Serializable content block exposing its type plus one getter per block kind, including raw HTML.
 */
package app.graph;

import java.io.Serializable;

public interface ContentBlock extends Serializable {
  PhotoPost getImageBlock();

  String getRawHtml();

  HtmlContent getTwitterBlock();

  ContentBlockType getType();

  VideoContainer getVideoBlock();

  GraphYoutubeVideo getYoutubeBlock();
}
