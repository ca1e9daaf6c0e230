package app.list;

import app.button.DiffItem;
import app.deeplink2.ObjectUtils;

/**
 * Feed row tied to an article id, which getText2() exposes to DiffItem.
 */
public class FeedItemImpl extends AbstractFeedItem implements DiffItem {

    private final String articleId;

    @Override
    public String getText2() {
        return articleId;
    }

    FeedItemImpl(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Compares content. Anything that is not a FeedItemImpl is never the same, and a missing
     * article on either side gives false unless both sides are ads. Matches on clock label, title,
     * author and image URL, not on articleId.
     */
    @Override
    public boolean isSameAs(DiffItem other) {
        if (!(other instanceof FeedItemImpl)) {
            return false;
        }

        FeedItemImpl otherItem = (FeedItemImpl) other;
        // two ad items always count as the same item
        if (getType() == ItemType.AD || otherItem.getType() == ItemType.AD) {
            return getType() == otherItem.getType();
        }

        ArticleItem article = getArticle();
        ArticleItem otherArticle = otherItem.getArticle();
        return article != null
                && otherArticle != null
                && ObjectUtils.areEqual( article.getClockTime().getLabel().getText(), otherArticle.getClockTime().getLabel().getText())
                && ObjectUtils.areEqual( article.getTitle().getText(), otherArticle.getTitle().getText())
                && ObjectUtils.areEqual( article.getAuthor().getText(), otherArticle.getAuthor().getText())
                && ObjectUtils.areEqual( article.getArticleImage().getUrl(), otherArticle.getArticleImage().getUrl());
    }
}
