/*
 * Adapts a ContentSummary article to FeedItem, adding the section name and origin id it was
 * created with; the other getters read the article, the type is always ARTICLE and there is no
 * custom card.
 */
package app.dossier.feed;

import app.graph.ContentCard2;
import app.graph.ContentSummary;

import util.StringUtils;

import java.util.Date;

public class ArticleItem implements FeedItem {
    private final ContentSummary article;
    private final String sectionName;
    private final String originId;

    ArticleItem(ContentSummary article, String sectionName, String originId) {
        this.article = article;
        this.sectionName = sectionName;
        this.originId = originId;
    }

    @Override
    public String getSubtitle() {
        // Only the subtitle is turned from null to empty here; title and URL are returned as the
        // article holds them.
        return StringUtils.nullToEmpty(article.getSubtitle());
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
        return this.article.getId();
    }

    @Override
    public String getImageUrl() {
        // The small variant of the article image serves as the card image URL.
        return this.article.getImage().getSmall();
    }

    @Override
    public Date getPublishedAt() {
        return this.article.getPublishedAt();
    }

    @Override
    public String getTitle() {
        return this.article.getTitle();
    }

    @Override
    public String getTrackingId() {
        return this.article.getTrackingId();
    }

    @Override
    public FeedItemType getType() {
        return FeedItemType.ARTICLE;
    }

    @Override
    public String getUrl() {
        return this.article.getUrl();
    }
}
