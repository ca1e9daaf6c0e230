/*
 * Mutable Participation value that can copy itself. copyFrom wraps the answer, challenge and
 * question in new objects of the concrete graph types and takes the other fields as they are. The
 * getter and setter for answeredAt copy the Date so that outside callers never share it. equals
 * and hashCode cover the same six fields, and Builder only creates and holds an instance.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Date;

public class PunctualChallengeParticipationImpl implements Participation {
    PollAnswer answer;

    Boolean answerIsCorrect;

    Date answeredAt;

    Reward challenge;

    String id;

    Quiz question;

    /**
     * Runs the empty constructor and then copyFrom; a null source throws NullPointerException at
     * its first getter.
     */
    public PunctualChallengeParticipationImpl(Participation source) {
        this();
        copyFrom(source);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Untyped entry point; a source that is not a Participation throws ClassCastException.
     */
    public void copyFrom(Object source) {
        copyFrom((Participation) source);
    }

    /**
     * Returns an independent instance through the copy constructor.
     */
    public Object newCopy() {
        return newCopyImpl();
    }

    public static Builder builder(Participation source) {
        return new Builder(source);
    }

    public void copyFrom(Participation source) {
        // Each nested object that is present is wrapped in a new instance, so this object and the
        // source don't hold the same wrapper; null stays null.
        answer = source.getAnswer() == null ? null : new PunctualChallengeQuestionAnswer(source.getAnswer());
        answerIsCorrect = source.getAnswerIsCorrect();
        // Whether this Date is shared depends on the source's getter; this class's own
        // getAnsweredAt returns a fresh copy.
        answeredAt = source.getAnsweredAt();
        challenge = source.getChallenge() == null ? null : new GraphPunctualChallenge(source.getChallenge());
        id = source.getId();
        question = source.getQuestion() == null ? null : new PunctualChallengeQuestion(source.getQuestion());
    }

    public PunctualChallengeParticipationImpl newCopyImpl() {
        return new PunctualChallengeParticipationImpl(this);
    }

    /**
     * Leaves every field null; the copy constructor and Builder go through it.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    PunctualChallengeParticipationImpl() {
    }

    /**
     * There are no defaults to fill in, so it returns this unchanged for chaining.
     */
    public PunctualChallengeParticipationImpl applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        } else if (thatObject == null || getClass() != thatObject.getClass()) {
            return false;
        }
        // Fields are compared through getters, so answeredAt is compared on two copies;
        // Date.equals compares the millisecond values, so the copies still match.
        Participation that = (Participation) thatObject;
        if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
            return false;
        }
        if (getAnswerIsCorrect() != null ? !getAnswerIsCorrect().equals(that.getAnswerIsCorrect()) : that.getAnswerIsCorrect() != null) {
            return false;
        }
        if (getAnsweredAt() != null ? !getAnsweredAt().equals(that.getAnsweredAt()) : that.getAnsweredAt() != null) {
            return false;
        }
        if (getChallenge() != null ? !getChallenge().equals(that.getChallenge()) : that.getChallenge() != null) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        if (getQuestion() != null ? !getQuestion().equals(that.getQuestion()) : that.getQuestion() != null) {
            return false;
        }
        return true;
    }

    @Override
    public PollAnswer getAnswer() {
        return answer;
    }

    @Override
    public Boolean getAnswerIsCorrect() {
        return answerIsCorrect;
    }

    @Override
    public Date getAnsweredAt() {
        // Returns a copy, so a caller that mutates the result can't alter the stored time.
        return answeredAt == null ? null : new Date(answeredAt.getTime());
    }

    @Override
    public Reward getChallenge() {
        return challenge;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Quiz getQuestion() {
        return question;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals, in the same order, with multiplier 31. A null
        // field adds 0, which keeps equal objects at equal hashes.
        int result = getAnswer() != null ? getAnswer().hashCode() : 0;
        result = 31 * result + (getAnswerIsCorrect() != null ? getAnswerIsCorrect().hashCode() : 0);
        result = 31 * result + (getAnsweredAt() != null ? getAnsweredAt().hashCode() : 0);
        result = 31 * result + (getChallenge() != null ? getChallenge().hashCode() : 0);
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getQuestion() != null ? getQuestion().hashCode() : 0);
        return result;
    }

    public void setAnswer(PollAnswer value) {
        answer = value;
    }

    public void setAnswerIsCorrect(Boolean value) {
        answerIsCorrect = value;
    }

    public void setAnsweredAt(Date value) {
        // Stores a copy, so a later change to the caller's Date leaves this object unchanged.
        answeredAt = value == null ? null : new Date(value.getTime());
    }

    public void setChallenge(Reward value) {
        challenge = value;
    }

    public void setId(String value) {
        id = value;
    }

    public void setQuestion(Quiz value) {
        question = value;
    }

    @Override
    public String toString() {
        // The label printed here differs from the class name, and nested objects print through
        // their own toString.
        return "GraphPunctualChallengeParticipation{" + "answer=" + answer + ", answerIsCorrect=" + answerIsCorrect + ", answeredAt=" + answeredAt + ", challenge=" + challenge + ", id=" + id + ", question=" + question + '}';
    }

    /**
     * Each Builder owns exactly one instance, made empty or as a copy of the source when the
     * Builder is constructed.
     */
    public static class Builder {
        private final PunctualChallengeParticipationImpl instance;

        public Builder() {
            instance = new PunctualChallengeParticipationImpl();
        }

        public Builder(final Participation source) {
            instance = new PunctualChallengeParticipationImpl(source);
        }

    }

}
