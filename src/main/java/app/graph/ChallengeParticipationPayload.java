/*
 * Mutable holder for a response made of validation messages, a ChallengeProgress result and a
 * success flag, implementing Response2. The copy constructor, newCopy and builder(source) all go
 * through copyFrom, which rebuilds the messages and the result as new objects, so a copy does not
 * share them with its source. Equality and hashing compare the three values through their getters,
 * while the setters store references exactly as given.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class ChallengeParticipationPayload implements Response2 {
    List<ValidationError> messages;
    ChallengeProgress result;
    Boolean successful;

    /**
     * Starts from the empty state, then copies; source must not be null, since copyFrom calls its
     * getters without a check.
     */
    public ChallengeParticipationPayload(Response2 source) {
        this();
        copyFrom(source);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(Response2 source) {
        return new Builder(source);
    }

    public void copyFrom(Response2 source) {
        messages = copyMessages(source.getMessages());
        // A non-null result is rebuilt as a UserViewingChallenge, whatever ChallengeProgress type
        // the source held; successful is copied as is because Boolean is immutable.
        result = source.getResult() == null ? null : new UserViewingChallenge(source.getResult());
        successful = source.getSuccessful();
    }

    public ChallengeParticipationPayload newCopy() {
        return new ChallengeParticipationPayload(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    ChallengeParticipationPayload() {}

    // Deep copy of each entry; null entries stay null.
    private List<ValidationError> copyMessages(List<ValidationError> list) {
        if (list == null) {
            return null;
        }
        // The new list keeps the source's order and length, so [m1, null] becomes [copy of m1,
        // null].
        List<ValidationError> copy = new ArrayList<>();
        for (ValidationError item : list) {
            copy.add(item == null ? null : new ValidationMessageImpl(item));
        }
        return copy;
    }

    /**
     * Returns this with no field changed, so callers can chain it.
     */
    public ChallengeParticipationPayload applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an instance of this class, which keeps equals symmetric.
        if (otherObject == null || getClass() != otherObject.getClass()) return false;

        Response2 that = (Response2) otherObject;

        if (getMessages() != null ? !getMessages().equals(that.getMessages()) : that.getMessages() != null)
            return false;
        if (getResult() != null ? !getResult().equals(that.getResult()) : that.getResult() != null)
            return false;
        if (getSuccessful() != null ? !getSuccessful().equals(that.getSuccessful()) : that.getSuccessful() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three values equals compares, so equal payloads hash equally; a null
        // value contributes 0.
        int result = (getMessages() != null ? getMessages().hashCode() : 0);
        result = 31 * result + (getResult() != null ? getResult().hashCode() : 0);
        result = 31 * result + (getSuccessful() != null ? getSuccessful().hashCode() : 0);

        return result;
    }

    @Override
    public List<ValidationError> getMessages() {
        return this.messages;
    }

    @Override
    public ChallengeProgress getResult() {
        return this.result;
    }

    @Override
    public Boolean getSuccessful() {
        return this.successful;
    }

    public void setMessages(List<ValidationError> messages) {
        this.messages = messages;
    }

    public void setResult(ChallengeProgress result) {
        this.result = result;
    }

    public void setSuccessful(Boolean successful) {
        this.successful = successful;
    }

    @Override
    public String toString() {
        return "GraphEvneRexChallengeParticipationPayload{" +
                "messages=" + this.messages +
                ", result=" + this.result +
                ", successful=" + this.successful +
                '}';
    }

    public static class Builder {
        private final ChallengeParticipationPayload instance;

        public Builder() {
            instance = new ChallengeParticipationPayload();
        }

        public Builder(Response2 source) {
            instance = new ChallengeParticipationPayload(source);
        }
    }

}
