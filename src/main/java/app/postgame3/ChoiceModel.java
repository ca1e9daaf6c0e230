/*
 * Mutable implementation of a question choice, holding an int id and a nullable title.
 * ChoiceConverter.fromJson fills it through the setters. equals and hashCode cover both fields,
 * and complete() returns the same instance.
 */
package app.postgame3;

import androidx.annotation.Nullable;

public class ChoiceModel implements PostGameQuestions.Question.Choice {
    int id;

    @Override
    public int id() {
        return this.id;
    }

    public void setId(final int nId) {
        this.id = nId;
    }

    @Nullable
    String title;

    @Override
    @Nullable
    public String getTitle() {
        return this.title;
    }

    public void setTitle(@Nullable final String nTitle) {
        this.title = nTitle;
    }

    public ChoiceModel complete() {
        return this;
    }

    /**
     * Requires the same concrete class. The id is compared first, then the title, with null equal
     * to null.
     */
    @Override
    public boolean equals(final @Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final PostGameQuestions.Question.Choice that = (PostGameQuestions.Question.Choice) obj;
        if (this.id() != that.id()) {
            return false;
        }
        if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        return true;
    }

    /**
     * e.g. id 3 with a null title gives 3*31+0 = 93.
     */
    @Override
    public int hashCode() {
        return this.id() * 31 + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Choice{id=" + this.id + ", title=" + this.title + "}";
    }
}
