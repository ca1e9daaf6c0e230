/*
 * Read-only contract that exposes one EntryFeed of game videos.
 */
package app.api;

import app.graph.EntryFeed;

public interface HasGameVideos {
    EntryFeed getGameVideos();
}
