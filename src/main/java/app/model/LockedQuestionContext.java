/*
 * Plain value object carrying what the locked-question presenter needs to bind one question: its
 * text, options, chosen index, enabled flag and identifier. It is filled through
 * LockedQuestionContextBuilder, whose setters write straight into a single target instance, and
 * build hands that same object back. Equality, hash code and toString cover all five fields, with
 * two nulls treated as equal.
 */
package app.model;

import java.util.List;

public class LockedQuestionContext {

    String question;
    /**
     * Raw List; LockedQuestionPresenter passes it unchanged to ChoiceListModel.
     */
    List choices;
    /**
     * Boxed so that null can stand for no selection; the presenter treats -1 the same way.
     */
    Integer selectedIndex;
    boolean enabled;
    String questionId;

    LockedQuestionContext() {
    }

    public static LockedQuestionContextBuilder builder() {
        return new LockedQuestionContextBuilder();
    }

    public List getChoices() {
        return this.choices;
    }

    public Integer getSelectedIndex() {
        return this.selectedIndex;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    /**
     * Returns this instance itself, so the builder's build yields the object it has been mutating
     * rather than a copy.
     */
    public LockedQuestionContext build() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an exact LockedQuestionContext can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        LockedQuestionContext childBinding = (LockedQuestionContext) o;

        // Each reference field is compared null-safely: both null counts as equal, while one null
        // does not.
        if (getQuestion() != null ? !getQuestion().equals(childBinding.getQuestion()) : childBinding.getQuestion() != null)
            return false;
        if (getChoices() != null ? !getChoices().equals(childBinding.getChoices()) : childBinding.getChoices() != null)
            return false;
        if (getSelectedIndex() != null ? !getSelectedIndex().equals(childBinding.getSelectedIndex()) : childBinding.getSelectedIndex() != null)
            return false;
        if (isEnabled() != childBinding.isEnabled()) return false;
        return getQuestionId() != null ? getQuestionId().equals(childBinding.getQuestionId()) : childBinding.getQuestionId() == null;
    }

    public void setChoices(List choices) {
        this.choices = choices;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Folds the fields in the same order as equals with the usual multiply-by-31 step. For
     * example, with only enabled true and every other field null, result goes 0, 0, 0, then 31*0+1
     * = 1, then 31*1+0 = 31.
     */
    @Override
    public int hashCode() {
        int result = getQuestion() != null ? getQuestion().hashCode() : 0;
        result = 31 * result + (getChoices() != null ? getChoices().hashCode() : 0);
        result = 31 * result + (getSelectedIndex() != null ? getSelectedIndex().hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);
        result = 31 * result + (getQuestionId() != null ? getQuestionId().hashCode() : 0);
        return result;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public String toString() {
        return "LockedQuestionContext{"
                + "question=" + this.question
                + ", choices=" + this.choices
                + ", selectedIndex=" + this.selectedIndex
                + ", isEnabled=" + this.enabled
                + ", questionId=" + this.questionId
                + "}";
    }

    /**
     * Every setter writes straight into the one target, so setters called after build still change
     * the object already returned.
     */
    public static class LockedQuestionContextBuilder {

        private final LockedQuestionContext target = new LockedQuestionContext();

        public LockedQuestionContext build() { return this.target.build(); }

        public LockedQuestionContext.LockedQuestionContextBuilder choices(List param) {
            this.target.setChoices(param);
            return this;
        }

        public LockedQuestionContext.LockedQuestionContextBuilder enabled(boolean param) {
            this.target.setEnabled(param);
            return this;
        }

        public LockedQuestionContext.LockedQuestionContextBuilder question(String param) {
            this.target.setQuestion(param);
            return this;
        }

        public LockedQuestionContext.LockedQuestionContextBuilder selectedIndex(Integer param) {
            this.target.setSelectedIndex(param);
            return this;
        }
    }
}
