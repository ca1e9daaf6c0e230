/*
 * Mutable participation outcome that implements DailyQuizChallengeData: a list of validation
 * messages, a participation result and a success flag. copyFrom, used by the copy constructor and
 * by newCopy, rebuilds the list and the result as this package's own classes. The setters keep
 * whatever references they receive.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class PunctualChallengeParticipationPayload implements DailyQuizChallengeData {
    List<ValidationError> messages;
    Participation result;
    Boolean successful;

    public PunctualChallengeParticipationPayload(DailyQuizChallengeData value) {
        this();
        copyFrom(value);
    }

    public static class Builder {
        private final PunctualChallengeParticipationPayload instance;

        public Builder() {
            instance = new PunctualChallengeParticipationPayload();
        }

        public Builder(DailyQuizChallengeData value) {
            instance = new PunctualChallengeParticipationPayload(value);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(DailyQuizChallengeData value) {
        return new Builder(value);
    }

    public void copyFrom(DailyQuizChallengeData value) {
        // A null value throws NullPointerException; successful is a Boolean and is copied by
        // reference.
        this.messages = copyMessages(value.getMessages());
        this.result = value.getResult() == null ? null : new PunctualChallengeParticipationImpl(value.getResult());
        this.successful = value.getSuccessful();
    }

    public PunctualChallengeParticipationPayload newCopy() {
        return new PunctualChallengeParticipationPayload(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    PunctualChallengeParticipationPayload() {
    }

    /**
     * Returns null for a null list; otherwise it builds a new mutable ArrayList of the same size
     * and order. Null items stay null and every other item becomes a new ValidationMessageImpl, so
     * [m1, null] yields [copy of m1, null].
     */
    private List copyMessages(final List v) {
        if (v == null) return null;
        final List result = new ArrayList<>();
        for (final ValidationError item : (List<ValidationError>) v) {
            final ValidationError itemCopy = item == null ? null : new ValidationMessageImpl(item);
            result.add(itemCopy);
        }
        return result;
    }

    public PunctualChallengeParticipationPayload applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this class, so another DailyQuizChallengeData with the same contents is
        // not equal.
        if (o == null || getClass() != o.getClass()) return false;
        final DailyQuizChallengeData that = (DailyQuizChallengeData) o;
        // The lists compare with List.equals, which needs the same size, the same order and equal
        // elements at each position.
        if (getMessages() != null ? !getMessages().equals(that.getMessages()) : that.getMessages() != null)
            return false;
        if (getResult() != null ? !getResult().equals(that.getResult()) : that.getResult() != null) return false;
        return !(getSuccessful() != null ? !getSuccessful().equals(that.getSuccessful()) : that.getSuccessful() != null);
    }

    @Override
    public List<ValidationError> getMessages() {
        return messages;
    }

    @Override
    public Participation getResult() {
        return result;
    }

    @Override
    public Boolean getSuccessful() {
        return successful;
    }

    @Override
    public int hashCode() {
        // The local variable result shadows the field, which is still read through getResult();
        // with all fields null the hash is 0.
        int result = getMessages() != null ? getMessages().hashCode() : 0;
        result = 31 * result + (getResult() != null ? getResult().hashCode() : 0);
        result = 31 * result + (getSuccessful() != null ? getSuccessful().hashCode() : 0);
        return result;
    }

    /**
     * Stores the given list itself, not a copy as copyFrom makes.
     */
    public void setMessages(final List<ValidationError> messages) {
        this.messages = messages;
    }

    public void setResult(final Participation result) {
        this.result = result;
    }

    public void setSuccessful(final Boolean successful) {
        this.successful = successful;
    }

    @Override
    public String toString() {
        return "GraphPunctualChallengeParticipationPayload{" +
            "messages=" + messages +
            ", result=" + result +
            ", successful=" + successful +
            "}";
    }
}
