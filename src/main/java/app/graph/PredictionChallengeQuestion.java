/*
 * Mutable question holder with an id, a title, the id of the most popular answer and a list of
 * answers, implementing ChallengeQuestion. copyFrom copies the strings and rebuilds the answer
 * list through copyAnswers, so a copy made by newCopy, the copying constructor or the builder owns
 * its own list and answer objects. equals and hashCode span all four fields and compare answer
 * lists element by element through List.equals.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class PredictionChallengeQuestion implements ChallengeQuestion {
    public PredictionChallengeQuestion(ChallengeQuestion from) {
        this();
        copyFrom(from);
    }
    /**
     * from must not be null. The answers list is deep-copied, while the three strings are shared,
     * which is harmless because strings are immutable.
     */
    public void copyFrom(ChallengeQuestion from) {
        answers = copyAnswers(from.getAnswers());
        id = from.getId();
        mostPopularAnswerId = from.getMostPopularAnswerId();
        title = from.getTitle();
    }
    public PredictionChallengeQuestion newCopy() {
        return new PredictionChallengeQuestion(this);
    }
/**
 * Package-private no-arg constructor leaves all fields null; the copying constructor runs it
 * before copyFrom.
 */
@SuppressFBWarnings(value={"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    PredictionChallengeQuestion() {
    }
    /**
     * Returns a new ArrayList with one ChallengeQuestionAnswer per element in the same order,
     * keeping null entries null; a null list gives null and an empty list gives a new empty list.
     * Because of the raw types and unchecked cast, each element must be a LabeledGamePlayer or the
     * loop throws ClassCastException.
     */
    private List copyAnswers(List answers) {
        if (answers == null) return null;
        List copies = new ArrayList();
        for (LabeledGamePlayer answer : (List<LabeledGamePlayer>) answers) {
            copies.add(answer == null ? null : new ChallengeQuestionAnswer(answer));
        }
        return copies;
    }
    public static class PredictionChallengeQuestionBuilder {
        private final PredictionChallengeQuestion instance;
        public PredictionChallengeQuestionBuilder() {
            instance = new PredictionChallengeQuestion();
        }
        public PredictionChallengeQuestionBuilder(ChallengeQuestion source) {
            instance = new PredictionChallengeQuestion(source);
        }
    }
    public static PredictionChallengeQuestionBuilder builder(ChallengeQuestion source) {
        return new PredictionChallengeQuestionBuilder(source);
    }
    public static PredictionChallengeQuestionBuilder builder() {
        return new PredictionChallengeQuestionBuilder();
    }
    List<LabeledGamePlayer> answers;
    String id;
    String mostPopularAnswerId;
    String title;
    /**
     * Nothing to default; returns this for chaining.
     */
    public PredictionChallengeQuestion applyDefaults() {
        return this;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ChallengeQuestion that = (ChallengeQuestion)other;
        // Answer lists are equal only with the same elements in the same order, each compared by
        // its own equals.
        if (getAnswers() != null ? !getAnswers().equals(that.getAnswers()) : that.getAnswers() != null) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        if (getMostPopularAnswerId() != null ? !getMostPopularAnswerId().equals(that.getMostPopularAnswerId()) : that.getMostPopularAnswerId() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }
    public List<LabeledGamePlayer> getAnswers() {
        return answers;
    }
    public String getId() {
        return id;
    }
    public String getMostPopularAnswerId() {
        return mostPopularAnswerId;
    }
    public String getTitle() {
        return title;
    }
    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in the same order as equals, using 0 for nulls;
        // a question with only a title hashes to title.hashCode(), since the earlier zeros stay
        // zero.
        int result = getAnswers() != null ? getAnswers().hashCode() : 0;
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getMostPopularAnswerId() != null ? getMostPopularAnswerId().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }
    public void setAnswers(List<LabeledGamePlayer> answers) {
        this.answers = answers;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setMostPopularAnswerId(String mostPopularAnswerId) {
        this.mostPopularAnswerId = mostPopularAnswerId;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GraphPredictionChallengeQuestion{");
        sb.append("answers=");
        sb.append(answers);
        sb.append(", id=");
        sb.append(id);
        sb.append(", mostPopularAnswerId=");
        sb.append(mostPopularAnswerId);
        sb.append(", title=");
        sb.append(title);
        sb.append('}');
        return sb.toString();
    }
}
