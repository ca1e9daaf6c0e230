package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mutable page of feed cards. The date is copied on every get and set; the card list is copied
 * only in copyFrom.
 */
public class FeedCards implements CardList {

  List<FeedModule> cards;

  Integer lastIndex;

  Date lastPublishedAt;

  public FeedCards(CardList source) {
    this();
    copyFrom(source);
  }

  /**
   * Return a builder for {@link FeedCards}.
   */
  public static FeedCardsBuilder builder() {
    return new FeedCardsBuilder();
  }

  public void copyFrom(Object source) {
    copyFrom((CardList) source);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  /**
   * Return a builder for {@link FeedCards} using the {@code source}
   * {@link CardList} as a starting point.
   */
  public static FeedCardsBuilder builder(CardList source) {
    return new FeedCardsBuilder(source);
  }

  /**
   * Copies the state of {@code source} into this instance.
   */
  public void copyFrom(CardList source) {
    // Each card becomes a new GraphFeedCard, so this list shares no card objects with source.
    this.cards = copyCards(source.getCards());
    this.lastIndex = source.getLastIndex();
    // Stored as returned by the source getter, with no further copy here.
    this.lastPublishedAt = source.getLastPublishedAt();
  }

  public FeedCards newTypedCopy() {
    return new FeedCards(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  FeedCards() {
  }

  /**
   * Null stays null and an empty list gives a new empty list. Null items are kept and order is
   * preserved.
   */
  private List copyCards(List source) {
    if (source == null) {
      return null;
    }

    List target = new ArrayList();
    for (FeedModule item : (List<FeedModule>) source) {
      target.add(item == null ? null : new GraphFeedCard(item));
    }
    return target;
  }

  /**
   * Returns this instance; this type has no default values to apply.
   */
  public FeedCards applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Classes must match exactly, so subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    CardList that = (CardList) o;

    if (getCards() != null ? !getCards().equals(that.getCards()) : that.getCards() != null) {
      return false;
    }
    if (getLastIndex() != null ? !getLastIndex().equals(that.getLastIndex()) : that.getLastIndex() != null) {
      return false;
    }
    if (getLastPublishedAt() != null ? !getLastPublishedAt().equals(that.getLastPublishedAt())
        : that.getLastPublishedAt() != null) {
      return false;
    }

    return true;
  }

  /**
   * The set of cards to display.
   */
  @Override
  public List<FeedModule> getCards() {
    return cards;
  }

  /**
   * The last index of what items were returned in this list.
   */
  @Override
  public Integer getLastIndex() {
    return lastIndex;
  }

  /**
   * The timestamp of the last published card.
   */
  @Override
  public Date getLastPublishedAt() {
    // Returns a fresh Date on each call, so callers cannot change the stored time.
    return lastPublishedAt == null ? null : new Date(lastPublishedAt.getTime());
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 0;
    result = prime * result + ((getCards() == null) ? 0 : getCards().hashCode());
    result = prime * result + ((getLastIndex() == null) ? 0 : getLastIndex().hashCode());
    // Hashes a copy of the date. Date hashes by its millisecond value, so the result matches the
    // stored time.
    result = prime * result + ((getLastPublishedAt() == null) ? 0 : getLastPublishedAt().hashCode());
    return result;
  }

  /**
   * The set of cards to display.
   */
  public void setCards(List<FeedModule> cards) {
    // Stores the caller's list as is, so later changes to that list show here.
    this.cards = cards;
  }

  /**
   * The last index of what items were returned in this list.
   */
  public void setLastIndex(Integer lastIndex) {
    this.lastIndex = lastIndex;
  }

  /**
   * The timestamp of the last published card.
   */
  public void setLastPublishedAt(Date lastPublishedAt) {
    // Copies the Date, so later changes by the caller do not reach this object.
    this.lastPublishedAt = (lastPublishedAt == null ? null : new Date(lastPublishedAt.getTime()));
  }

  @Override
  public String toString() {
    return "GraphFeedCards{" +
        "cards=" + cards +
        ", lastIndex=" + lastIndex +
        ", lastPublishedAt=" + lastPublishedAt +
        '}';
  }


  /**
   * Implementation of the {@link FeedCardsBuilder} for building instances of {@link FeedCards}.
   */
  public static class FeedCardsBuilder {

    private final FeedCards target;

    public FeedCardsBuilder() {
      this.target = new FeedCards();
    }

    public FeedCardsBuilder(CardList source) {
      target = new FeedCards(source);
    }

    public FeedCards build() {
      return target.applyDefaults();
    }

    /**
     * The set of cards to display.
     */
    public FeedCardsBuilder cards(List<FeedModule> value) {
      target.setCards(value);
      return this;
    }

    /**
     * The last index of what items were returned in this list.
     */
    public FeedCardsBuilder lastIndex(Integer value) {
      target.setLastIndex(value);
      return this;
    }

    /**
     * The timestamp of the last published card.
     */
    public FeedCardsBuilder lastPublishedAt(Date value) {
      target.setLastPublishedAt(value);
      return this;
    }
  }
}
