/*
 * Read-only serializable view of page position and entry and page totals.
 */
package app.graph;

import java.io.Serializable;

public interface GraphPaginationMeta
  extends Serializable
{

  Integer getCurrentPage();

  Integer getNextPage();

  Integer getPreviousPage();

  Integer getTotalEntries();

  Integer getTotalPages();
}
