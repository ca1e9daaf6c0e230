/*
 * Mutable implementation of one question, holding a title, an int rank and a raw-typed choices
 * list. equals and hashCode cover all three fields, and complete() returns the same instance.
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

public class QuestionModel implements PostGameQuestions.Question {
    String title;

    public void setTitle(@NonNull final String nTitle) {
        this.title = nTitle;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    int rank;

    public void setRank(final int nRank) {
        this.rank = nRank;
    }

    public int getRank() {
        return this.rank;
    }

    /**
     * Stored as a raw List and returned by the getter without copying, so changes made through the
     * returned list show up in this object.
     */
    @Nullable
    List choices;

    public void setChoices(@Nullable final List nChoices) {
        this.choices = nChoices;
    }

    public List getChoices() {
        return this.choices;
    }

    public QuestionModel complete() {
        return this;
    }

    /**
     * Requires the same concrete class, then compares title, rank and choices in that order. List
     * equality compares elements pairwise with their own equals, e.g. ChoiceModel's id and title.
     */
    @Override
    public boolean equals(final @Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final PostGameQuestions.Question that = (PostGameQuestions.Question) obj;
        if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        if (this.getRank() != that.getRank()) {
            return false;
        }
        if (this.getChoices() != null ? !this.getChoices().equals(that.getChoices()) : that.getChoices() != null)
            return false;
        return true;
    }

    /**
     * e.g. null title, rank 2 and null choices give (0*31+2)*31+0 = 62.
     */
    @Override
    public int hashCode() {
        return ((this.getTitle() != null ? this.getTitle().hashCode() : 0) * 31 + this.getRank()) * 31 + (this.getChoices() != null ? this.getChoices().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Question{title=" + this.title + ", rank=" + this.rank + ", choices=" + this.choices + "}";
    }
}
