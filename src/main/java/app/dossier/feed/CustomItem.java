/*
 * Adapts a ContentCard2 to FeedItem for CUSTOM entries, exposing the card itself through getCustom
 * so a tap can open it.
 */
package app.dossier.feed;

import app.graph.ContentCard2;

import util.StringUtils;

import java.util.Date;

public class CustomItem implements FeedItem {
    private final ContentCard2 custom;
    private final String sectionName;
    private final String originId;

    CustomItem(ContentCard2 custom, String sectionName, String originId) {
        this.custom = custom;
        this.sectionName = sectionName;
        this.originId = originId;
    }

    @Override
    public String getSubtitle() {
        // The card's message serves as the subtitle; title, subtitle and tracking id are all
        // turned from null to empty.
        return StringUtils.nullToEmpty(this.custom.getMessage());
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
        return this.custom;
    }

    @Override
    public String getId() {
        return this.custom.getId();
    }

    @Override
    public String getImageUrl() {
        return this.custom.getImageUrl();
    }

    @Override
    public Date getPublishedAt() {
        // Custom cards carry no publish date, so DossierCard gives them the plain clock row
        // instead of a time-ago label.
        return null;
    }

    @Override
    public String getTitle() {
        return StringUtils.nullToEmpty(this.custom.getTitle());
    }

    @Override
    public String getTrackingId() {
        return StringUtils.nullToEmpty(this.custom.getTrackingId());
    }

    @Override
    public FeedItemType getType() {
        return FeedItemType.CUSTOM;
    }

    @Override
    public String getUrl() {
        // The URL is the button's action, or null when the card has no button.
        if (this.custom.getButton() != null) {
            return this.custom.getButton().getAction();
        }
        return null;
    }
}
