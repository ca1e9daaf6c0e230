/*
 * Mutable news-article value that implements Article. It supports deep copying from any Article,
 * value equality, and a builder. The copy constructor first runs the empty constructor and then
 * copyFrom, which wraps the image in a new NewsImage, each tag in a new NewsTag, and the
 * publication date in a new Date. equals and hashCode both read every field through the getters,
 * in the same order, so they stay consistent. Setters store references directly, except
 * setPublishedAt, which clones the Date.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsArticle implements Article {
  /**
   * Depends on copyFrom, so a null original fails there when its getters are called.
   */
  public NewsArticle (final Article original) {
    this();
    copyFrom(original);
  }

  public static NewsArticle.Builder builder () {
    return new NewsArticle.Builder();
  }

  /**
   * Untyped entry point for generic copying. Anything that is not an Article fails the cast with
   * ClassCastException.
   */
  public void copyFrom (final Object original) {
    copyFrom((Article) original);
  }

  public Object newCopy () {
    return copy();
  }

  public static NewsArticle.Builder builder (final Article original) {
    return new NewsArticle.Builder(original);
  }

  /**
   * Strings are shared because they are immutable. The image and tags are rebuilt as new wrapper
   * objects, so later changes to the original's tag list do not reach this copy. The date comes
   * through the original's getter, and this class's getter already returns a fresh Date.
   */
  public void copyFrom (final Article original) {
    author = original.getAuthor();
    channel = original.getChannel();
    id = original.getId();
    image = original.getImage() == null ? null : new NewsImage(original.getImage());
    publishedAt = original.getPublishedAt();
    subtitle = original.getSubtitle();
    tags = copyTags(original.getTags());
    title = original.getTitle();
    trackingId = original.getTrackingId();
    url = original.getUrl();
  }

  public NewsArticle copy () {
    return new NewsArticle(this);
  }

  /**
   * Package-private, so code outside the package gets instances through the builder or the copy
   * constructor. Every field starts as null.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  NewsArticle () {
  }

  /**
   * Returns a new mutable list in which null elements stay null and each other element is cast to
   * NamedValue and wrapped in a NewsTag. A null list gives null rather than an empty list.
   */
  private List copyTags (final List original) {
    if (original == null) {
      return null;
    }

    final List out = new ArrayList();

    for (final Object element : original) {
      out.add(element == null ? null : new NewsTag((NamedValue) element));
    }

    return out;
  }

  /**
   * There are no defaults to fill in, so this returns the same instance unchanged.
   */
  public NewsArticle applyDefaults () {
    return this;
  }

  @Override
  public boolean equals (final Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check means a subclass instance is never equal to a NewsArticle, even when
    // every field matches.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    final Article that = (Article) o;

    // Each field is compared null-safely: two nulls count as equal, and a null against a non-null
    // makes the objects unequal.
    if (getAuthor() != null?
      !getAuthor().equals(that.getAuthor()): that.getAuthor() != null) {
      return false;
    }

    if (getChannel() != null?
      !getChannel().equals(that.getChannel()): that.getChannel() != null) {
      return false;
    }

    if (getId() != null? !getId().equals(that.getId()): that.getId() != null) {
      return false;
    }

    if (getImage() != null? !getImage().equals(that.getImage()): that.getImage() != null) {
      return false;
    }

    if (getPublishedAt() != null?
      !getPublishedAt().equals(that.getPublishedAt()): that.getPublishedAt() != null) {
      return false;
    }

    if (getSubtitle() != null?
      !getSubtitle().equals(that.getSubtitle()): that.getSubtitle() != null) {
      return false;
    }

    if (getTags() != null? !getTags().equals(that.getTags()): that.getTags() != null) {
      return false;
    }

    if (getTitle() != null? !getTitle().equals(that.getTitle()): that.getTitle() != null) {
      return false;
    }

    if (getTrackingId() != null?
      !getTrackingId().equals(that.getTrackingId()): that.getTrackingId() != null) {
      return false;
    }

    if (getUrl() != null? !getUrl().equals(that.getUrl()): that.getUrl() != null) {
      return false;
    }

    return true;
  }

  @Override
  public String getAuthor () {
    return author;
  }

  @Override
  public String getChannel () {
    return channel;
  }

  @Override
  public String getId () {
    return id;
  }

  @Override
  public GraphImageUrls getImage () {
    return image;
  }

  @Override
  public Date getPublishedAt () {
    // Returns a copy, so a caller that changes the Date cannot alter this article's stored
    // timestamp.
    return publishedAt == null? null: new Date(publishedAt.getTime());
  }

  @Override
  public String getSubtitle () {
    return subtitle;
  }

  @Override
  public List<NamedValue> getTags () {
    // Returns the stored list itself, so changes made by callers are visible in this article and
    // in its hashCode.
    return tags;
  }

  @Override
  public String getTitle () {
    return title;
  }

  @Override
  public String getTrackingId () {
    return trackingId;
  }

  @Override
  public String getUrl () {
    return url;
  }

  @Override
  public int hashCode () {
    // Standard 31-multiplier chain, where a null field contributes 0 and int overflow simply
    // wraps. For example, with only author "a" set, hash0 = 97 and hash1 = 3007, and each later
    // step multiplies by 31 again.
    final int hash0 = getAuthor() != null? getAuthor().hashCode(): 0;
    final int hash1 = 31 * hash0 + (getChannel() != null? getChannel().hashCode(): 0);
    final int hash2 = 31 * hash1 + (getId() != null? getId().hashCode(): 0);
    final int hash3 = 31 * hash2 + (getImage() != null? getImage().hashCode(): 0);
    final int hash4 = 31 * hash3 + (getPublishedAt() != null? getPublishedAt().hashCode(): 0);
    final int hash5 = 31 * hash4 + (getSubtitle() != null? getSubtitle().hashCode(): 0);
    final int hash6 = 31 * hash5 + (getTags() != null? getTags().hashCode(): 0);
    final int hash7 = 31 * hash6 + (getTitle() != null? getTitle().hashCode(): 0);
    final int hash8 = 31 * hash7 + (getTrackingId() != null? getTrackingId().hashCode(): 0);
    final int hash9 = 31 * hash8 + (getUrl() != null? getUrl().hashCode(): 0);

    return hash9;
  }

  public void setAuthor (final String author) {
    this.author = author;
  }

  public void setChannel (final String channel) {
    this.channel = channel;
  }

  public void setId (final String id) {
    this.id = id;
  }

  public void setImage (final GraphImageUrls image) {
    this.image = image;
  }

  public void setPublishedAt (final Date publishedAt) {
    // Stores a copy, so later changes to the caller's Date do not reach this object.
    this.publishedAt = publishedAt == null? null: new Date(publishedAt.getTime());
  }

  public void setSubtitle (final String subtitle) {
    this.subtitle = subtitle;
  }

  public void setTags (final List<NamedValue> tags) {
    // The list is kept by reference, not copied, unlike publishedAt.
    this.tags = tags;
  }

  public void setTitle (final String title) {
    this.title = title;
  }

  public void setTrackingId (final String trackingId) {
    this.trackingId = trackingId;
  }

  public void setUrl (final String url) {
    this.url = url;
  }

  @Override
  public String toString () {
    return "GraphFeedNewsArticle{" + "author=" + author + ", channel=" + channel + ", id=" + id +
      ", image=" + image + ", publishedAt=" + publishedAt + ", subtitle=" + subtitle + ", tags=" +
      tags + ", title=" + title + ", trackingId=" + trackingId + ", url=" + url + '}';
  }

  /**
   * Each builder owns one article, created either empty or as a deep copy of an existing Article.
   */
  public static class Builder {
    public Builder () {
      this.article = new NewsArticle();
    }

    public Builder (final Article original) {
      this.article = new NewsArticle(original);
    }

    private final NewsArticle article;
  }

  String author;
  String channel;
  String id;
  GraphImageUrls image;
  Date publishedAt;
  String subtitle;
  List<NamedValue> tags;
  String title;
  String trackingId;
  String url;
}
