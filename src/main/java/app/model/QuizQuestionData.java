/*
 * Mutable value implementation of QuizQuestion whose six fields are filled through
 * QuizQuestionDataBuilder. Each builder setter writes straight into one target instance, and build
 * returns that instance itself. Getters return the stored fields as they are, and equals, hashCode
 * and toString cover all six fields with null-safe comparisons.
 */
package app.model;

import java.util.List;

public class QuizQuestionData extends QuizQuestion {

    String id;
    Integer sequentialId;
    /**
     * Raw List; QuizQuestion.from fills it with the results of QuizAnswer.fromResponse.
     */
    List answers;
    String title;
    String imageUrl;
    QuestionType type;

    QuizQuestionData() {
    }

    public static QuizQuestionData.QuizQuestionDataBuilder builder() {
        return new QuizQuestionData.QuizQuestionDataBuilder();
    }

    @Override
    public List getAnswers() {
        return this.answers;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a QuizQuestionData never equals another
        // QuizQuestion subclass with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        // Casting to QuizQuestion is enough because only getters declared there are compared.
        QuizQuestion quizQuestionData = (QuizQuestion) o;

        // Fields are compared in declaration order through the getters: both null counts as equal,
        // while one null does not.
        if (getId() != null ? !getId().equals(quizQuestionData.getId()) : quizQuestionData.getId() != null)
            return false;
        if (getSequentialId() != null ? !getSequentialId().equals(quizQuestionData.getSequentialId()) : quizQuestionData.getSequentialId() != null)
            return false;
        if (getAnswers() != null ? !getAnswers().equals(quizQuestionData.getAnswers()) : quizQuestionData.getAnswers() != null)
            return false;
        if (getTitle() != null ? !getTitle().equals(quizQuestionData.getTitle()) : quizQuestionData.getTitle() != null)
            return false;
        if (getImageUrl() != null ? !getImageUrl().equals(quizQuestionData.getImageUrl()) : quizQuestionData.getImageUrl() != null)
            return false;
        return getType() != null ? getType().equals(quizQuestionData.getType()) : quizQuestionData.getType() == null;
    }

    @Override
    public Integer getSequentialId() {
        return this.sequentialId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public QuestionType getType() {
        return this.type;
    }

    /**
     * Combines the fields in the same order as equals. For instance, with id "a" (hash 97) and
     * everything else null, the result is 97 multiplied by 31 five times with zeros added, 97 ×
     * 28629151 = 2777027647, which wraps in int arithmetic to -1517939649.
     */
    @Override
    public int hashCode() {
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getSequentialId() != null ? getSequentialId().hashCode() : 0);
        result = 31 * result + (getAnswers() != null ? getAnswers().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    /**
     * Returns the same object, so the builder's build hands back the instance it has been
     * mutating.
     */
    public QuizQuestionData build() {
        return this;
    }

    public void setAnswers(List answers) {
        this.answers = answers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSequentialId(Integer sequentialId) {
        this.sequentialId = sequentialId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(QuestionType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "QuestionQuizQuestion{"
                + "id=" + this.id
                + ", sequentialId=" + this.sequentialId
                + ", answers=" + this.answers
                + ", title=" + this.title
                + ", imageUrl=" + this.imageUrl
                + ", type=" + this.type
                + "}";
    }

    /**
     * A builder owns exactly one target from its creation. Setters called after build still change
     * the returned object, and calling build again returns that same object.
     */
    public static class QuizQuestionDataBuilder {
        private final QuizQuestionData target = new QuizQuestionData();

        public QuizQuestionData.QuizQuestionDataBuilder answers(List param) {
            this.target.setAnswers(param);
            return this;
        }

        public QuizQuestionData build() { return this.target.build(); }

        public QuizQuestionData.QuizQuestionDataBuilder id(String param) {
            this.target.setId(param);
            return this;
        }

        public QuizQuestionData.QuizQuestionDataBuilder imageUrl(String param) {
            this.target.setImageUrl(param);
            return this;
        }

        public QuizQuestionData.QuizQuestionDataBuilder sequentialId(Integer param) {
            this.target.setSequentialId(param);
            return this;
        }

        public QuizQuestionData.QuizQuestionDataBuilder title(String param) {
            this.target.setTitle(param);
            return this;
        }

        public QuizQuestionData.QuizQuestionDataBuilder type(QuestionType param) {
            this.target.setType(param);
            return this;
        }
    }
}
