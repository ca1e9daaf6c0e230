/*
 * Holds one challenge answer: the chosen answer, whether it was correct, when it was given, the
 * challenge and an id. copyFrom, reached from the copy constructor and newCopyTyped, rebuilds the
 * answer and the challenge as new ChallengeQuestionAnswer and ChallengeCopy objects. setAnsweredAt
 * copies the Date on the way in and getAnsweredAt copies it on the way out, so callers cannot
 * change the stored time through those two methods. equals and hashCode both cover all five getter
 * values.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Date;

public class PredictionChallengeParticipation implements GraphChallengeAnswer {

    LabeledGamePlayer answer;

    Boolean answerIsCorrect;

    Date answeredAt;

    QuizPrompt challenge;

    String id;

    /**
     * A null other throws NullPointerException inside copyFrom.
     */
    public PredictionChallengeParticipation(final GraphChallengeAnswer other) {
        this();
        copyFrom(other);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The cast runs first, so an argument that is not a GraphChallengeAnswer throws
     * ClassCastException before any field changes.
     */
    @SuppressWarnings("unchecked")
    public void copyFrom(Object other) { copyFrom((GraphChallengeAnswer)other); }

    @SuppressWarnings("unchecked")
    public Object newCopy() { return newCopyTyped(); }

    public static Builder builder(GraphChallengeAnswer template) {
        return new Builder(template);
    }

    /**
     * The answer and the challenge become new wrapper objects, or stay null when the source's are
     * null. answeredAt is kept as other.getAnsweredAt() returns it, with no further copy; when
     * other is this class, that getter already returns a fresh Date.
     */
    public void copyFrom(GraphChallengeAnswer other) {
        answer = other.getAnswer() == null ? null : new ChallengeQuestionAnswer(other.getAnswer());
        answerIsCorrect = other.getAnswerIsCorrect();
        answeredAt = other.getAnsweredAt();
        challenge = other.getChallenge() == null ? null : new ChallengeCopy(other.getChallenge());
        id = other.getId();
    }

    public PredictionChallengeParticipation newCopyTyped() {
        return new PredictionChallengeParticipation(this);
    }

    @SuppressFBWarnings(value={"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    PredictionChallengeParticipation() {}

    @SuppressWarnings("unchecked")
    public PredictionChallengeParticipation applyDefaults() {
        return this;
    }

    /**
     * The getClass check makes other GraphChallengeAnswer implementations unequal. answeredAt is
     * compared through getAnsweredAt copies, and Date.equals compares millisecond values, so the
     * copies do not change the result.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GraphChallengeAnswer other = (GraphChallengeAnswer) o;
        if (getAnswer() != null ? !getAnswer().equals(other.getAnswer()) : other.getAnswer() != null) return false;
        if (getAnswerIsCorrect() != null ? !getAnswerIsCorrect().equals(other.getAnswerIsCorrect()) : other.getAnswerIsCorrect() != null) return false;
        if (getAnsweredAt() != null ? !getAnsweredAt().equals(other.getAnsweredAt()) : other.getAnsweredAt() != null) return false;
        if (getChallenge() != null ? !getChallenge().equals(other.getChallenge()) : other.getChallenge() != null) return false;
        if (getId() != null ? !getId().equals(other.getId()) : other.getId() != null) return false;
        return true;
    }

    @Override
    public LabeledGamePlayer getAnswer() {
        return answer;
    }

    @Override
    public Boolean getAnswerIsCorrect() {
        return answerIsCorrect;
    }

    /**
     * Returns a new Date on each call, so changing the result leaves the stored value intact; null
     * stays null.
     */
    @Override
    public Date getAnsweredAt() {
        return answeredAt == null ? null : new Date(answeredAt.getTime());
    }

    @Override
    public QuizPrompt getChallenge() {
        return challenge;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Uses the same fields and order as equals; a Date's hash depends only on its time value, so
     * the fresh copy hashes like the stored one.
     */
    @Override
    public int hashCode() {
        int result = (getAnswer() != null ? getAnswer().hashCode() : 0);
        result = 31 * result + (getAnswerIsCorrect() != null ? getAnswerIsCorrect().hashCode() : 0);
        result = 31 * result + (getAnsweredAt() != null ? getAnsweredAt().hashCode() : 0);
        result = 31 * result + (getChallenge() != null ? getChallenge().hashCode() : 0);
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        return result;
    }

    /**
     * Stores the reference as given; unlike copyFrom, no wrapper is made, and setChallenge does
     * the same.
     */
    public void setAnswer(LabeledGamePlayer field) {
        this.answer = field;
    }

    public void setAnswerIsCorrect(Boolean field) {
        this.answerIsCorrect = field;
    }

    /**
     * Copies the Date, so later changes to the caller's object do not reach the stored value.
     */
    public void setAnsweredAt(Date field) {
        this.answeredAt = field == null ? null : new Date(field.getTime());
    }

    public void setChallenge(QuizPrompt field) {
        this.challenge = field;
    }

    public void setId(String field) {
        this.id = field;
    }

    /**
     * Reads answeredAt directly, without a copy; the Date is only appended as text.
     */
    @Override
    public String toString() {
        LabeledGamePlayer answer = this.answer;
        Boolean answerIsCorrect = this.answerIsCorrect;
        Date answeredAt = this.answeredAt;
        QuizPrompt challenge = this.challenge;
        String id = this.id;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("GraphPredictionChallengeParticipation{");
        stringbuilder.append("answer=");
        stringbuilder.append(answer);
        stringbuilder.append(", ");
        stringbuilder.append("answerIsCorrect=");
        stringbuilder.append(answerIsCorrect);
        stringbuilder.append(", ");
        stringbuilder.append("answeredAt=");
        stringbuilder.append(answeredAt);
        stringbuilder.append(", ");
        stringbuilder.append("challenge=");
        stringbuilder.append(challenge);
        stringbuilder.append(", ");
        stringbuilder.append("id=");
        stringbuilder.append(id);
        stringbuilder.append("}");
        return stringbuilder.toString();
    }

    public static class Builder {

        private final PredictionChallengeParticipation target;

        public Builder() {
            target = new PredictionChallengeParticipation();
        }

        public Builder(final GraphChallengeAnswer other) {
            target = new PredictionChallengeParticipation(other);
        }

    }

}
