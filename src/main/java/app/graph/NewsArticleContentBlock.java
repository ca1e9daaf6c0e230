/*
 * Mutable content block that holds nested image, twitter, video and youtube blocks plus raw HTML
 * and a type, with copy construction, value equality and setters. Copying goes through copyFrom,
 * which rebuilds the nested blocks as this package's own classes. The setters store whatever
 * reference they are given. equals and hashCode read the same six getters in the same order, so
 * they stay consistent with each other.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class NewsArticleContentBlock implements ContentBlock {
    PhotoPost imageBlock;
    String rawHtml;
    HtmlContent twitterBlock;
    ContentBlockType type;
    VideoContainer videoBlock;
    GraphYoutubeVideo youtubeBlock;

    public NewsArticleContentBlock(ContentBlock value) {
        this();
        copyFrom(value);
    }

    public static class Builder {
        private final NewsArticleContentBlock instance;

        public Builder() {
            instance = new NewsArticleContentBlock();
        }

        public Builder(ContentBlock value) {
            instance = new NewsArticleContentBlock(value);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(ContentBlock value) {
        return new Builder(value);
    }

    public void copyFrom(ContentBlock value) {
        // Each non-null nested block (image, twitter, video, youtube) is rebuilt through the copy
        // constructor of a concrete class, so these four fields point to new objects rather than
        // to the ones held by value. rawHtml and type are assigned as they are, null stays null,
        // and a null value throws NullPointerException.
        this.imageBlock = value.getImageBlock() == null ? null : new NewsArticleImageBlock(value.getImageBlock());
        this.rawHtml = value.getRawHtml();
        this.twitterBlock = value.getTwitterBlock() == null ? null : new TwitterBlock(value.getTwitterBlock());
        this.type = value.getType();
        this.videoBlock = value.getVideoBlock() == null ? null : new NewsArticleContentVideoBlock(value.getVideoBlock());
        this.youtubeBlock = value.getYoutubeBlock() != null ? new YoutubeBlock(value.getYoutubeBlock()) : null;
    }

    public NewsArticleContentBlock newCopy() {
        return new NewsArticleContentBlock(this);
    }

    /**
     * Leaves all six fields null; the annotation silences the static-analysis warning about that.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    NewsArticleContentBlock() {
    }

    /**
     * Returns this unchanged, so callers can chain it.
     */
    public NewsArticleContentBlock applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this class, so a different ContentBlock implementation with the same
        // contents is not equal. After that, each of the six fields is compared, with null equal
        // only to null.
        if (o == null || getClass() != o.getClass()) return false;
        final ContentBlock that = (ContentBlock) o;
        if (getImageBlock() != null ? !getImageBlock().equals(that.getImageBlock()) : that.getImageBlock() != null)
            return false;
        if (getRawHtml() != null ? !getRawHtml().equals(that.getRawHtml()) : that.getRawHtml() != null)
            return false;
        if (getTwitterBlock() != null ? !getTwitterBlock().equals(that.getTwitterBlock()) : that.getTwitterBlock() != null)
            return false;
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) return false;
        if (getVideoBlock() != null ? !getVideoBlock().equals(that.getVideoBlock()) : that.getVideoBlock() != null)
            return false;
        return !(getYoutubeBlock() != null ? !getYoutubeBlock().equals(that.getYoutubeBlock()) : that.getYoutubeBlock() != null);
    }

    @Override
    public PhotoPost getImageBlock() {
        return imageBlock;
    }

    @Override
    public String getRawHtml() {
        return rawHtml;
    }

    @Override
    public HtmlContent getTwitterBlock() {
        return twitterBlock;
    }

    @Override
    public ContentBlockType getType() {
        return type;
    }

    @Override
    public VideoContainer getVideoBlock() {
        return videoBlock;
    }

    @Override
    public GraphYoutubeVideo getYoutubeBlock() {
        return youtubeBlock;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in the same order as equals, multiplying by 31 at each step and
        // counting null as 0; an object with every field null hashes to 0.
        int result = getImageBlock() != null ? getImageBlock().hashCode() : 0;
        result = 31 * result + (getRawHtml() != null ? getRawHtml().hashCode() : 0);
        result = 31 * result + (getTwitterBlock() != null ? getTwitterBlock().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getVideoBlock() != null ? getVideoBlock().hashCode() : 0);
        result = 31 * result + (getYoutubeBlock() != null ? getYoutubeBlock().hashCode() : 0);
        return result;
    }

    /**
     * The setters store the given reference without copying, unlike copyFrom, so later changes to
     * the argument show through this object.
     */
    public void setImageBlock(final PhotoPost imageBlock) {
        this.imageBlock = imageBlock;
    }

    public void setRawHtml(final String rawHtml) {
        this.rawHtml = rawHtml;
    }

    public void setTwitterBlock(final HtmlContent twitterBlock) {
        this.twitterBlock = twitterBlock;
    }

    public void setType(final ContentBlockType type) {
        this.type = type;
    }

    public void setVideoBlock(final VideoContainer videoBlock) {
        this.videoBlock = videoBlock;
    }

    public void setYoutubeBlock(final GraphYoutubeVideo youtubeBlock) {
        this.youtubeBlock = youtubeBlock;
    }

    @Override
    public String toString() {
        // Prints the raw fields through their own toString, so nested blocks expand inline and a
        // null field prints as null.
        return "GraphNewsArticleContentBlock{" +
            "imageBlock=" + imageBlock +
            ", rawHtml=" + rawHtml +
            ", twitterBlock=" + twitterBlock +
            ", type=" + type +
            ", videoBlock=" + videoBlock +
            ", youtubeBlock=" + youtubeBlock +
            "}";
    }
}
