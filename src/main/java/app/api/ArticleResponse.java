/*
 * Read-only view of a response that carries a single news article.
 */
package app.api;

import app.graph.GraphNewsArticle;

public interface ArticleResponse {
  GraphNewsArticle getArticle();
}
