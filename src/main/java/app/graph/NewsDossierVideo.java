/*
 * Holds one video item of a news feed as a mutable ContentItem value object, filled through
 * setters or by copying another ContentItem. The copy constructor, copy, newCopy and the Builder's
 * source constructor all lead into copyFrom. copyFrom rebuilds the image and each playback and tag
 * as new wrapper objects and takes the strings as they are. publishedAt is the only Date and is
 * copied on the way in through setPublishedAt and on the way out through getPublishedAt. equals
 * and hashCode cover all ten fields, in declaration order, through their getters.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsDossierVideo implements ContentItem {
    String duration;
    String id;
    GraphImageUrls image;
    /**
     * copyFrom fills this with GraphNewsPlayback copies, while setPlaybacks and getPlaybacks pass
     * the list itself without copying.
     */
    List<NamedLink> playbacks;
    Date publishedAt;
    String subtitle;
    /**
     * Handled like playbacks, except that copyFrom copies each element as a NewsTag.
     */
    List<NamedValue> tags;
    String title;
    String trackingId;
    String url;

    /**
     * A null source makes copyFrom throw NullPointerException on its first getter call.
     */
    public NewsDossierVideo(ContentItem source) {
        this();
        this.copyFrom(source);
    }

    public static NewsDossierVideo.Builder builder() {
        return new NewsDossierVideo.Builder();
    }

    /**
     * An argument that is not a ContentItem fails the cast with ClassCastException.
     */
    public void copyFrom(Object source) {
        this.copyFrom((ContentItem) source);
    }

    public Object newCopy() {
        return this.copy();
    }

    public static NewsDossierVideo.Builder builder(ContentItem source) {
        return new NewsDossierVideo.Builder(source);
    }

    /**
     * Strings are shared, which is harmless since they are immutable; image becomes a new
     * NewsImage when present and stays null otherwise.
     */
    public void copyFrom(ContentItem source) {
        this.duration = source.getDuration();
        this.id = source.getId();
        this.image = source.getImage() == null ? null : new NewsImage(source.getImage());
        this.playbacks = this.copyPlaybacks(source.getPlaybacks());
        // Takes the Date the source getter returns; a NewsDossierVideo source already returns a
        // fresh copy, so the two instances do not share it.
        this.publishedAt = source.getPublishedAt();
        this.subtitle = source.getSubtitle();
        this.tags = this.copyTags(source.getTags());
        this.title = source.getTitle();
        this.trackingId = source.getTrackingId();
        this.url = source.getUrl();
    }

    public NewsDossierVideo copy() {
        return new NewsDossierVideo(this);
    }

    /**
     * Leaves every field null; the Builder and the copy constructor start from it, and the
     * annotation silences the SpotBugs warning about fields not set in a constructor.
     */
    @SuppressFBWarnings({"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    NewsDossierVideo() {
    }

    /**
     * Builds a new ArrayList of the same size and order, keeping null elements null and wrapping
     * each other one in a GraphNewsPlayback; null input gives null and an empty list gives a new
     * empty list.
     */
    private List copyPlaybacks(List playbacks) {
        if (playbacks == null) {
            return null;
        } else {
            List copiedPlaybacks = new ArrayList();

            for (NamedLink namedLink : (List<NamedLink>) playbacks) {
                copiedPlaybacks.add(namedLink == null ? null : new GraphNewsPlayback(namedLink));
            }

            return copiedPlaybacks;
        }
    }

    /**
     * Works like copyPlaybacks but wraps each element in a NewsTag, so [t1, null, t2] becomes
     * [copy of t1, null, copy of t2].
     */
    private List copyTags(List tags) {
        if (tags == null) {
            return null;
        } else {
            List copiedTags = new ArrayList();

            for (NamedValue namedValue : (List<NamedValue>) tags) {
                copiedTags.add(namedValue == null ? null : new NewsTag(namedValue));
            }

            return copiedTags;
        }
    }

    /**
     * Returns the same instance without touching any field, so callers can chain it.
     */
    public NewsDossierVideo applyDefaults() {
        return this;
    }

    /**
     * Requires exactly the same runtime class, then compares each field through its getter, with
     * null equal only to null; publishedAt is compared by time value because its getter returns a
     * copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ContentItem that = (ContentItem) o;
            if (this.getDuration() != null ? !this.getDuration().equals(that.getDuration()) : that.getDuration() != null) {
                return false;
            } else if (this.getId() != null ? !this.getId().equals(that.getId()) : that.getId() != null) {
                return false;
            } else if (this.getImage() != null ? !this.getImage().equals(that.getImage()) : that.getImage() != null) {
                return false;
            } else if (this.getPlaybacks() != null ? !this.getPlaybacks().equals(that.getPlaybacks()) : that.getPlaybacks() != null) {
                return false;
            } else if (this.getPublishedAt() != null ? !this.getPublishedAt().equals(that.getPublishedAt()) : that.getPublishedAt() != null) {
                return false;
            } else if (this.getSubtitle() != null ? !this.getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
                return false;
            } else if (this.getTags() != null ? !this.getTags().equals(that.getTags()) : that.getTags() != null) {
                return false;
            } else if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            } else if (this.getTrackingId() != null ? !this.getTrackingId().equals(that.getTrackingId()) : that.getTrackingId() != null) {
                return false;
            } else {
                return this.getUrl() != null ? this.getUrl().equals(that.getUrl()) : that.getUrl() == null;
            }
        } else {
            return false;
        }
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

    /**
     * Returns the stored list itself rather than a copy; getTags behaves the same way.
     */
    @Override
    public List<NamedLink> getPlaybacks() {
        return this.playbacks;
    }

    @Override
    public Date getPublishedAt() {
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
     * Uses the same field order as equals, multiplying by 31 before adding each field's hash, with
     * null counting as 0 and overflow wrapping; with only url set every earlier step stays 0, so
     * the result is url.hashCode().
     */
    @Override
    public int hashCode() {
        int result = this.getDuration() != null ? this.getDuration().hashCode() : 0;
        result = 31 * result + (this.getId() != null ? this.getId().hashCode() : 0);
        result = 31 * result + (this.getImage() != null ? this.getImage().hashCode() : 0);
        result = 31 * result + (this.getPlaybacks() != null ? this.getPlaybacks().hashCode() : 0);
        result = 31 * result + (this.getPublishedAt() != null ? this.getPublishedAt().hashCode() : 0);
        result = 31 * result + (this.getSubtitle() != null ? this.getSubtitle().hashCode() : 0);
        result = 31 * result + (this.getTags() != null ? this.getTags().hashCode() : 0);
        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = 31 * result + (this.getTrackingId() != null ? this.getTrackingId().hashCode() : 0);
        result = 31 * result + (this.getUrl() != null ? this.getUrl().hashCode() : 0);
        return result;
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

    public void setPlaybacks(List<NamedLink> playbacks) {
        this.playbacks = playbacks;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt == null ? null : new Date(publishedAt.getTime());
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Keeps the caller's list without copying it, unlike copyFrom; setPlaybacks does the same.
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

    /**
     * Prints the raw fields, not the getter copies, under the name GraphFeedNewsDossierVideo.
     */
    @Override
    public String toString() {
        String $duration = this.duration;
        String $id = this.id;
        GraphImageUrls $image = this.image;
        List $playbacks = this.playbacks;
        Date $publishedAt = this.publishedAt;
        String $subtitle = this.subtitle;
        List $tags = this.tags;
        String $title = this.title;
        String $trackingId = this.trackingId;
        String $url = this.url;
        return "GraphFeedNewsDossierVideo{duration=" + $duration + ", id=" + $id + ", image=" + $image + ", playbacks=" + $playbacks + ", publishedAt=" + $publishedAt + ", subtitle=" + $subtitle + ", tags=" + $tags + ", title=" + $title + ", trackingId=" + $trackingId + ", url=" + $url + "}";
    }

    /**
     * Holds one final instance, created either empty or as a copy of a source.
     */
    public static class Builder {
        private final NewsDossierVideo video;

        public Builder() {
            this.video = new NewsDossierVideo();
        }

        public Builder(ContentItem source) {
            this.video = new NewsDossierVideo(source);
        }
    }
}
