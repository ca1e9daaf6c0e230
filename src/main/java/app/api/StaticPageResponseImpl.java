/*
 * Mutable holder for one GraphNhlPage, with a public implicit constructor. build returns the same
 * instance, and equals and hashCode use only the page.
 */
package app.api;

import app.graph.GraphNhlPage;

public class StaticPageResponseImpl implements StaticPageResponse {
  GraphNhlPage staticPage;

  @Override
  public GraphNhlPage getStaticPage() {
    return staticPage;
  }

  public StaticPageResponseImpl build() {
    return this;
  }

  public void setStaticPage(GraphNhlPage staticPage) {
    this.staticPage = staticPage;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact-class test: subclasses are never equal, and two null pages are equal.
    if (o == null || getClass() != o.getClass()) return false;

    StaticPageResponse that = (StaticPageResponse) o;

    if (getStaticPage() != null ? !getStaticPage().equals(that.getStaticPage()) : that.getStaticPage() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null page hashes to 0, consistent with equals.
    return getStaticPage() != null ? getStaticPage().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "FetchStaticPageResponse{" +
             "staticPage=" + staticPage +
             '}';
  }
}
