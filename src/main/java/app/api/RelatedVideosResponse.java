/*
 * Read-only view of a response carrying one EntryFeed of related videos.
 */
package app.api;

import app.graph.EntryFeed;

public interface RelatedVideosResponse {
  EntryFeed getRelatedVideos();
}
