package custom;

import java.util.Date;

import app.graph.ContentCard;

/**
 * What the feed hands to a custom-content card when it creates it: the card's content, whether it
 * is a promotion, and the publish date and id of the feed module that carries it.
 */
public final class ContentArgs {
    private final ContentCard content;
    private final boolean isPromotion;
    private final Date publishedAt;
    private final String moduleId;

    public ContentArgs(ContentCard content, boolean isPromotion, Date publishedAt, String moduleId) {
        this.content = content;
        this.isPromotion = isPromotion;
        this.publishedAt = publishedAt;
        this.moduleId = moduleId;
    }

    public ContentCard getContent() {
        return content;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public String getModuleId() {
        return moduleId;
    }
}
