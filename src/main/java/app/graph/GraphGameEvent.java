/*
 * Holds one feed item's fields, exposes them through GraphFeedItem getters, and lets converters
 * fill them through setters. The copy constructor, newCopy and the builder that takes a source all
 * go through copyFrom, so every copy follows the same wrapping rules. insertedAt is kept as a
 * private Date: the setter stores a copy and the getter hands out a copy. equals and hashCode read
 * the same nine getters, so equal objects get equal hashes.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Date;
import java.util.Objects;

/**
 * Mutable value holder for a GraphFeedItem. Copying rewraps each non-null nested card or event in a
 * new object of a fixed concrete class. id and type are taken as returned.
 */
public class GraphGameEvent implements GraphFeedItem {
  /**
   * Leaves every field null; the builder and the copy constructor start from here, which is why
   * the null-field warning is suppressed.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphGameEvent() {}

  Card customCard;

  GameEvent gamePlayEvent;

  String id;

  Date insertedAt;

  OpenStatus postGameQuizCard;

  ChallengeSource predictionChallengeCard;

  PredictorGame2 predictorStatisticsCard;

  GameClock stoppageGameEvent;

  CardType type;

  @Override
  public Card getCustomCard() {
    return customCard;
  }

  @Override
  public GameEvent getGamePlayEvent() {
    return gamePlayEvent;
  }

  @Override
  public String getId() {
    return id;
  }

  // Date is mutable, so callers get a copy.
  @Override
  public Date getInsertedAt() {
    return insertedAt == null ? null : new Date(insertedAt.getTime());
  }

  @Override
  public OpenStatus getPostGameQuizCard() {
    return postGameQuizCard;
  }

  @Override
  public ChallengeSource getPredictionChallengeCard() {
    return predictionChallengeCard;
  }

  @Override
  public PredictorGame2 getPredictorStatisticsCard() {
    return predictorStatisticsCard;
  }

  @Override
  public GameClock getStoppageGameEvent() {
    return stoppageGameEvent;
  }

  @Override
  public CardType getType() {
    return type;
  }

  public void setCustomCard(Card customCard) {
    this.customCard = customCard;
  }

  public void setGamePlayEvent(GameEvent gamePlayEvent) {
    this.gamePlayEvent = gamePlayEvent;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInsertedAt(Date insertedAt) {
    // Stores a copy, so if the caller later changes its Date, for example with setTime, this
    // event's timestamp stays the same; null stays null.
    this.insertedAt = insertedAt == null ? null : new Date(insertedAt.getTime());
  }

  public void setPostGameQuizCard(OpenStatus postGameQuizCard) {
    this.postGameQuizCard = postGameQuizCard;
  }

  public void setPredictionChallengeCard(
      ChallengeSource predictionChallengeCard) {
    this.predictionChallengeCard = predictionChallengeCard;
  }

  public void setPredictorStatisticsCard(
      PredictorGame2 predictorStatisticsCard) {
    this.predictorStatisticsCard = predictorStatisticsCard;
  }

  public void setStoppageGameEvent(GameClock stoppageGameEvent) {
    this.stoppageGameEvent = stoppageGameEvent;
  }

  public void setType(CardType type) {
    this.type = type;
  }

  /**
   * newValue must be non-null, because its getters are called at once. Every field is overwritten,
   * including with null, and each nested getter is called twice: once for the null test and once
   * for the wrap.
   */
  public void copyFrom(GraphFeedItem newValue) {
    customCard = newValue.getCustomCard() == null ? null : new GameEventCustomCard(newValue.getCustomCard());
    gamePlayEvent = newValue.getGamePlayEvent() == null ? null : new GamePlayEventData(newValue.getGamePlayEvent());
    id = newValue.getId();
    // For a GraphGameEvent source this getter already returns a fresh Date. Other GraphFeedItem
    // implementations supply whatever their getter returns.
    insertedAt = newValue.getInsertedAt();
    postGameQuizCard = newValue.getPostGameQuizCard() == null ? null : new PostGameQuizCard(newValue.getPostGameQuizCard());
    predictionChallengeCard = newValue.getPredictionChallengeCard() == null ? null : new ChallengeCard(newValue.getPredictionChallengeCard());
    predictorStatisticsCard = newValue.getPredictorStatisticsCard() == null ? null : new PredictorStatisticsCard(newValue.getPredictorStatisticsCard());
    // The same null test with the branches swapped; a null source value still gives null.
    stoppageGameEvent = newValue.getStoppageGameEvent() != null ? new GameStoppageEvent(newValue.getStoppageGameEvent()) : null;
    type = newValue.getType();
  }

