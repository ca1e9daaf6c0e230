/*
 * Mutable holder for one PagedFeed, with a public implicit constructor and a build method that
 * returns the same instance.
 */
package app.api;

import app.graph.PagedFeed;

public class GameArticlesResponseImpl implements GameArticlesResponse {
  PagedFeed gameArticles;

  @Override
  public PagedFeed getGameArticles() {
    return gameArticles;
  }

  public GameArticlesResponseImpl build() {
    return this;
  }

  public void setGameArticles(PagedFeed gameArticles) {
    this.gameArticles = gameArticles;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact-class check: subclasses are never equal, and two instances with null feeds are equal.
    if (o == null || getClass() != o.getClass()) return false;

    GameArticlesResponse that = (GameArticlesResponse) o;

    if (getGameArticles() != null ? !getGameArticles().equals(that.getGameArticles()) : that.getGameArticles() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null feed hashes to 0, which keeps hashCode consistent with equals.
    return getGameArticles() != null ? getGameArticles().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "FetchGameArticlesResponse{" +
             "gameArticles=" + gameArticles +
             '}';
  }
}
