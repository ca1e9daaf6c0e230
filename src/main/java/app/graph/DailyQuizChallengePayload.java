/*
 * Holds the outcome of a daily quiz challenge action as validation messages, a result object and a
 * success flag, exposed through MessageResult. The copy constructor, newTypedCopy, newCopy and the
 * builder's source constructor all end in copyFrom. copyFrom rebuilds each message and the result
 * as new objects and shares the Boolean. equals and hashCode read the same three getters, so they
 * agree on which instances match.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class DailyQuizChallengePayload implements MessageResult {

  /**
   * May be null; copyFrom keeps a null source list as null instead of turning it into an empty
   * list.
   */
  List<ValidationError> messages;

  MonthlyPoolState result;

  Boolean successful;

  public DailyQuizChallengePayload(MessageResult source) {
    // this() leaves every field null until copyFrom fills it; a null source throws
    // NullPointerException at its first getter call.
    this();
    copyFrom(source);
  }

  /**
   * Return a builder for {@link DailyQuizChallengePayload}.
   */
  public static DailyQuizChallengePayloadBuilder builder() {
    return new DailyQuizChallengePayloadBuilder();
  }

  public void copyFrom(Object source) {
    // The cast is unchecked, so a source that does not implement MessageResult throws
    // ClassCastException.
    copyFrom((MessageResult) source);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  /**
   * Return a builder for {@link DailyQuizChallengePayload} using the {@code source}
   * {@link MessageResult} as a starting point.
   */
  public static DailyQuizChallengePayloadBuilder builder(MessageResult source) {
    return new DailyQuizChallengePayloadBuilder(source);
  }

  /**
   * Copies the state of {@code source} into this instance.
   */
  public void copyFrom(MessageResult source) {
    this.messages = copyMessages(source.getMessages());
    // A null result stays null; otherwise the value is wrapped in a new DailyQuizUserChallenge
    // rather than shared with the source.
    this.result = (source.getResult() == null ? null : new DailyQuizUserChallenge(source.getResult()));
    // Boolean is immutable, so sharing the reference cannot tie the two instances together.
    this.successful = source.getSuccessful();
  }

  public DailyQuizChallengePayload newTypedCopy() {
    return new DailyQuizChallengePayload(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  DailyQuizChallengePayload() {
  }

  private List copyMessages(List source) {
    if (source == null) {
      return null;
    }

    List target = new ArrayList();
    // The raw list is cast unchecked, so an element of another type fails here with
    // ClassCastException. Null entries keep their position, so a source of [e1, null] copies to
    // [new copy of e1, null].
    for (ValidationError item : (List<ValidationError>) source) {
      target.add(item == null ? null : new ValidationMessageImpl(item));
    }
    return target;
  }

  /**
   * Returns this instance; this type has no default values to apply.
   */
  public DailyQuizChallengePayload applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() is used rather than instanceof, so a subclass instance never equals this type and
    // equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MessageResult that = (MessageResult) o;

    if (getMessages() != null ? !getMessages().equals(that.getMessages()) : that.getMessages() != null) {
      return false;
    }
    if (getResult() != null ? !getResult().equals(that.getResult()) : that.getResult() != null) {
      return false;
    }
    if (getSuccessful() != null ? !getSuccessful().equals(that.getSuccessful())
        : that.getSuccessful() != null) {
      return false;
    }

    return true;
  }

  /**
   * Any errors.
   */
  @Override
  public List<ValidationError> getMessages() {
    return messages;
  }

  /**
   * The results of this action.
   */
  @Override
  public MonthlyPoolState getResult() {
    return result;
  }

  /**
   * When true the operation was successful.
   */
  @Override
  public Boolean getSuccessful() {
    return successful;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // Each field folds in as 31 times the running value plus its hash, with 0 for null; with only
    // successful set to TRUE the steps give 0, then 0, then 1231.
    int result = 0;
    result = prime * result + ((getMessages() == null) ? 0 : getMessages().hashCode());
    result = prime * result + ((getResult() == null) ? 0 : getResult().hashCode());
    result = prime * result + ((getSuccessful() == null) ? 0 : getSuccessful().hashCode());
    return result;
  }

  /**
   * Any errors.
   */
  public void setMessages(List<ValidationError> value) {
    // The caller's list is stored as is, so later changes to that list show through this instance.
    this.messages = value;
  }

  /**
   * The results of this action.
   */
  public void setResult(MonthlyPoolState value) {
    this.result = value;
  }

  /**
   * When true the operation was successful.
   */
  public void setSuccessful(Boolean value) {
    this.successful = value;
  }

  @Override
  public String toString() {
    return "GraphDailyQuizUserChallengePayload{" +
        "messages=" + messages +
        ", result=" + result +
        ", successful=" + successful +
        '}';
  }


  /**
   * Implementation of the {@link DailyQuizChallengePayloadBuilder} for building instances of {@link DailyQuizChallengePayload}.
   */
  public static class DailyQuizChallengePayloadBuilder {

    /**
     * Each builder owns one instance, created in its constructor.
     */
    private final DailyQuizChallengePayload target;

    public DailyQuizChallengePayloadBuilder() {
      this.target = new DailyQuizChallengePayload();
    }

    public DailyQuizChallengePayloadBuilder(MessageResult source) {
      target = new DailyQuizChallengePayload(source);
    }

  }
}
