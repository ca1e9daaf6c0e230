/*
 * Read-only contract that exposes one EntryFeed holding the videos.
 */
package app.api;

import app.graph.EntryFeed;

public interface HasVideos {
    EntryFeed getVideos();
}
