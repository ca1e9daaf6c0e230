/*
 * Read-only, serializable page of feed cards with its last index and publish time.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface CardList extends Serializable {
  List<FeedModule> getCards();

  Integer getLastIndex();

  Date getLastPublishedAt();
}
