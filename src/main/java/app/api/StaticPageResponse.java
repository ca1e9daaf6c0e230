/*
 * Read-only view of a response carrying one GraphNhlPage value.
 */
package app.api;

import app.graph.GraphNhlPage;

public interface StaticPageResponse {
  GraphNhlPage getStaticPage();
}
