/*
 * Pairs an availability status with a question type behind the SurveyQuestion interface. Copying,
 * whether by constructor, builder or copyFrom, reads both values through the interface getters and
 * stores the same references, with no nested copying. equals and hashCode both use just these two
 * fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class QuestionTypeAvailability implements SurveyQuestion {
    AvailabilityStatus availability;
    PostType questionType;

    /**
     * Holds one instance created at construction, either empty or copied from a source.
     */
    public static class QuestionTypeAvailabilityBuilder {
        private final QuestionTypeAvailability instance;

        public QuestionTypeAvailabilityBuilder() {
            this.instance = new QuestionTypeAvailability();
        }

        public QuestionTypeAvailabilityBuilder(SurveyQuestion source) {
            this.instance = new QuestionTypeAvailability(source);
        }

    }

    /**
     * Calls the empty constructor, then copyFrom; a null source throws NullPointerException.
     */
    public QuestionTypeAvailability(SurveyQuestion source) {
        this();
        copyFrom(source);
    }

    public static QuestionTypeAvailabilityBuilder builder() {
        return new QuestionTypeAvailabilityBuilder();
    }

    /**
     * Casts and delegates; a non-SurveyQuestion argument throws ClassCastException.
     */
    public void copyFrom(Object source) {
        copyFrom((SurveyQuestion) source);
    }

    public Object newCopy() {
        return newCopyTyped();
    }

    public static QuestionTypeAvailabilityBuilder builder(SurveyQuestion source) {
        return new QuestionTypeAvailabilityBuilder(source);
    }

    public void copyFrom(SurveyQuestion source) {
        this.availability = source.getAvailability();
        this.questionType = source.getQuestionType();
    }

    public QuestionTypeAvailability newCopyTyped() {
        return new QuestionTypeAvailability(this);
    }

    /**
     * Leaves both fields null until they are set or copied.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    QuestionTypeAvailability() {
    }

    /**
     * Returns this unchanged.
     */
    public QuestionTypeAvailability applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison makes subclasses unequal and keeps the cast below from failing.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two null fields match; a null against a non-null does not.
        SurveyQuestion that = (SurveyQuestion) obj;
        if (getAvailability() != null) {
            if (!getAvailability().equals(that.getAvailability())) {
                return false;
            }
        } else if (that.getAvailability() != null) {
            return false;
        }
        if (getQuestionType() != null) {
            if (!getQuestionType().equals(that.getQuestionType())) {
                return false;
            }
        } else if (that.getQuestionType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public AvailabilityStatus getAvailability() {
        return this.availability;
    }

    @Override
    public PostType getQuestionType() {
        return this.questionType;
    }

    @Override
    public int hashCode() {
        // Returns 31 times the availability hash plus the question type hash, with null counting
        // as 0; when both fields are null the result is 0.
        return (31 * (getAvailability() != null ? getAvailability().hashCode() : 0)) + (getQuestionType() != null ? getQuestionType().hashCode() : 0);
    }

    public void setAvailability(AvailabilityStatus availability) {
        this.availability = availability;
    }

    public void setQuestionType(PostType questionType) {
        this.questionType = questionType;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "GraphQuestionTypeAvailability{availability=" + availability + ", questionType=" + questionType + "}";
    }
}
