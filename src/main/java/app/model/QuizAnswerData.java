/*
 * Mutable QuizAnswer whose id and label are set through setters, either directly or through
 * QuizAnswerDataBuilder, and compared by value. The builder's build returns the very instance its
 * setters wrote to.
 */
package app.model;

public class QuizAnswerData extends QuizAnswer{
    String id;
    String label;

    public static class QuizAnswerDataBuilder {
        private final QuizAnswerData data = new QuizAnswerData();
        public QuizAnswerDataBuilder() {}

        public QuizAnswerData build() {
            return data.build();
        }

        public QuizAnswerDataBuilder setId(String id) {
            data.setId(id);
            return this;
        }
        public QuizAnswerDataBuilder setLabel(String label) {
            data.setLabel(label);
            return this;
        }
    }

    public static QuizAnswerDataBuilder builder() {
        return new QuizAnswerDataBuilder();
    }

    @Override
    public String getId() {
        return id;
    }
    @Override
    public String getLabel() {
        return label;
    }

    public QuizAnswerData() {

    }

    public QuizAnswerData build() {
        return this;
    }

    @Override
    public boolean equals(Object e) {
        if (this == e) {
            return true;
        }
        // Exact class match is required, so another QuizAnswer subclass with the same id and label
        // is not equal.
        if (e == null || getClass() != e.getClass()) {
            return false;
        }

        final QuizAnswer that = (QuizAnswer) e;

        // A null field equals only a null field; non-null fields compare with String.equals.
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
            return false;
        }
        return true;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier scheme with 0 for null; for example id "a" (hash 97) and a null label
        // give 31 * 97 = 3007.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "QuestionQuizAnswer{" +
                "id=" + id +
                ", label=" + label +
                '}';
    }
}
