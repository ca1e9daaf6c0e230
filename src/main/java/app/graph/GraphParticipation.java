/*
 * Holds one participation record as mutable fields, readable through the Participation2 getters
 * and writable through setters. All copying runs through copyFrom: the copy constructor, newCopy,
 * newCopyTyped and Builder(prototype) all end there. It replaces each non-null nested value with a
 * new object built from the source's value, and each Date with a new Date of the same millisecond
 * time. Dates are also copied on every set and get, so callers never hold the stored Date
 * instances. equals and hashCode cover the same ten values in the same order, so equal objects
 * hash alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Date;

public class GraphParticipation implements Participation2 {

  IdLabel answer;

  Boolean answerIsCorrect;

  /**
   * Stored as a private copy; setAnsweredAt and getAnsweredAt copy on the way in and out, and
   * expiresAt is handled the same way.
   */
  Date answeredAt;

  UserLoyalty dailyQuizChallenge;

  MonthlyPoolState dailyQuizUserChallenge;

  Date expiresAt;

  String id;

  QuizPrompt predictionChallenge;

  Reward punctualChallenge;

  QuizQuestion question;

  public GraphParticipation(Participation2 source) {
    // Runs the no-argument constructor first, which leaves every field null, then overwrites all
    // ten fields from the source; a null source throws NullPointerException inside copyFrom.
    this();
    copyFrom(source);
  }

  public static Builder builder() {
    return new Builder();
  }

  public void copyFrom(Object source) {
    // Casts before delegating, so an argument that is not a Participation2 throws
    // ClassCastException and nothing is copied.
    copyFrom( (Participation2) source );
  }

  public Object newCopy() {
    // Returns a fresh GraphParticipation built by the copy constructor from this object.
    return newCopyTyped();
  }

  public static Builder builder(Participation2 prototype) {
    return new Builder(prototype);
  }

  public void copyFrom(Participation2 source) {
    // Each nested value becomes a new object of a concrete class built from the source's value,
    // and null stays null; answerIsCorrect and id are assigned directly, since Boolean and String
    // are immutable.
    answer = source.getAnswer() == null ? null : new Answer( source.getAnswer() );
    answerIsCorrect = source.getAnswerIsCorrect();
    // Rebuilt from getTime, so a later change to the source's Date does not reach this object.
    answeredAt = source.getAnsweredAt() == null ? null : new Date( source.getAnsweredAt().getTime() );
    dailyQuizChallenge = source.getDailyQuizChallenge() == null ? null : new DailyQuizChallenge( source.getDailyQuizChallenge() );
    dailyQuizUserChallenge = source.getDailyQuizUserChallenge() == null ? null : new DailyQuizUserChallenge( source.getDailyQuizUserChallenge() );
    expiresAt = source.getExpiresAt() == null ? null : new Date( source.getExpiresAt().getTime() );
    id = source.getId();
    predictionChallenge = source.getPredictionChallenge() == null ? null : new ChallengeCopy( source.getPredictionChallenge() );
    punctualChallenge = source.getPunctualChallenge() == null ? null : new GraphPunctualChallenge( source.getPunctualChallenge() );
    // Same null rule as the lines above, with the condition written the other way round.
    question = source.getQuestion() != null ? new Question( source.getQuestion() ) : null;
  }

  public GraphParticipation newCopyTyped() {
    return new GraphParticipation( this );
  }

  /**
   * Suppresses the SpotBugs check for non-null fields left unset, since this constructor sets no
   * field and all ten stay null until copyFrom or the setters run.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphParticipation() {}

  public GraphParticipation applyDefaults() {
    // Changes nothing and returns this, so a call can be chained after building.
    return this;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    // Compares exact runtime classes, so another Participation2 implementation holding the same
    // values is never equal to this one.
    if (other == null || getClass() != other.getClass()) return false;

    Participation2 participation2 = (Participation2) other;

    // Each check treats two nulls as equal and a null on only one side as unequal; dates compare
    // by millisecond value through Date.equals.
    if (getAnswer() != null ? !getAnswer().equals(participation2.getAnswer()) : participation2.getAnswer() != null) return false;
    if (getAnswerIsCorrect() != null ? !getAnswerIsCorrect().equals(participation2.getAnswerIsCorrect()) : participation2.getAnswerIsCorrect() != null) return false;
    if (getAnsweredAt() != null ? !getAnsweredAt().equals(participation2.getAnsweredAt()) : participation2.getAnsweredAt() != null) return false;
    if (getDailyQuizChallenge() != null ? !getDailyQuizChallenge().equals(participation2.getDailyQuizChallenge()) : participation2.getDailyQuizChallenge() != null) return false;
    if (getDailyQuizUserChallenge() != null ? !getDailyQuizUserChallenge().equals(participation2.getDailyQuizUserChallenge()) : participation2.getDailyQuizUserChallenge() != null) return false;
    if (getExpiresAt() != null ? !getExpiresAt().equals(participation2.getExpiresAt()) : participation2.getExpiresAt() != null) return false;
    if (getId() != null ? !getId().equals(participation2.getId()) : participation2.getId() != null) return false;
    if (getPredictionChallenge() != null ? !getPredictionChallenge().equals(participation2.getPredictionChallenge()) : participation2.getPredictionChallenge() != null) return false;
    if (getPunctualChallenge() != null ? !getPunctualChallenge().equals(participation2.getPunctualChallenge()) : participation2.getPunctualChallenge() != null) return false;
    if (getQuestion() != null ? !getQuestion().equals(participation2.getQuestion()) : participation2.getQuestion() != null) return false;

    return true;
  }

  @Override
  public IdLabel getAnswer() {
    return answer;
  }

  @Override
  public Boolean getAnswerIsCorrect() {
    return answerIsCorrect;
  }

  @Override
  public Date getAnsweredAt() {
    // Returns a new Date on every call, so modifying the returned value leaves the stored time
    // unchanged.
    return answeredAt == null ? null : new Date( answeredAt.getTime() );
  }

  @Override
  public UserLoyalty getDailyQuizChallenge() {
    return dailyQuizChallenge;
  }

  @Override
  public MonthlyPoolState getDailyQuizUserChallenge() {
    return dailyQuizUserChallenge;
  }

  @Override
  public Date getExpiresAt() {
    return expiresAt == null ? null : new Date( expiresAt.getTime() );
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public QuizPrompt getPredictionChallenge() {
    return predictionChallenge;
  }

  @Override
  public Reward getPunctualChallenge() {
    return punctualChallenge;
  }

  @Override
  public QuizQuestion getQuestion() {
    return question;
  }

  public int hashCode() {
    // Starts from the answer's hash and folds in each later field as 31 * result + hash, with null
    // counting as 0; an object whose fields are all null hashes to 0.
    int result = getAnswer() != null ? getAnswer().hashCode() : 0;
    result = 31 * result + (getAnswerIsCorrect() != null ? getAnswerIsCorrect().hashCode() : 0);
    result = 31 * result + (getAnsweredAt() != null ? getAnsweredAt().hashCode() : 0);
    result = 31 * result + (getDailyQuizChallenge() != null ? getDailyQuizChallenge().hashCode() : 0);
    result = 31 * result + (getDailyQuizUserChallenge() != null ? getDailyQuizUserChallenge().hashCode() : 0);
    result = 31 * result + (getExpiresAt() != null ? getExpiresAt().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getPredictionChallenge() != null ? getPredictionChallenge().hashCode() : 0);
    result = 31 * result + (getPunctualChallenge() != null ? getPunctualChallenge().hashCode() : 0);
    result = 31 * result + (getQuestion() != null ? getQuestion().hashCode() : 0);

    return result;
  }

  public void setAnswer(IdLabel answer) {
    this.answer = answer;
  }

  public void setAnswerIsCorrect(Boolean answerIsCorrect) {
    this.answerIsCorrect = answerIsCorrect;
  }

  public void setAnsweredAt(Date answeredAt) {
    // Stores a copy of the given Date; null clears the field.
    this.answeredAt = answeredAt == null ? null : new Date( answeredAt.getTime() );
  }

  public void setDailyQuizChallenge(UserLoyalty dailyQuizChallenge) {
    this.dailyQuizChallenge = dailyQuizChallenge;
  }

  public void setDailyQuizUserChallenge(MonthlyPoolState dailyQuizUserChallenge) {
    this.dailyQuizUserChallenge = dailyQuizUserChallenge;
  }

  public void setExpiresAt(Date expiresAt) {
    this.expiresAt = expiresAt == null ? null : new Date( expiresAt.getTime() );
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPredictionChallenge(QuizPrompt predictionChallenge) {
    this.predictionChallenge = predictionChallenge;
  }

  public void setPunctualChallenge(Reward punctualChallenge) {
    this.punctualChallenge = punctualChallenge;
  }

  public void setQuestion(QuizQuestion question) {
    this.question = question;
  }

  public String toString() {
    // Reads the fields directly rather than through the getters, so the dates are printed without
    // being copied.
    return "GraphParticipation{"
      + "answer=" + answer
      + ", answerIsCorrect=" + answerIsCorrect
      + ", answeredAt=" + answeredAt
      + ", dailyQuizChallenge=" + dailyQuizChallenge
      + ", dailyQuizUserChallenge=" + dailyQuizUserChallenge
      + ", expiresAt=" + expiresAt
      + ", id=" + id
      + ", predictionChallenge=" + predictionChallenge
      + ", punctualChallenge=" + punctualChallenge
      + ", question=" + question
      + "}";
  }

  /**
   * Holds one GraphParticipation created at construction, either with every field null or copied
   * from a prototype.
   */
  public static class Builder {
    private final GraphParticipation instance;

    public Builder() {
      this.instance = new GraphParticipation();
    }

    public Builder(Participation2 prototype) {
      this.instance = new GraphParticipation(prototype);
    }
  }
}
