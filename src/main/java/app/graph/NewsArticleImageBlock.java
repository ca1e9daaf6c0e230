/*
 * Mutable value object holding an author, a caption and a GraphImageUrls image, implementing
 * PhotoPost. copyFrom copies the two strings and rebuilds the image through NewsImage's copy
 * constructor, so newCopy, the copying constructor and the builder produce blocks that share no
 * image object with their source. equals and hashCode cover all three fields, treating null as an
 * ordinary value.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class NewsArticleImageBlock implements PhotoPost {
    public NewsArticleImageBlock(PhotoPost from) {
        this();
        copyFrom(from);
    }
    /**
     * from must not be null. Strings are immutable, so sharing them is harmless; a null image
     * stays null instead of being copied.
     */
    public void copyFrom(PhotoPost from) {
        author = from.getAuthor();
        caption = from.getCaption();
        image = (from.getImage() == null ? null : new NewsImage(from.getImage()));
    }
    public NewsArticleImageBlock newCopy() {
        return new NewsArticleImageBlock(this);
    }
/**
 * Package-private no-arg constructor leaves every field null; the copying constructor runs it
 * before copyFrom.
 */
@SuppressFBWarnings(value={"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    NewsArticleImageBlock() {
    }
    public static class NewsArticleImageBlockBuilder {
        private final NewsArticleImageBlock instance;
        public NewsArticleImageBlockBuilder() {
            instance = new NewsArticleImageBlock();
        }
        public NewsArticleImageBlockBuilder(PhotoPost source) {
            instance = new NewsArticleImageBlock(source);
        }
    }
    public static NewsArticleImageBlockBuilder builder(PhotoPost source) {
        return new NewsArticleImageBlockBuilder(source);
    }
    public static NewsArticleImageBlockBuilder builder() {
        return new NewsArticleImageBlockBuilder();
    }
    String author;
    String caption;
    GraphImageUrls image;
    /**
     * Nothing to default here; returns this so callers can chain it.
     */
    public NewsArticleImageBlock applyDefaults() {
        return this;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Requires the exact same runtime class, so another PhotoPost implementation with
        // identical fields is never equal.
        if (other == null || getClass() != other.getClass()) return false;
        PhotoPost that = (PhotoPost)other;
        if (getAuthor() != null ? !getAuthor().equals(that.getAuthor()) : that.getAuthor() != null) {
            return false;
        }
        if (getCaption() != null ? !getCaption().equals(that.getCaption()) : that.getCaption() != null) {
            return false;
        }
        if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null) {
            return false;
        }
        return true;
    }
    public String getAuthor() {
        return author;
    }
    public String getCaption() {
        return caption;
    }
    public GraphImageUrls getImage() {
        return image;
    }
    @Override
    public int hashCode() {
        // Hash uses a 31 multiplier over author, caption and image in the same order as equals,
        // with 0 for null fields; for example, all three null gives 0.
        int result = getAuthor() != null ? getAuthor().hashCode() : 0;
        result = 31 * result + (getCaption() != null ? getCaption().hashCode() : 0);
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        return result;
    }
    public void setAuthor(String author) {
        this.author = author;
    }
    public void setCaption(String caption) {
        this.caption = caption;
    }
    public void setImage(GraphImageUrls image) {
        this.image = image;
    }
    @Override
    public String toString() {
        // The prefix is a fixed literal, not derived from the class name.
        final StringBuilder sb = new StringBuilder("GraphNewsArticleContentImageBlock{");
        sb.append("author=");
        sb.append(author);
        sb.append(", caption=");
        sb.append(caption);
        sb.append(", image=");
        sb.append(image);
        sb.append('}');
        return sb.toString();
    }
}
