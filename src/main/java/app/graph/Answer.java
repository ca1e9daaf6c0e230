/*
 * Stores an id and a label that implement IdLabel, with copy construction, value equality over
 * both fields, and setters. The copy constructor and newCopy both go through copyFrom, so every
 * copy takes the same path. The builders only choose between starting from an empty instance or
 * from a copy.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Mutable id/label pair. copyFrom copies both strings from any IdLabel.
 */
public class Answer implements IdLabel {
    String id;
    String label;

    public Answer(IdLabel value) {
        this();
        copyFrom(value);
    }

    public static class Builder {
        private final Answer instance;

        public Builder() {
            instance = new Answer();
        }

        public Builder(IdLabel value) {
            instance = new Answer(value);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(IdLabel value) {
        return new Builder(value);
    }

    /**
     * Calls both getters on value, so a null value throws NullPointerException. The string
     * references are shared rather than cloned, which is enough because String is immutable.
     */
    public void copyFrom(IdLabel value) {
        this.id = value.getId();
        this.label = value.getLabel();
    }

    public Answer newCopy() {
        return new Answer(this);
    }

    /**
     * Leaves id and label null; the annotation silences the static-analysis warning about that.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    Answer() {
    }

    /**
     * Returns this unchanged, so callers can chain it.
     */
    public Answer applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this class, so another IdLabel with the same id and label is not
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        final IdLabel that = (IdLabel) o;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        return !(getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 0; id "a" (hash 97) with a null label gives 31 * 97 =
        // 3007.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        return result;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "GraphAnswer{" +
            "id=" + id +
            ", label=" + label +
            "}";
    }
}
