/*
 * Holds a type and value pair of strings used as a news tag filter; either may be null. It is
 * usually built through Builder: type and value set the target's fields in any order, and build
 * returns that same target after applyDefaults, which leaves it unchanged. equals and hashCode
 * compare and combine the same two getters.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class NewsTagFilter implements TypedValue {
    String type;
    String value;

    public NewsTagFilter(final TypedValue copy) {
        this();
        copyFrom(copy);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void copyFrom(final Object other) {
        copyFrom((TypedValue) other);
    }

    public Object newCopy() {
        return copy();
    }

    public static Builder builder(final TypedValue copy) {
        return new Builder(copy);
    }

    /**
     * Both strings are assigned directly from the source's getters, and the source is left
     * unchanged.
     */
    public void copyFrom(final TypedValue copy) {
        this.type = copy.getType();
        this.value = copy.getValue();
    }

    public NewsTagFilter copy() {
        return new NewsTagFilter(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    NewsTagFilter() {
    }

    public NewsTagFilter applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass results excludes subclasses and other TypedValue implementations,
        // even when both strings match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TypedValue instance = (TypedValue) obj;
        if (this.getType() != null ? !this.getType().equals(instance.getType())
                : instance.getType() != null) {
            return false;
        }
        if (this.getValue() != null ? !this.getValue().equals(instance.getValue())
                : instance.getValue() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Multiplies the type hash by 31 and adds the value hash, counting a null as 0. For type
        // "a" with a null value: 97*31 + 0 = 3007.
        return ((this.getType() != null ? this.getType().hashCode() : 0) * 31
                + (this.getValue() != null ? this.getValue().hashCode() : 0));
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return new StringBuilder("GraphNewsTagFilter{type=").append(type).append(", value=").append(value).append("}")
                .toString();
    }

    public static class Builder {
        private final NewsTagFilter target;

        public Builder() {
            target = new NewsTagFilter();
        }

        public Builder(final TypedValue copy) {
            target = new NewsTagFilter(copy);
        }

        /**
         * Returns the builder's own target, so further calls on this builder after build also
         * change the object already returned.
         */
        public NewsTagFilter build() {
            return target.applyDefaults();
        }

        public Builder type(final String value) {
            target.setType(value);
            return this;
        }

        public Builder value(final String value) {
            target.setValue(value);
            return this;
        }
    }
}
