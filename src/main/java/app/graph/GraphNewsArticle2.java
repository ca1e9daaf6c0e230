/*
 * Holds a news article as a mutable value: text fields, an image, a publish time, and lists of
 * content blocks and tags. copyFrom builds a copy from any GraphNewsArticle. It wraps the image in
 * a new NewsImage and rebuilds both lists through copyContentBlocks and copyTags, which wrap each
 * element in a new NewsArticleContentBlock or NewsTag. The getter and the setter of publishedAt
 * each copy the Date, while the list setters and getters pass the list reference through
 * unchanged. equals and hashCode use the eleven getters in the same order, and copyInstance and
 * newCopy both go through the copy constructor.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GraphNewsArticle2 implements GraphNewsArticle {

    /**
     * A null source fails with NullPointerException at the first getter call in copyFrom.
     */
    public GraphNewsArticle2(GraphNewsArticle source) {
        this();
        copyFrom(source);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphNewsArticle2() {
    }

    /**
     * Returns this unchanged; no field is given a default.
     */
    public GraphNewsArticle2 applyDefaults() {
        return this;
    }

    /** @apiNote Expecting same type of instance */
    public void copyFrom(Object o) {
        // An argument that is not a GraphNewsArticle throws ClassCastException here.
        copyFrom((GraphNewsArticle) o);
    }

    public Object newCopy() {
        return copyInstance();
    }

    public static GraphNewsArticleBuilder builder(GraphNewsArticle source) {
        return new GraphNewsArticleBuilder(source);
    }

    /**
     * Strings are immutable and are assigned as they are. The image and each list element get new
     * wrapper objects. publishedAt takes whatever Date the source getter returns, which is already
     * a fresh Date when the source is this class.
     */
    public void copyFrom(GraphNewsArticle source) {
        author = source.getAuthor();
        channel = source.getChannel();
        // A null list stays null, and a non-null list, even an empty one, becomes a new ArrayList,
        // so the copy never shares the source's list object.
        contentBlocks = copyContentBlocks(source.getContentBlocks());
        id = source.getId();
        @SuppressWarnings("SuspiciousNameCombination")
        GraphImageUrls imageCopy = source.getImage() == null ? null : new NewsImage(source.getImage());
        image = imageCopy;
        publishedAt = source.getPublishedAt();
        subtitle = source.getSubtitle();
        tags = copyTags(source.getTags());
        title = source.getTitle();
        trackingId = source.getTrackingId();
        url = source.getUrl();
    }

    /**
     * The copy has its own lists and wrapper objects but the same String values.
     */
    public GraphNewsArticle2 copyInstance() {
        return new GraphNewsArticle2(this);
    }

    @Override
    public int hashCode() {
        // Folds the eleven fields with multiplier 31, using 0 for null, in the order equals uses.
        // A list hash depends on every element, so changing a stored list after this instance is
        // placed in a hash-based collection changes its hash.
        int result = 0;
        result =
            31*result
                + (getAuthor() != null ? getAuthor().hashCode() : 0);
        result =
            31*result
                + (getChannel() != null ? getChannel().hashCode() : 0);
        result =
            31*result
                + (getContentBlocks() != null ? getContentBlocks().hashCode() : 0);
        result =
            31*result
                + (getId() != null ? getId().hashCode() : 0);
        result =
            31*result
                + (getImage() != null ? getImage().hashCode() : 0);
        result =
            31*result
                + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
        result =
            31*result
                + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result =
            31*result
                + (getTags() != null ? getTags().hashCode() : 0);
        result =
            31*result
                + (getTitle() != null ? getTitle().hashCode() : 0);
        result =
            31*result
                + (getTrackingId() != null ? getTrackingId().hashCode() : 0);
        result =
            31*result
                + (getUrl() != null ? getUrl().hashCode() : 0);
        return result;
	}

    @Override
    public boolean equals(Object o) {
        // Only an object of exactly this class is compared. Lists match when their elements are
        // equal in the same order. publishedAt compares by millisecond time, because each getter
        // call returns a new Date.
        boolean result = this == o;
        if (!result && o != null && getClass() == o.getClass()) {
            final GraphNewsArticle that = (GraphNewsArticle)o;
            result = true;
            result = result && (getAuthor() != null ? getAuthor().equals(that.getAuthor()) : that.getAuthor() == null);
            result = result && (getChannel() != null ? getChannel().equals(that.getChannel()) : that.getChannel() == null);
            result = result && (getContentBlocks() != null ? getContentBlocks().equals(that.getContentBlocks()) : that.getContentBlocks() == null);
            result = result && (getId() != null ? getId().equals(that.getId()) : that.getId() == null);
            result = result && (getImage() != null ? getImage().equals(that.getImage()) : that.getImage() == null);
            result = result && (getPublishedAt() != null ? getPublishedAt().equals(that.getPublishedAt()) : that.getPublishedAt() == null);
            result = result && (getSubtitle() != null ? getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() == null);
            result = result && (getTags() != null ? getTags().equals(that.getTags()) : that.getTags() == null);
            result = result && (getTitle() != null ? getTitle().equals(that.getTitle()) : that.getTitle() == null);
            result = result && (getTrackingId() != null ? getTrackingId().equals(that.getTrackingId()) : that.getTrackingId() == null);
            result = result && (getUrl() != null ? getUrl().equals(that.getUrl()) : that.getUrl() == null);
        }
        return result;
	}

    @Override
    public String toString() {
        return "GraphNewsArticle{"
                + "author=" + author
                + ", channel=" + channel
                + ", contentBlocks=" + contentBlocks
                + ", id=" + id
                + ", image=" + image
                + ", publishedAt=" + publishedAt
                + ", subtitle=" + subtitle
                + ", tags=" + tags
                + ", title=" + title
                + ", trackingId=" + trackingId
                + ", url=" + url
                + "}";
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public List<ContentBlock> getContentBlocks() {
        return contentBlocks;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public GraphImageUrls getImage() {
        return image;
    }

    @Override
    public Date getPublishedAt() {
        // Returns a fresh Date, so a caller that changes it leaves the stored time untouched; null
        // stays null.
        return publishedAt == null ? null : new Date(publishedAt.getTime());
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public List<NamedValue> getTags() {
        return tags;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getTrackingId() {
        return trackingId;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this article;
     * setTags behaves the same way.
     */
    public void setContentBlocks(List<ContentBlock> contentBlocks) {
        this.contentBlocks = contentBlocks;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(GraphImageUrls image) {
        this.image = image;
    }

    /** @apiNote Defends against mutation */
    public void setPublishedAt(Date publishedAt) {
        // A null argument clears the field without creating a Date.
        this.publishedAt = publishedAt == null ? null : new Date(publishedAt.getTime());
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTags(List<NamedValue> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds a new list of the same length and order. Null elements are kept as null, and an
     * element that is not a ContentBlock throws ClassCastException. Example: the list [a, null]
     * becomes [new NewsArticleContentBlock(a), null].
     */
    private List copyContentBlocks(List source) {
        if (source == null) {
            return null;
        }
        ArrayList result = new ArrayList();
        for (Object element : source) {
            ContentBlock block = (ContentBlock)element;
            @SuppressWarnings("SuspiciousNameCombination")
            NewsArticleContentBlock blockCopy =
                block == null ? null : new NewsArticleContentBlock(block);
            result.add(blockCopy);
        }
        return result;
    }

    /**
     * Same walk as copyContentBlocks, but each non-null NamedValue becomes a new NewsTag; nulls
     * stay in place, and a null list returns null.
     */
    private List copyTags(List source) {
        if (source == null) {
            return null;
        }
        ArrayList result = new ArrayList();
        for (Object element : source) {
            NamedValue tag = (NamedValue)element;
            @SuppressWarnings("SuspiciousNameCombination")
            NewsTag tagCopy =
                tag == null ? null : new NewsTag(tag);
            result.add(tagCopy);
        }
        return result;
    }

    public static GraphNewsArticleBuilder builder() {
        return new GraphNewsArticleBuilder();
    }

    /**
     * Holds a single article created in its constructor, either empty or copied from a source.
     */
    public static class GraphNewsArticleBuilder {
        private final GraphNewsArticle2 event;

        public GraphNewsArticleBuilder() {
            event = new GraphNewsArticle2();
        }

        public GraphNewsArticleBuilder(GraphNewsArticle source) {
            event = new GraphNewsArticle2(source);
        }

    }

    /**
     * Package-private, so classes in app.graph can assign these fields without going through the
     * setters.
     */
    String author;
    String channel;
    List<ContentBlock> contentBlocks;
    String id;
    GraphImageUrls image;
    Date publishedAt;
    String subtitle;
    List<NamedValue> tags;
    String title;
    String trackingId;
    String url;
}
