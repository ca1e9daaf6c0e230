/*
 * Holds a large and a small image URL string behind the GraphImageUrls getters, with a setter for
 * each. The copy constructor and newCopyTyped go through copyFrom, which takes both strings from
 * the other instance. The untyped copyFrom and newCopy overloads delegate to the typed ones.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class NewsImage implements GraphImageUrls {

    String large;

    String small;

    /**
     * Starts from the empty state, then copyFrom fills both fields; a null other throws
     * NullPointerException.
     */
    public NewsImage(final GraphImageUrls other) {
        this();
        copyFrom(other);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The cast runs first, so an argument that is not a GraphImageUrls throws ClassCastException
     * and leaves the fields unchanged.
     */
    @SuppressWarnings("unchecked")
    public void copyFrom(Object other) { copyFrom((GraphImageUrls)other); }

    @SuppressWarnings("unchecked")
    public Object newCopy() { return newCopyTyped(); }

    public static Builder builder(GraphImageUrls template) {
        return new Builder(template);
    }

    public void copyFrom(GraphImageUrls other) {
        large = other.getLarge();
        small = other.getSmall();
    }

    public NewsImage newCopyTyped() {
        return new NewsImage(this);
    }

    @SuppressFBWarnings(value={"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    NewsImage() {}

    @SuppressWarnings("unchecked")
    public NewsImage applyDefaults() {
        return this;
    }

    /**
     * Equal only to another NewsImage (getClass check) whose large and small both match, null
     * matching null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GraphImageUrls other = (GraphImageUrls) o;
        if (getLarge() != null ? !getLarge().equals(other.getLarge()) : other.getLarge() != null) return false;
        if (getSmall() != null ? !getSmall().equals(other.getSmall()) : other.getSmall() != null) return false;
        return true;
    }

    @Override
    public String getLarge() {
        return large;
    }

    @Override
    public String getSmall() {
        return small;
    }

    /**
     * Order matters: large null and small "a" give 31*0 + 97 = 97, while large "a" and small null
     * give 97*31 + 0 = 3007.
     */
    @Override
    public int hashCode() {
        int result = (getLarge() != null ? getLarge().hashCode() : 0);
        result = 31 * result + (getSmall() != null ? getSmall().hashCode() : 0);
        return result;
    }

    public void setLarge(String field) {
        this.large = field;
    }

    public void setSmall(String field) {
        this.small = field;
    }

    /**
     * Reads the fields directly; a null field prints as the text null.
     */
    @Override
    public String toString() {
        String large = this.large;
        String small = this.small;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("GraphNewsImage{");
        stringbuilder.append("large=");
        stringbuilder.append(large);
        stringbuilder.append(", ");
        stringbuilder.append("small=");
        stringbuilder.append(small);
        stringbuilder.append("}");
        return stringbuilder.toString();
    }

    /**
     * Wraps one target, made empty or as a copy of a template.
     */
    public static class Builder {

        private final NewsImage target;

        public Builder() {
            target = new NewsImage();
        }

        public Builder(final GraphImageUrls other) {
            target = new NewsImage(other);
        }

    }

}
