package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mutable video entry. copyFrom wraps the image, each playback and each tag in new objects, while
 * setters store references. publishedAt is the exception: it is copied on every get and set.
 */
public class FeedNewsVideo implements Video {

  String channel;

  String duration;

  String id;

  GraphImageUrls image;

  List<NamedLink> playbacks;

  Date publishedAt;

  String subtitle;

  List<NamedValue> tags;

  String title;

  String trackingId;

  String url;

  /**
   * Starts empty, then copies from source. A null source throws NullPointerException in copyFrom.
   */
  public FeedNewsVideo(Video source) {
    this();
    copyFrom(source);
  }

  /**
   * Return a builder for {@link FeedNewsVideo}.
   */
  public static FeedNewsVideoBuilder builder() {
    return new FeedNewsVideoBuilder();
  }

  /**
   * Throws ClassCastException unless source is a Video.
   */
  public void copyFrom(Object source) {
    copyFrom((Video) source);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  /**
   * Return a builder for {@link FeedNewsVideo} using the {@code source} {@link Video} as a
   * starting point.
   */
  public static FeedNewsVideoBuilder builder(Video source) {
    return new FeedNewsVideoBuilder(source);
  }

  /**
   * Copies the state of {@code source} into this instance.
   */
  public void copyFrom(Video source) {
    this.channel = source.getChannel();
    this.duration = source.getDuration();
    this.id = source.getId();
    // The image goes into a new NewsImage, so this object does not share it with source.
    this.image = (source.getImage() == null ? null : new NewsImage(source.getImage()));
    this.playbacks = copyPlaybacks(source.getPlaybacks());
    // Stored as returned by the source getter, with no further copy here.
    this.publishedAt = source.getPublishedAt();
    this.subtitle = source.getSubtitle();
    this.tags = copyTags(source.getTags());
    this.title = source.getTitle();
    this.trackingId = source.getTrackingId();
    this.url = source.getUrl();
  }

  public FeedNewsVideo newTypedCopy() {
    return new FeedNewsVideo(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  FeedNewsVideo() {
  }

  /**
   * Null stays null and an empty list gives a new empty list. Each non-null playback becomes a new
   * GraphNewsPlayback, null items are kept and order is preserved.
   */
  private List copyPlaybacks(List source) {
    if (source == null) {
      return null;
    }

    List target = new ArrayList();
    for (NamedLink item : (List<NamedLink>) source) {
      target.add(item == null ? null : new GraphNewsPlayback(item));
    }
    return target;
  }

  /**
   * Follows the same rules as copyPlaybacks; each non-null tag becomes a new NewsTag.
   */
  private List copyTags(List source) {
    if (source == null) {
      return null;
    }

    List target = new ArrayList();
    for (NamedValue item : (List<NamedValue>) source) {
      target.add(item == null ? null : new NewsTag(item));
    }
    return target;
  }

  /**
   * Returns this instance; this type has no default values to apply.
   */
  public FeedNewsVideo applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Classes must match exactly, so subclasses and other Video types never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Video that = (Video) o;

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
    if (getPlaybacks() != null ? !getPlaybacks().equals(that.getPlaybacks())
        : that.getPlaybacks() != null) {
      return false;
    }
    if (getPublishedAt() != null ? !getPublishedAt().equals(that.getPublishedAt())
        : that.getPublishedAt() != null) {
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
    if (getTrackingId() != null ? !getTrackingId().equals(that.getTrackingId())
        : that.getTrackingId() != null) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }

    return true;
  }

  /**
   * The channel where this video was released.
   */
  @Override
  public String getChannel() {
    return channel;
  }

  /**
   * The length of the video to be displayed.
   */
  @Override
  public String getDuration() {
    return duration;
  }

  /**
   * The id of the video.
   */
  @Override
  public String getId() {
    return id;
  }

  /**
   * A set of images for the video.
   */
  @Override
  public GraphImageUrls getImage() {
    return image;
  }

  /**
   * The playback information for the video.
   */
  @Override
  public List<NamedLink> getPlaybacks() {
    return playbacks;
  }

  /**
   * The timestamp the video was published.
   */
  @Override
  public Date getPublishedAt() {
    // Returns a fresh Date on each call, so callers cannot change the stored time.
    return publishedAt == null ? null : new Date(publishedAt.getTime());
  }

  /**
   * An optional subtitle.
   */
  @Override
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * Tags associated with the video.
   */
  @Override
  public List<NamedValue> getTags() {
    return tags;
  }

  /**
   * The title of the video.
   */
  @Override
  public String getTitle() {
    return title;
  }

  /**
   * The tracking ID for the video.
   */
  @Override
  public String getTrackingId() {
    return trackingId;
  }

  /**
   * The url of the video.
   */
  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public int hashCode() {
    // Covers the same eleven fields as equals, in the same order. With all fields null the hash is
    // 0.
    final int prime = 31;
    int result = 0;
    result = prime * result + ((getChannel() == null) ? 0 : getChannel().hashCode());
    result = prime * result + ((getDuration() == null) ? 0 : getDuration().hashCode());
    result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
    result = prime * result + ((getImage() == null) ? 0 : getImage().hashCode());
    result = prime * result + ((getPlaybacks() == null) ? 0 : getPlaybacks().hashCode());
    result = prime * result + ((getPublishedAt() == null) ? 0 : getPublishedAt().hashCode());
    result = prime * result + ((getSubtitle() == null) ? 0 : getSubtitle().hashCode());
    result = prime * result + ((getTags() == null) ? 0 : getTags().hashCode());
    result = prime * result + ((getTitle() == null) ? 0 : getTitle().hashCode());
    result = prime * result + ((getTrackingId() == null) ? 0 : getTrackingId().hashCode());
    result = prime * result + ((getUrl() == null) ? 0 : getUrl().hashCode());
    return result;
  }

  /**
   * The channel where this video was released.
   */
  public void setChannel(String channel) {
    this.channel = channel;
  }

  /**
   * The length of the video to be displayed.
   */
  public void setDuration(String duration) {
    this.duration = duration;
  }

  /**
   * The id of the video.
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * A set of images for the video.
   */
  public void setImage(GraphImageUrls image) {
    // Stores the reference. Only copyFrom wraps the image in a new NewsImage.
    this.image = image;
  }

  /**
   * The playback information for the video.
   */
  public void setPlaybacks(List<NamedLink> playbacks) {
    // Stores the list as given, so later changes by the caller show here.
    this.playbacks = playbacks;
  }

  /**
   * The timestamp the video was published.
   */
  public void setPublishedAt(Date publishedAt) {
    // Copies the Date, so later changes by the caller do not reach this object.
    this.publishedAt = (publishedAt == null ? null : new Date(publishedAt.getTime()));
  }

  /**
   * An optional subtitle.
   */
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  /**
   * Tags associated with the video.
   */
  public void setTags(List<NamedValue> tags) {
    // Stores the list as given. Only copyFrom wraps each tag in a new object.
    this.tags = tags;
  }

  /**
   * The title of the video.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * The tracking ID for the video.
   */
  public void setTrackingId(String trackingId) {
    this.trackingId = trackingId;
  }

  /**
   * The url of the video.
   */
  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString() {
    // Prints the fields directly rather than through the getters.
    return "GraphFeedNewsVideo{" +
        "channel=" + channel +
        ", duration=" + duration +
        ", id=" + id +
        ", image=" + image +
        ", playbacks=" + playbacks +
        ", publishedAt=" + publishedAt +
        ", subtitle=" + subtitle +
        ", tags=" + tags +
        ", title=" + title +
        ", trackingId=" + trackingId +
        ", url=" + url +
        '}';
  }


  /**
   * Implementation of the {@link FeedNewsVideoBuilder} for building instances of {@link FeedNewsVideo}.
   */
  public static class FeedNewsVideoBuilder {

    private final FeedNewsVideo target;

    public FeedNewsVideoBuilder() {
      this.target = new FeedNewsVideo();
    }

    /**
     * Starts from a copy of source, so later changes here do not reach source.
     */
    public FeedNewsVideoBuilder(Video source) {
      target = new FeedNewsVideo(source);
    }

    public FeedNewsVideo build() {
      return target;
    }

  }
}
