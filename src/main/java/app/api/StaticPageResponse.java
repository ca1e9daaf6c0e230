package app.api;

import app.graph.GraphStaticPage;

/**
 * Response body with one static page, under "staticPage" in JSON.
 */
public interface StaticPageResponse {
  GraphStaticPage getStaticPage();
}
