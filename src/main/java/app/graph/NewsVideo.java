/*
 * Mutable holder for a video's metadata that implements Video2. The copy constructor, copy and
 * newCopy all go through copyFrom(Video2). That method rebuilds the image, playback and tag
 * elements as this package's own classes and keeps the same String references. publishedAt is
 * copied on the way in through the setter and on the way out through the getter, but the two lists
 * are not. Equality and hashing cover all eleven fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class NewsVideo implements Video2 {

  String channel;

  String duration;

  String id;

  GraphImageUrls image;

  List<NamedLink> playbacks;

  /**
   * setPublishedAt stores a copy and getPublishedAt returns a fresh copy, so a Date passed in or
   * handed out can change without affecting this field.
   */
  Date publishedAt;

  String subtitle;

  List<NamedValue> tags;

  String title;

  String trackingId;

  String url;

  /**
   * Runs the empty constructor and then copyFrom, so a null src throws a NullPointerException.
   */
  public NewsVideo(Video2 src) {
    this();
    copyFrom(src);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Generic copy entry point; the cast throws ClassCastException when src is not a Video2.
   */
  public void copyFrom(Object src) {
    copyFrom((Video2) src);
  }

  public Object newCopy() {
    return copy();
  }

  public static Builder builder(Video2 src) {
    return new Builder(src);
  }

  /**
   * Image, playbacks and tags get new element objects, and the other fields take the source
   * getters' values. When src is a NewsVideo, its getPublishedAt already returns a fresh Date, so
   * the two objects do not share it.
   */
  public void copyFrom(Video2 src) {
    this.channel = src.getChannel();
    this.duration = src.getDuration();
    this.id = src.getId();
    // A null image stays null instead of being wrapped.
    this.image = src.getImage() == null ? null : new NewsImage(src.getImage());
    this.playbacks = copyPlaybacks(src.getPlaybacks());
    this.publishedAt = src.getPublishedAt();
    this.subtitle = src.getSubtitle();
    this.tags = copyTags(src.getTags());
    this.title = src.getTitle();
    this.trackingId = src.getTrackingId();
    this.url = src.getUrl();
  }

  public NewsVideo copy() {
    return new NewsVideo(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  NewsVideo() {}

  /**
   * Builds a new ArrayList with one GraphNewsPlayback per source element, in source order, and
   * keeps null elements as null. A null list gives null, not an empty list. The cast throws
   * ClassCastException if an element is not a NamedLink.
   */
  private List copyPlaybacks(List src) {
    if (src == null) return null;
    List target = new ArrayList();
    Iterator it = src.iterator();
    while (it.hasNext()) {
      NamedLink next = (NamedLink) it.next();
      target.add(next == null ? null : new GraphNewsPlayback(next));
    }
    return target;
  }

  /**
   * Follows the same pattern as copyPlaybacks and turns each NamedValue into a NewsTag. For
   * example, [t, null] becomes [a NewsTag built from t, null].
   */
  private List copyTags(List src) {
    if (src == null) return null;
    List target = new ArrayList();
    Iterator it = src.iterator();
    while (it.hasNext()) {
      NamedValue next = (NamedValue) it.next();
      target.add(next == null ? null : new NewsTag(next));
    }
    return target;
  }

  public NewsVideo applyDefaults() {
    return this;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Because classes are compared with getClass, a subclass instance never equals a NewsVideo,
    // even when every field matches.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Video2 that = (Video2) obj;
    if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
      return false;
    }
    if (getDuration() != null ? !getDuration().equals(that.getDuration()) : that.getDuration() != null) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null) {
      return false;
    }
    if (getPlaybacks() != null ? !getPlaybacks().equals(that.getPlaybacks()) : that.getPlaybacks() != null) {
      return false;
    }
    if (getPublishedAt() != null ? !getPublishedAt().equals(that.getPublishedAt()) : that.getPublishedAt() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getTags() != null ? !getTags().equals(that.getTags()) : that.getTags() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTrackingId() != null ? !getTrackingId().equals(that.getTrackingId()) : that.getTrackingId() != null) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String getChannel() {
    return this.channel;
  }

  @Override
  public String getDuration() {
    return this.duration;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public GraphImageUrls getImage() {
    return this.image;
  }

  @Override
  public List<NamedLink> getPlaybacks() {
    return this.playbacks;
  }

  @Override
  public Date getPublishedAt() {
    // Returns a new Date on each call, so two calls give equal but distinct objects.
    return this.publishedAt == null ? null : new Date(this.publishedAt.getTime());
  }

  @Override
  public String getSubtitle() {
    return this.subtitle;
  }

  @Override
  public List<NamedValue> getTags() {
    return this.tags;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public String getTrackingId() {
    return this.trackingId;
  }

  @Override
  public String getUrl() {
    return this.url;
  }

  /**
   * Each step multiplies the running value by 31 and adds the next field's hash, with null
   * counting as 0. The fields follow the same order as equals, and int overflow wraps as Java
   * defines.
   */
  public int hashCode() {
    int result = 0;
    result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
    result = 31 * result + (getDuration() != null ? getDuration().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
    result = 31 * result + (getPlaybacks() != null ? getPlaybacks().hashCode() : 0);
    result = 31 * result + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTrackingId() != null ? getTrackingId().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImage(GraphImageUrls image) {
    this.image = image;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show through getPlaybacks.
   * copyFrom is the path that builds a separate list.
   */
  public void setPlaybacks(List<NamedLink> playbacks) {
    this.playbacks = playbacks;
  }

  public void setPublishedAt(Date publishedAt) {
    // Copies the argument so later changes to the caller's Date do not reach this object.
    this.publishedAt = publishedAt == null ? null : new Date(publishedAt.getTime());
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  /**
   * Like setPlaybacks, keeps the given list without copying it.
   */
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

  public String toString() {
    return "GraphNewsVideo{channel=" + (channel) + ", duration=" + (duration) + ", id=" + (id) + ", image=" + (image) + ", playbacks=" + (playbacks) + ", publishedAt=" + (publishedAt) + ", subtitle=" + (subtitle) + ", tags=" + (tags) + ", title=" + (title) + ", trackingId=" + (trackingId) + ", url=" + (url) + "}";
  }

  /**
   * Holds one target instance, created either empty or as a copy of a source Video2.
   */
  public static class Builder {

    private final NewsVideo target;

    public Builder() {
      target = new NewsVideo();
    }

    public Builder(Video2 src) {
      target = new NewsVideo(src);
    }
  }
}
