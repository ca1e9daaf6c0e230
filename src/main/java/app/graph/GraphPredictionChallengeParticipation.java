/*
 * Holds a mutation response: validation messages, a challenge-answer result and a success flag.
 * copyFrom builds a new message list and wraps the result, so copies made through the constructor,
 * newCopy or the builder that takes a source do not share the list. The setters, by contrast,
 * store exactly what they are given. equals requires the exact same class and compares the three
 * values through getters.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GraphPredictionChallengeParticipation implements MutationResponse {
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphPredictionChallengeParticipation() {}

  List<ValidationError> messages;

  GraphChallengeAnswer result;

  Boolean successful;

  @Override
  public List<ValidationError> getMessages() {
    return messages;
  }

  @Override
  public GraphChallengeAnswer getResult() {
    return result;
  }

  @Override
  public Boolean getSuccessful() {
    return successful;
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show through getMessages.
   */
  public void setMessages(List<ValidationError> messages) {
    this.messages = messages;
  }

  public void setResult(GraphChallengeAnswer result) {
    this.result = result;
  }

  public void setSuccessful(Boolean successful) {
    this.successful = successful;
  }

  /**
   * Null gives null. Otherwise a new ArrayList of the same size and order is built, with each
   * element wrapped in a ValidationMessageImpl and null elements kept as null, so [a, null]
   * becomes [wrapped a, null].
   */
  private static List<ValidationError> copyMessages(
      List<ValidationError> messages) {
    if (messages == null) return null;
    List<ValidationError> newList = new ArrayList<>();
    for (ValidationError example : messages) {
      newList.add(example == null ? null : new ValidationMessageImpl(example));
    }
    return newList;
  }

  /**
   * newValue must be non-null; all three fields are overwritten.
   */
  public void copyFrom(MutationResponse newValue) {
    messages = copyMessages(newValue.getMessages());
    result = newValue.getResult() == null ? null : new PredictionChallengeParticipation(newValue.getResult());
    successful = newValue.getSuccessful();
  }

  public GraphPredictionChallengeParticipation applyDefaults() {
    return this;
  }

  public GraphPredictionChallengeParticipation newCopy() {
    return new GraphPredictionChallengeParticipation(this);
  }

  public GraphPredictionChallengeParticipation(MutationResponse source) {
    this();
    copyFrom(source);
  }

  public static GraphPredictionChallengeParticipationBuilder builder() {
    return new GraphPredictionChallengeParticipationBuilder();
  }

  public static GraphPredictionChallengeParticipationBuilder builder(
      MutationResponse source) {
    return new GraphPredictionChallengeParticipationBuilder(source);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another != null && getClass() == another.getClass()
        && equalTo((MutationResponse) another);
  }

  private boolean equalTo(MutationResponse another) {
    // List equality follows the List contract: the same size, with elements equal pair by pair in
    // order.
    return Objects.equals(getMessages(), another.getMessages())
        && Objects.equals(getResult(), another.getResult())
        && Objects.equals(getSuccessful(), another.getSuccessful());
  }

  @Override
  public int hashCode() {
    // Folds in messages, result and successful in that order, starting from 0, with null adding 0.
    int h = 0;
    h = h * 31 + Objects.hashCode(getMessages());
    h = h * 31 + Objects.hashCode(getResult());
    h = h * 31 + Objects.hashCode(getSuccessful());
    return h;
  }

  @Override
  public String toString() {
    // The output opens with the label GraphPredictionChallengeParticipationPayload, not the class
    // name, which matters when searching logs.
    return new StringBuilder("GraphPredictionChallengeParticipationPayload")
        .append("{messages=").append(messages)
        .append(", result=").append(result)
        .append(", successful=").append(successful)
        .append("}").toString();
  }

  public static class GraphPredictionChallengeParticipationBuilder {
    private final GraphPredictionChallengeParticipation instance;

    public GraphPredictionChallengeParticipationBuilder() {
      this.instance = new GraphPredictionChallengeParticipation();
    }

    public GraphPredictionChallengeParticipationBuilder(MutationResponse source) {
      this.instance = new GraphPredictionChallengeParticipation(source);
    }
  }
}
