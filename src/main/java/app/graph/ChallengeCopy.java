/*
 * Mutable QuizPrompt implementation holding nine properties of a prediction challenge. The copy
 * constructor runs the empty constructor and then copyFrom. copyFrom rebuilds the answer and the
 * question as new ChallengeQuestionAnswer and PredictionChallengeQuestion objects, so deepCopy and
 * newCopy never share those two objects with their source. equals and hashCode cover the same nine
 * properties in the same order, which keeps them consistent with each other.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Date;

public class ChallengeCopy implements QuizPrompt {
  LabeledGamePlayer correctAnswer;

  /**
   * Kept private to this object: getExpiresAt and setExpiresAt each copy the Date, so outside code
   * cannot change the stored value in place.
   */
  Date expiresAt;

  String id;

  Boolean isAnswersGamePlayers;

  Boolean isClosed;

  Integer loyaltyPoints;

  ChallengeQuestion question;

  String trackingId;

  PredictionKind type;

  /**
   * The instance must be non-null, because copyFrom calls its getters straight away.
   */
  public ChallengeCopy(QuizPrompt instance) {
    this();
    copyFrom(instance);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Bridges the untyped copy contract; an argument that is not a QuizPrompt throws
   * ClassCastException at the cast.
   */
  public void copyFrom(Object instance) {
    copyFrom((QuizPrompt) instance);
  }

  public Object newCopy() {
    return deepCopy();
  }

  public static Builder builder(QuizPrompt instance) {
    return new Builder(instance);
  }

  /**
   * Only the answer and the question get new objects, and a null in the source stays null. The
   * Strings, Booleans and Integer are immutable, so they are shared by reference. expiresAt is
   * read through the source's getter, which in this class already returns a fresh Date.
   */
  public void copyFrom(QuizPrompt instance) {
    this.correctAnswer =
        instance.getCorrectAnswer() == null ? null : new ChallengeQuestionAnswer(instance.getCorrectAnswer());
    this.expiresAt = instance.getExpiresAt();
    this.id = instance.getId();
    this.isAnswersGamePlayers = instance.getIsAnswersGamePlayers();
    this.isClosed = instance.getIsClosed();
    this.loyaltyPoints = instance.getLoyaltyPoints();
    this.question = instance.getQuestion() != null ? new PredictionChallengeQuestion(instance.getQuestion()) : null;
    this.trackingId = instance.getTrackingId();
    this.type = instance.getType();
  }

  public ChallengeCopy deepCopy() {
    return new ChallengeCopy(this);
  }

  /**
   * Leaves every field null; the copy constructor and the empty Builder both start from it. The
   * annotation silences the static-analysis warning about fields left uninitialised.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  ChallengeCopy() {
  }

  /**
   * No property has a default, so this returns the same object unchanged, which still lets calls
   * be chained.
   */
  public ChallengeCopy applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    final QuizPrompt that = (QuizPrompt) o;
    if ((getCorrectAnswer() != null) ? !getCorrectAnswer().equals(that.getCorrectAnswer())
        : that.getCorrectAnswer() != null) {
      return false;
    }
    if ((getExpiresAt() != null) ? !getExpiresAt().equals(that.getExpiresAt()) : that.getExpiresAt() != null) {
      return false;
    }
    if ((getId() != null) ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if ((getIsAnswersGamePlayers() != null) ? !getIsAnswersGamePlayers().equals(that.getIsAnswersGamePlayers())
        : that.getIsAnswersGamePlayers() != null) {
      return false;
    }
    if ((getIsClosed() != null) ? !getIsClosed().equals(that.getIsClosed()) : that.getIsClosed() != null) {
      return false;
    }
    if ((getLoyaltyPoints() != null) ? !getLoyaltyPoints().equals(that.getLoyaltyPoints())
        : that.getLoyaltyPoints() != null) {
      return false;
    }
    if ((getQuestion() != null) ? !getQuestion().equals(that.getQuestion()) : that.getQuestion() != null) {
      return false;
    }
    if ((getTrackingId() != null) ? !getTrackingId().equals(that.getTrackingId()) : that.getTrackingId() != null) {
      return false;
    }
    if ((getType() != null) ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public LabeledGamePlayer getCorrectAnswer() {
    return this.correctAnswer;
  }

  @Override
  public Date getExpiresAt() {
    return this.expiresAt == null ? null : new Date(this.expiresAt.getTime());
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public Boolean getIsAnswersGamePlayers() {
    return this.isAnswersGamePlayers;
  }

  @Override
  public Boolean getIsClosed() {
    return this.isClosed;
  }

  @Override
  public Integer getLoyaltyPoints() {
    return this.loyaltyPoints;
  }

  @Override
  public ChallengeQuestion getQuestion() {
    return this.question;
  }

  @Override
  public String getTrackingId() {
    return this.trackingId;
  }

  @Override
  public PredictionKind getType() {
    return this.type;
  }

  @Override
  public int hashCode() {
    int result = ((getCorrectAnswer() != null) ? getCorrectAnswer().hashCode() : 0);
    result = 31 * result + ((getExpiresAt() != null) ? getExpiresAt().hashCode() : 0);
    result = 31 * result + ((getId() != null) ? getId().hashCode() : 0);
    result = 31 * result + ((getIsAnswersGamePlayers() != null) ? getIsAnswersGamePlayers().hashCode() : 0);
    result = 31 * result + ((getIsClosed() != null) ? getIsClosed().hashCode() : 0);
    result = 31 * result + ((getLoyaltyPoints() != null) ? getLoyaltyPoints().hashCode() : 0);
    result = 31 * result + ((getQuestion() != null) ? getQuestion().hashCode() : 0);
    result = 31 * result + ((getTrackingId() != null) ? getTrackingId().hashCode() : 0);
    result = 31 * result + ((getType() != null) ? getType().hashCode() : 0);
    return result;
  }

  /**
   * Stores the given object itself, unlike copyFrom, so later changes to it show through this
   * instance; setQuestion behaves the same way.
   */
  public void setCorrectAnswer(LabeledGamePlayer correctAnswer) {
    this.correctAnswer = correctAnswer;
  }

  public void setExpiresAt(Date expiresAt) {
    this.expiresAt = expiresAt == null ? null : new Date(expiresAt.getTime());
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsAnswersGamePlayers(Boolean isAnswersGamePlayers) {
    this.isAnswersGamePlayers = isAnswersGamePlayers;
  }

  public void setIsClosed(Boolean isClosed) {
    this.isClosed = isClosed;
  }

  public void setLoyaltyPoints(Integer loyaltyPoints) {
    this.loyaltyPoints = loyaltyPoints;
  }

  public void setQuestion(ChallengeQuestion question) {
    this.question = question;
  }

  public void setTrackingId(String trackingId) {
    this.trackingId = trackingId;
  }

  public void setType(PredictionKind type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return new StringBuilder().append("GraphPredictionChallenge{").append("correctAnswer=").append(this.correctAnswer)
        .append(", expiresAt=").append(this.expiresAt).append(", id=").append(this.id).append(", isAnswersGamePlayers=")
        .append(this.isAnswersGamePlayers).append(", isClosed=").append(this.isClosed).append(", loyaltyPoints=")
        .append(this.loyaltyPoints).append(", question=").append(this.question).append(", trackingId=")
        .append(this.trackingId).append(", type=").append(this.type).append('}').toString();
  }

  public static class Builder {
    /**
     * Created once in the Builder's constructor, either empty or as a deep copy of a given prompt.
     */
    private final ChallengeCopy instance;

    public Builder() {
      this.instance = new ChallengeCopy();
    }

    public Builder(QuizPrompt instance) {
      this.instance = new ChallengeCopy(instance);
    }
  }
}
