/*
 * Mutable value holding a news tag's display name, type and value strings. Tags are made through
 * the builder, whose chained with- calls set fields before build() hands the tag back, or copied
 * through the copy constructor and newCopy. equals and hashCode both use all three strings,
 * null-safely.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class NewsTag implements NamedValue {

    /**
     * Chains to the no-arg constructor, then copies the three strings; namedValue must be
     * non-null.
     */
    public NewsTag(NamedValue namedValue) {
        this();
        copyFrom(namedValue);
    }

    public static NewsTagBuilder builder() {
        return new NewsTagBuilder();
    }

    public static NewsTagBuilder builder(NamedValue namedValue) {
        return new NewsTagBuilder(namedValue);
    }

    /**
     * Each builder wraps one tag, and its with- methods change that same tag. Calling build twice
     * therefore returns the same instance, and later with- calls still change it.
     */
    public static class NewsTagBuilder {

        public NewsTagBuilder() {
            this.tag = new NewsTag();
        }

        public NewsTagBuilder(NamedValue namedValue) {
            this.tag = new NewsTag(namedValue);
        }

        public NewsTag build() {
            return this.tag.applyDefaults();
        }

        public NewsTagBuilder withDisplayName(String displayName) {
            this.tag.setDisplayName(displayName);
            return this;
        }

        public NewsTagBuilder withType(String type) {
            this.tag.setType(type);
            return this;
        }

        public NewsTagBuilder withValue(String value) {
            this.tag.setValue(value);
            return this;
        }

        private final NewsTag tag;
    }

    /**
     * Strings are immutable, so copying the three references gives an independent tag.
     */
    public void copyFrom(NamedValue namedValue) {
        this.displayName = namedValue.getDisplayName();
        this.type = namedValue.getType();
        this.value = namedValue.getValue();
    }

    public NewsTag newCopy() {
        return new NewsTag(this);
    }

    /**
     * Package-private, so code outside this package uses builder() or the copy constructor; all
     * three fields start null.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    NewsTag() {
    }

    public NewsTag applyDefaults() {
        return this;
    }

    /**
     * The getClass test means a subclass never equals a NewsTag; both-null strings count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NamedValue that = (NamedValue)o;
        if (this.getDisplayName() != null ? !this.getDisplayName().equals(that.getDisplayName()) : that.getDisplayName() != null) {
            return false;
        }
        if (this.getType() != null ? !this.getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        if (this.getValue() != null ? !this.getValue().equals(that.getValue()) : that.getValue() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Combines displayName, type and value as result = 31 * result + hash, with null as 0. For
     * type "x" alone the result is 31 * 120 = 3720; for value "a" alone it is 97.
     */
    @Override
    public int hashCode() {
        int result;
        result = (this.getDisplayName() != null ? this.getDisplayName().hashCode() : 0);
        result = 31 * result + (this.getType() != null ? this.getType().hashCode() : 0);
        result = 31 * result + (this.getValue() != null ? this.getValue().hashCode() : 0);
        return result;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "GraphNewsTag{displayName=" + this.displayName + ", type=" + this.type + ", value=" + this.value + "}";
    }

    String displayName;

    String type;

    String value;
}
