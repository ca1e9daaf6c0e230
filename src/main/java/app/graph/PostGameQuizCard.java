/*
 * Mutable holder for a single nullable Boolean open flag that implements OpenStatus, with copy
 * construction, equality and a setter.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class PostGameQuizCard implements OpenStatus {
    /**
     * Has three states, null, TRUE or FALSE; equals and hashCode keep null distinct from FALSE.
     */
    Boolean isOpen;

    public PostGameQuizCard(OpenStatus value) {
        this();
        copyFrom(value);
    }

    public static class Builder {
        private final PostGameQuizCard instance;

        public Builder() {
            instance = new PostGameQuizCard();
        }

        public Builder(OpenStatus value) {
            instance = new PostGameQuizCard(value);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(OpenStatus value) {
        return new Builder(value);
    }

    public void copyFrom(OpenStatus value) {
        // A null value throws NullPointerException; the Boolean reference is taken as is.
        this.isOpen = value.getIsOpen();
    }

    public PostGameQuizCard newCopy() {
        return new PostGameQuizCard(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    PostGameQuizCard() {
    }

    public PostGameQuizCard applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this class, so another OpenStatus with the same flag is not equal.
        if (o == null || getClass() != o.getClass()) return false;
        final OpenStatus that = (OpenStatus) o;
        return !(getIsOpen() != null ? !getIsOpen().equals(that.getIsOpen()) : that.getIsOpen() != null);
    }

    @Override
    public Boolean getIsOpen() {
        return isOpen;
    }

    @Override
    public int hashCode() {
        // Uses Boolean.hashCode, so TRUE gives 1231, FALSE gives 1237 and null gives 0.
        return getIsOpen() != null ? getIsOpen().hashCode() : 0;
    }

    public void setIsOpen(final Boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public String toString() {
        return "GraphGameEventPostGameQuizCard{" +
            "isOpen=" + isOpen +
            "}";
    }
}
