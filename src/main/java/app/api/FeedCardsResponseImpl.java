/*
 * Mutable holder for one CardList, filled by the adapter and validated by checkNonNull; equality
 * and hashing depend only on the card list.
 */
package app.api;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import app.graph.CardList;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedCardsResponseImpl implements FeedCardsResponse {
  CardList feedCards;

  /**
   * Package-private, so only code in app.api can construct it.
   */
  FeedCardsResponseImpl() {
  }

  @Override
  public CardList getFeedCards() {
    return feedCards;
  }

  /**
   * Returns this without copying, so later setFeedCards calls change the object already returned.
   */
  public FeedCardsResponseImpl build() {
    return this;
  }

  public void setFeedCards(CardList feedCards) {
    this.feedCards = feedCards;
  }

  public FeedCardsResponse checkNonNull() {
    // Lists each null required field by name, so a null card list yields "Null nonnull fields:
    // feedCards".
    List missing = new ArrayList<>();

    if (getFeedCards() == null) {
      missing.add("feedCards");
    }

    if (!missing.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " +
                                                   StringUtils.join(missing, ", "));
    }

    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Subclass instances never compare equal because of the exact-class test.
    if (o == null || getClass() != o.getClass()) return false;

    FeedCardsResponse that = (FeedCardsResponse) o;

    if (getFeedCards() != null ? !getFeedCards().equals(that.getFeedCards()) : that.getFeedCards() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    return getFeedCards() != null ? getFeedCards().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "FetchFeedCardsResponse{" +
             "feedCards=" + feedCards +
             '}';
  }
}
