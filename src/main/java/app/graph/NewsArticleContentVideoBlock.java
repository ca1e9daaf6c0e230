/*
 * Mutable wrapper around a single video, with copying, builder entry points and equality based on
 * that video alone. The copy constructor calls copyFrom, which wraps a non-null source video in a
 * new NewsVideo, whereas setVideo keeps the given object itself.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class NewsArticleContentVideoBlock implements VideoContainer {

    // ----------------------------------------------------------------------------------------------------------------
    // Builder Methods
    // ----------------------------------------------------------------------------------------------------------------

    public NewsArticleContentVideoBlock(final VideoContainer copy) {
    // The video starts null; a null copy throws NullPointerException from getVideo.
    this();
    copyFrom(copy);
    }

    public static Builder builder() {
    return new Builder();
    }

    public void copyFrom(final Object obj) {
    // Unchecked cast, so an argument that is not a VideoContainer throws ClassCastException.
    copyFrom((VideoContainer) obj);
    }

    public Object newCopy() {
    return this.newTypedCopy();
    }

    public static Builder builder(final VideoContainer copy) {
    return new Builder(copy);
    }

    public void copyFrom(final VideoContainer copy) {
    // Rebuilt as a NewsVideo so the copy holds its own video object; null is kept as null.
    this.video = copy.getVideo() == null
            ? null
            : new NewsVideo(copy.getVideo());
    }

    public NewsArticleContentVideoBlock newTypedCopy() {
    return new NewsArticleContentVideoBlock(this);
    }

    public static class Builder {

    /**
     * Fixed at construction; the copy form starts from the given container's video.
     */
    private final NewsArticleContentVideoBlock instance;

    public Builder() {
      instance = new NewsArticleContentVideoBlock();
    }

    public Builder(final VideoContainer copy) {
      instance = new NewsArticleContentVideoBlock(copy);
    }
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Fields
    // ----------------------------------------------------------------------------------------------------------------

    Video2 video;

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    NewsArticleContentVideoBlock() { }

    public NewsArticleContentVideoBlock applyDefaults() {
    return this;
    }

    @Override
    public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // The getClass check keeps subclasses unequal to this class and makes the cast below safe.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final VideoContainer that = (VideoContainer) o;

    if (this.getVideo() != null ? !this.getVideo().equals(that.getVideo()) : that.getVideo() != null) {
      return false;
    }

    return true;
    }

    @Override
    public Video2 getVideo() {
    return this.video;
    }

    @SuppressWarnings({ "PointlessArithmeticExpression" })
    @Override
    public int hashCode() {
    // With one field the hash is the video's own hash, or 0 when there is no video, matching
    // equals on the same getter.
    return this.getVideo() != null ? this.getVideo().hashCode() : 0;
    }

    public void setVideo(final Video2 value) {
    this.video = value;
    }

    @Override
    public String toString() {
    // Prints as GraphNewsArticleContentVideoBlock{video=...} using the video's own toString.
    final StringBuilder sb = new StringBuilder("GraphNewsArticleContentVideoBlock{");
    sb.append("video=").append(this.video);
    sb.append('}');
    return sb.toString();
    }

}
