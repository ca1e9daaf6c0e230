/*
 * Mutable answer record holding an id, a label and an Integer answered total, implementing
 * PollAnswer. Each field is an immutable String or Integer, so copyFrom makes an independent copy
 * with plain assignments, and newCopy, the copying constructor and the builder all reuse it.
 * equals requires the same runtime class and null-safe equality of all three fields, and hashCode
 * is built from the same fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class PunctualChallengeQuestionAnswer implements PollAnswer {
    public PunctualChallengeQuestionAnswer(PollAnswer from) {
        this();
        copyFrom(from);
    }
    /**
     * from must not be null; a null answeredTotal is copied as null, not turned into zero.
     */
    public void copyFrom(PollAnswer from) {
        answeredTotal = from.getAnsweredTotal();
        id = from.getId();
        label = from.getLabel();
    }
    public PunctualChallengeQuestionAnswer newCopy() {
        return new PunctualChallengeQuestionAnswer(this);
    }
/**
 * Package-private, so code in this package such as the builder can create an empty answer with
 * every field null.
 */
@SuppressFBWarnings(value={"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    PunctualChallengeQuestionAnswer() {
    }
    public static class PunctualChallengeQuestionAnswerBuilder {
        private final PunctualChallengeQuestionAnswer instance;
        public PunctualChallengeQuestionAnswerBuilder() {
            instance = new PunctualChallengeQuestionAnswer();
        }
        public PunctualChallengeQuestionAnswerBuilder(PollAnswer source) {
            instance = new PunctualChallengeQuestionAnswer(source);
        }
    }
    public static PunctualChallengeQuestionAnswerBuilder builder(PollAnswer source) {
        return new PunctualChallengeQuestionAnswerBuilder(source);
    }
    public static PunctualChallengeQuestionAnswerBuilder builder() {
        return new PunctualChallengeQuestionAnswerBuilder();
    }
    Integer answeredTotal;
    String id;
    String label;
    public PunctualChallengeQuestionAnswer applyDefaults() {
        return this;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        PollAnswer that = (PollAnswer)other;
        // Integer totals are compared with equals, not ==, so equal totals outside the small
        // cached range still match.
        if (getAnsweredTotal() != null ? !getAnsweredTotal().equals(that.getAnsweredTotal()) : that.getAnsweredTotal() != null) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
            return false;
        }
        return true;
    }
    public Integer getAnsweredTotal() {
        return answeredTotal;
    }
    public String getId() {
        return id;
    }
    public String getLabel() {
        return label;
    }
    @Override
    public int hashCode() {
        // For example, answeredTotal 5 with id and label null gives 31*(31*5+0)+0 = 4805.
        int result = getAnsweredTotal() != null ? getAnsweredTotal().hashCode() : 0;
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        return result;
    }
    public void setAnsweredTotal(Integer answeredTotal) {
        this.answeredTotal = answeredTotal;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    @Override
    public String toString() {
        // The prefix is a fixed literal, distinct from the class name.
        final StringBuilder sb = new StringBuilder("GraphPunctualChallengeQuestionAnswer{");
        sb.append("answeredTotal=");
        sb.append(answeredTotal);
        sb.append(", id=");
        sb.append(id);
        sb.append(", label=");
        sb.append(label);
        sb.append('}');
        return sb.toString();
    }
}
