/*
 * Read-only view of a response carrying one CardList of feed cards.
 */
package app.api;

import app.graph.CardList;

public interface FeedCardsResponse {
  CardList getFeedCards();
}
