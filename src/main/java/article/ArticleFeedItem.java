/*
 * Feed entry that renders one Article: bindArticle, reached directly or through bind, writes the
 * image, author, title, subtitle, publish time, read-more text, arrow icon and tap action into one
 * property transaction and applies it. A tap runs the CallbackAction, which goes through
 * notifyItemChanged to notifyListener; that passes the stored article to the BellCenterView set by
 * attachView, reached only through a WeakRef. isSameAs compares rendered fields rather than
 * identity.
 */
package article;

import app.graph.Article;

import app.constants.LocalizedStringKey;

import te.ComponentFactory;
import app.button.DiffItem;

import app.feed3.BellCenterView;
import app.deeplink2.DateFormatter;
import app.deeplink2.HtmlUtils;
import id.ImageResource;
import action.CallbackAction;
import localization.LocalizedStringSource;
import app.deeplink2.ObjectUtils;
import util.StringUtils;
import items.BindableItem;
import ref.WeakRef;

public class ArticleFeedItem extends BaseArticleItem implements BindableItem {
    private Article article;
    /**
     * Replaced as a whole by attachView; notifyListener reads it on each tap.
     */
    private WeakRef listener;
    private final LocalizedStringSource formatProvider;
    private final DateFormatter dateFormatter;
    /**
     * Built once in the constructor from the localized long date pattern, then reused by every
     * bindArticle call to format publishedAt.
     */
    private final time.DateFormatter formattedDate;

    public ArticleFeedItem(DateFormatter dateFormatter, LocalizedStringSource formatProvider) {
        this.listener = new WeakRef();
        this.formatProvider = formatProvider;
        this.dateFormatter = dateFormatter;
        // The pattern is read from the DATE_FORMAT_LONG string once, so this item keeps formatting
        // with whatever that string was at construction.
        this.formattedDate = dateFormatter.createDefaultFormatter(formatProvider.localize(LocalizedStringKey.DATE_FORMAT_LONG));
    }

    private void notifyListener() {
        BellCenterView listener = (BellCenterView)this.listener.get();
        // Both checks are needed: there is no article before bindArticle, and no view until
        // attachView supplies one.
        if (this.article != null && listener != null) {
            listener.openArticle(this.article, this);
        }

    }

    /**
     * Static bridge so the anonymous CallbackAction, which gets the item only as an Object target,
     * can reach the private notifyListener.
     */
    static void notifyItemChanged(ArticleFeedItem item) {
        item.notifyListener();
    }

    public void bindArticle(Article article) {
        this.article = article;
        // The article and its image must be non-null, since getImage().getLarge() is called
        // directly. Author, title and subtitle go through HTML entity decoding, and the date uses
        // the cached formatter. The CallbackAction is built with this item as its target, and
        // perform casts it back before notifying.
        this.edit().setArticleImage(ComponentFactory.createRemoteImageNamed(article.getImage().getLarge(), ImageResource.PLACEHOLDER_ARTICLE_BIG_CENTER)).setAuthor(ComponentFactory.createTextStyle(HtmlUtils.decodeHtmlEntities(article.getAuthor()))).setTitle(ComponentFactory.createTextStyle(HtmlUtils.decodeHtmlEntities(article.getTitle()))).setClockTime(ComponentFactory.createClockRow(StringUtils.nullToEmpty(this.dateFormatter.formatDate(this.formattedDate, article.getPublishedAt())))).setTapAction(new CallbackAction(this) {
            @Override
            protected void perform(Object target) {
                this.notifyChanged((ArticleFeedItem)target);
            }

            protected void notifyChanged(ArticleFeedItem item) {
                ArticleFeedItem.notifyItemChanged(item);
            }
        }).setReadMore(ComponentFactory.createTextStyle(this.formatProvider.localize(LocalizedStringKey.READ_MORE))).setSubtitle(ComponentFactory.createTextStyle(HtmlUtils.decodeHtmlEntities(article.getSubtitle()))).setIndicatorImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_RIGHT_ARROW)).apply();
    }

    @Override
    public String getHeaderText() {
        // Built from the article id, so a call before bindArticle throws a NullPointerException.
        return "feed_type_article_" + article.getId();
    }

    @Override
    public void bind(Object o) {
        // Takes only an Article; any other type fails the cast.
        bindArticle((Article)o);
    }

    @Override
    public String getText2() {
        return article.getId();
    }

    @Override
    public boolean isSameAs(DiffItem item) {
        // Only another ArticleFeedItem can match; any other DiffItem gives false.
        if (!(item instanceof ArticleFeedItem)) {
            return false;
        } else {
            ArticleFeedItem other = (ArticleFeedItem)item;
            // Compares what is shown: the title text, the subtitle and author models, the clock
            // label text and the image URL; the tap action, read-more text and indicator are not
            // compared.
            return ObjectUtils.areEqual(this.getTitle().getText(), other.getTitle().getText()) && ObjectUtils.areEqual(this.getSubtitle(), other.getSubtitle()) && ObjectUtils.areEqual(this.getAuthor(), other.getAuthor()) && ObjectUtils.areEqual(this.getClockTime().getLabel().getText(), other.getClockTime().getLabel().getText()) && ObjectUtils.areEqual(this.getArticleImage().getUrl(), other.getArticleImage().getUrl());
        }
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return article.getTitle();
    }

    @Override
    public String getTrackingId() {
        return article.getTrackingId();
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    @Override
    public void attachView(BellCenterView view) {
        // Each call replaces the earlier reference, so only the latest view receives article taps.
        this.listener = new WeakRef(view);
    }
}
