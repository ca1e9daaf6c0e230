/*
 * Adapts a ContentItem video to FeedItem with the section name and origin id it was given; the
 * type is always VIDEO, so DossierCard shows the play icon and opens it as a deeplink.
 */
package app.dossier.feed;

import app.graph.ContentCard2;
import app.graph.ContentItem;

import util.StringUtils;

import java.util.Date;

public class VideoItem implements FeedItem {

    private final ContentItem video;
    private final String sectionName;
    private final String originId;

    VideoItem(ContentItem video, String sectionName, String originId) {
        this.video = video;
        this.sectionName = sectionName;
        this.originId = originId;
    }

    @Override
    public String getSubtitle() {
        // Only the subtitle is turned from null to empty; title and URL pass through as stored,
        // and a null URL makes a tap skip the deeplink.
        return StringUtils.nullToEmpty(this.video.getSubtitle());
    }

    @Override
    public String getOriginId() {
        return this.originId;
    }

    @Override
    public String getSectionName() {
        return this.sectionName;
    }

    @Override
    public ContentCard2 getCustom() {
        return null;
    }

    @Override
    public String getId() {
        return this.video.getId();
    }

    @Override
    public String getImageUrl() {
        // The small image variant serves as the card image URL.
        return this.video.getImage().getSmall();
    }

    @Override
    public Date getPublishedAt() {
        return this.video.getPublishedAt();
    }

    @Override
    public String getTitle() {
        return this.video.getTitle();
    }

    @Override
    public String getTrackingId() {
        return this.video.getTrackingId();
    }

    @Override
    public FeedItemType getType() {
        return FeedItemType.VIDEO;
    }

    @Override
    public String getUrl() {
        return this.video.getUrl();
    }
}
