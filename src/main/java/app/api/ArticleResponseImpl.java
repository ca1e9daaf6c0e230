/*
 * Mutable holder for one GraphNewsArticle. The implicit constructor is public, so any code can
 * create one, and build returns this same instance.
 */
package app.api;

import app.graph.GraphNewsArticle;

public class ArticleResponseImpl implements ArticleResponse {
  GraphNewsArticle article;

  public ArticleResponseImpl build() {
    return this;
  }

  public void setArticle(GraphNewsArticle article) {
    this.article = article;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact-class test makes instances of subclasses unequal to this class; two null articles
    // compare equal.
    if (o == null || getClass() != o.getClass()) return false;

    ArticleResponse that = (ArticleResponse) o;

    if (getArticle() != null ? !getArticle().equals(that.getArticle()) : that.getArticle() != null) return false;

    return true;
  }

  @Override
  public GraphNewsArticle getArticle() {
    return article;
  }

  @Override
  public int hashCode() {
    // A null article hashes to 0, which matches the null-equals-null rule in equals.
    return getArticle() != null ? getArticle().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "FetchArticleResponse{" +
             "article=" + article +
             '}';
  }
}
