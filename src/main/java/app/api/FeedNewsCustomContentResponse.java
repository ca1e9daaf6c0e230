/*
 * Read-only view of a response carrying one ContentCard.
 */
package app.api;

import app.graph.ContentCard;

public interface FeedNewsCustomContentResponse {
  ContentCard getFeedNewsCustomContent();
}
