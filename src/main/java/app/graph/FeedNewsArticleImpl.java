/*
 * Mutable ContentSummary bean holding ten article fields, with value semantics over all of them.
 * Instances start empty through the package-private constructor or Builder, or are copied through
 * the copy constructor, builder(source), newCopy and newTypedCopy, all of which run
 * copyFrom(ContentSummary). copyFrom puts the image and each tag into fresh NewsImage and NewsTag
 * objects, while strings are shared. publishedAt is copied on the way in through its setter and on
 * the way out through its getter, so callers never hold the stored Date. equals and hashCode read
 * through the getters and cover the same ten fields in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedNewsArticleImpl implements ContentSummary {
  String author;

  String channel;

  String id;

  GraphImageUrls image;

  /**
   * Package-private like the other fields, so code in app.graph can bypass the Date copying done
   * by the getter and setter.
   */
  Date publishedAt;

  String subtitle;

  List<NamedValue> tags;

  String title;

  String trackingId;

  String url;

  /**
   * Starts from the empty state, then fills every field from source; a null source fails with
   * NullPointerException at the first getter call in copyFrom.
   */
  public FeedNewsArticleImpl(ContentSummary source) {
    this();
    copyFrom(source);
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
  public String getId() {
    return id;
  }

  @Override
  public GraphImageUrls getImage() {
    return image;
  }

  @Override
  public Date getPublishedAt() {
    // Returns a new Date with the same millisecond value, so mutating the result leaves this
    // object unchanged; null stays null.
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

  public void setId(String id) {
    this.id = id;
  }

  public void setImage(GraphImageUrls image) {
    this.image = image;
  }

  public void setPublishedAt(Date publishedAt) {
    // Stores a copy, so later changes to the caller's Date do not reach this object.
    this.publishedAt = publishedAt == null ? null : new Date(publishedAt.getTime());
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setTags(List<NamedValue> tags) {
    // Stores the list reference as given, unlike copyFrom, which builds a new list; later edits to
    // the caller's list show up here and in equals and hashCode.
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

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private final FeedNewsArticleImpl result;

    public Builder() {
      result = new FeedNewsArticleImpl();
    }

    public Builder(ContentSummary source) {
      result = new FeedNewsArticleImpl(source);
    }
  }

  /**
   * Any source that is not a ContentSummary fails the cast with ClassCastException.
   */
  public void copyFrom(Object source) {
    copyFrom((ContentSummary) source);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  public static Builder builder(ContentSummary source) {
    return new Builder(source);
  }

  public void copyFrom(ContentSummary source) {
    this.author = source.getAuthor();
    this.channel = source.getChannel();
    this.id = source.getId();
    // Wraps the source image in a new NewsImage so the copy does not share it.
    this.image = source.getImage() == null ? null : new NewsImage(source.getImage());
    // Assigned without a copy; when source is this class, getPublishedAt has already returned a
    // fresh Date.
    this.publishedAt = source.getPublishedAt();
    this.subtitle = source.getSubtitle();
    this.tags = copyTags(source.getTags());
    this.title = source.getTitle();
    this.trackingId = source.getTrackingId();
    this.url = source.getUrl();
  }

  public FeedNewsArticleImpl newTypedCopy() {
    return new FeedNewsArticleImpl(this);
  }

  /**
   * Leaves every field null; package-private so outside code goes through builder() or the copy
   * constructor.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  FeedNewsArticleImpl() {
  }

  /**
   * Returns null for a null list, otherwise a new ArrayList of the same size and order in which
   * each non-null element becomes a new NewsTag and each null stays null. Example: [t1, null]
   * becomes [NewsTag(t1), null]; an empty list becomes a new empty list.
   */
  private List copyTags(List<NamedValue> v) {
    if (v == null) {
      return null;
    } else {
      List result = new ArrayList();
      for (NamedValue x : v) {
        if (x == null) {
          result.add(null);
        } else {
          result.add(new NewsTag(x));
        }
      }
      return result;
    }
  }

  /**
   * No defaults exist for this type; returns this unchanged so the call can be chained.
   */
  public FeedNewsArticleImpl applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact same class, so a subclass or another ContentSummary implementation never
    // equals this one, even with the same field values.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final ContentSummary other = (ContentSummary) obj;
    if (getAuthor() != null ? !getAuthor().equals(other.getAuthor()) : other.getAuthor() != null) {
      return false;
    }
    if (getChannel() != null ? !getChannel().equals(other.getChannel()) : other.getChannel() != null) {
      return false;
    }
    if (getId() != null ? !getId().equals(other.getId()) : other.getId() != null) {
      return false;
    }
    if (getImage() != null ? !getImage().equals(other.getImage()) : other.getImage() != null) {
      return false;
    }
    if (getPublishedAt() != null ? !getPublishedAt().equals(other.getPublishedAt()) : other.getPublishedAt() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(other.getSubtitle()) : other.getSubtitle() != null) {
      return false;
    }
    // List.equals is order-sensitive, so the same tags in another order are not equal.
    if (getTags() != null ? !getTags().equals(other.getTags()) : other.getTags() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(other.getTitle()) : other.getTitle() != null) {
      return false;
    }
    if (getTrackingId() != null ? !getTrackingId().equals(other.getTrackingId()) : other.getTrackingId() != null) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(other.getUrl()) : other.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same ten fields as equals as 31 times the running value plus each hash, with null
    // as 0; with every field null the hash is 0.
    int result = getAuthor() != null ? getAuthor().hashCode() : 0;
    result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
    result = 31 * result + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTrackingId() != null ? getTrackingId().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GraphFeedNewsDossierArticle" + "{" + "author=" + author + ", " + "channel=" + channel + ", " + "id=" + id + ", " + "image=" + image + ", " + "publishedAt=" + publishedAt + ", " + "subtitle=" + subtitle + ", " + "tags=" + tags + ", " + "title=" + title + ", " + "trackingId=" + trackingId + ", " + "url=" + url + "}";
  }
}
