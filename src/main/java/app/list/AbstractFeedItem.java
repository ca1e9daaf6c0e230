package app.list;

import androidx.databinding.Observable;

import ads.AdsHolder;
import scratch.binding.ScratchObservableBridge;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;

/**
 * Feed row with mutable properties. Unlike the article and list builders, these setters write
 * straight to properties without a transaction.
 */
public abstract class AbstractFeedItem implements FeedItem {
    private ScratchObservableBridge callbacks;

    private final CallbackViewModel properties = new CallbackViewModel();

    /**
     * properties is already initialized when this body runs, which the bridge's getObservable()
     * call needs.
     */
    AbstractFeedItem() {
        callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public void setAd(final AdsHolder ad) {
        setProperty(FeedItemProperties.ad, ad);
    }

    public void setArticle(final ArticleItem article) {
        setProperty(FeedItemProperties.article, article);
    }

    public Object getProperty(FieldKey paramFieldKey) {
        return this.properties.get(paramFieldKey);
    }

    public SCRATCHObservable getObservable()
    {
        return properties.observable();
    }

    public final void retain() {
        this.properties.retain();
    }

    public void setType(final ItemType type) {
        setProperty(FeedItemProperties.type, type);
    }

    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback paramOnPropertyChangedCallback) {
        this.callbacks.addOnPropertyChangedCallback(paramOnPropertyChangedCallback);
    }

    public SCRATCHObservable observe(FieldKey paramFieldKey) {
        return this.properties.observe(paramFieldKey);
    }

    public synchronized void cancel() {
        this.properties.cancel();
    }

    /**
     * Compares property values only. Subclass fields such as FeedItemImpl.articleId are not part
     * of equals or hashCode.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof AbstractFeedItem))
            return false;
        AbstractFeedItem localAbstractFeedItem = (AbstractFeedItem)paramObject;
        return this.properties.equals(localAbstractFeedItem.properties);
    }

    /**
     * Public so callers can set any FeedItemProperties key; the typed setters above go through it.
     */
    public void setProperty(FieldKey paramFieldKey, Object paramObject) {
        this.properties.set(paramFieldKey, paramObject);
    }

    public AdsHolder getAd() {
        return (AdsHolder) getProperty(FeedItemProperties.ad) ;
    }

    public ArticleItem getArticle() {
        return (ArticleItem) getProperty(FeedItemProperties.article) ;
    }

    public ItemType getType() {
        return (ItemType) getProperty(FeedItemProperties.type) ;
    }

    public int hashCode() {
        return this.properties.hashCode();
    }

    public final void release() {
        this.properties.release();
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback paramOnPropertyChangedCallback) {
        this.callbacks.removeOnPropertyChangedCallback(paramOnPropertyChangedCallback);
    }
}
