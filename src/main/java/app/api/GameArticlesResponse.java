/*
 * Read-only view of a response carrying one PagedFeed of game articles.
 */
package app.api;

import app.graph.PagedFeed;

public interface GameArticlesResponse {
  PagedFeed getGameArticles();
}
