/*
 * Serializable page of GraphNewsArticle entries with GraphPaginationMeta.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface PagedFeed extends Serializable {
  List<GraphNewsArticle> getEntries();

  GraphPaginationMeta getMeta();
}
