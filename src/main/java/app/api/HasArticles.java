/*
 * Read-only contract that exposes a single paged feed of articles.
 */
package app.api;

import app.graph.PagedFeed;

public interface HasArticles {
    PagedFeed getArticles();
}