  /**
   * Returns this unchanged, so calling it changes nothing and only allows chaining.
   */
  public GraphGameEvent applyDefaults() {
    return this;
  }

  /**
   * Goes through the copy constructor, so nested values are rewrapped and the Date is copied.
   */
  public GraphGameEvent newCopy() {
    return new GraphGameEvent(this);
  }

  /**
   * this() runs first so every field starts null, then copyFrom overwrites them all; a null source
   * throws inside copyFrom.
   */
  public GraphGameEvent(GraphFeedItem source) {
    this();
    copyFrom(source);
  }

  public static GraphGameEventBuilder builder() {
    return new GraphGameEventBuilder();
  }

  /**
   * The builder's instance is built from source through copyFrom at the moment of this call.
   */
  public static GraphGameEventBuilder builder(GraphFeedItem source) {
    return new GraphGameEventBuilder(source);
  }

  /**
   * Only the exact same class can be equal. A subclass or another GraphFeedItem implementation with
   * the same values is not equal.
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another != null && getClass() == another.getClass()
        && equalTo((GraphFeedItem) another);
  }

  /**
   * Reads both sides through getters; getInsertedAt returns copies, but Date.equals compares
   * milliseconds, so two events whose dates hold the same time still match.
   */
  private boolean equalTo(GraphFeedItem another) {
    return Objects.equals(getCustomCard(), another.getCustomCard())
        && Objects.equals(getGamePlayEvent(), another.getGamePlayEvent())
        && Objects.equals(getId(), another.getId())
        && Objects.equals(getInsertedAt(), another.getInsertedAt())
        && Objects.equals(getPostGameQuizCard(), another.getPostGameQuizCard())
        && Objects.equals(getPredictionChallengeCard(), another.getPredictionChallengeCard())
        && Objects.equals(getPredictorStatisticsCard(), another.getPredictorStatisticsCard())
        && Objects.equals(getStoppageGameEvent(), another.getStoppageGameEvent())
        && Objects.equals(getType(), another.getType());
  }

  @Override
  public int hashCode() {
    // Starts at 0 and, for each field in turn, multiplies by 31 and adds that field's hash, with
    // null adding 0. With only type set and hashing to 5, the result is 5; with only
    // stoppageGameEvent hashing to 2, it is 2 × 31 = 62. Int arithmetic wraps on overflow.
    int h = 0;
    h = h * 31 + Objects.hashCode(getCustomCard());
    h = h * 31 + Objects.hashCode(getGamePlayEvent());
    h = h * 31 + Objects.hashCode(getId());
    h = h * 31 + Objects.hashCode(getInsertedAt());
    h = h * 31 + Objects.hashCode(getPostGameQuizCard());
    h = h * 31 + Objects.hashCode(getPredictionChallengeCard());
    h = h * 31 + Objects.hashCode(getPredictorStatisticsCard());
    h = h * 31 + Objects.hashCode(getStoppageGameEvent());
    h = h * 31 + Objects.hashCode(getType());
    return h;
  }

  @Override
  public String toString() {
    // Reads the fields directly, so printing makes no Date copy.
    return new StringBuilder("GraphGameEvent")
        .append("{customCard=").append(customCard)
        .append(", gamePlayEvent=").append(gamePlayEvent)
        .append(", id=").append(id)
        .append(", insertedAt=").append(insertedAt)
        .append(", postGameQuizCard=").append(postGameQuizCard)
        .append(", predictionChallengeCard=").append(predictionChallengeCard)
        .append(", predictorStatisticsCard=").append(predictorStatisticsCard)
        .append(", stoppageGameEvent=").append(stoppageGameEvent)
        .append(", type=").append(type)
        .append("}").toString();
  }

  /**
   * Holds one instance, fixed at construction: empty for the no-argument form, copied from a
   * source for the other.
   */
  public static class GraphGameEventBuilder {
    private final GraphGameEvent instance;

    public GraphGameEventBuilder() {
      this.instance = new GraphGameEvent();
    }

    public GraphGameEventBuilder(GraphFeedItem source) {
      this.instance = new GraphGameEvent(source);
    }
  }
}
