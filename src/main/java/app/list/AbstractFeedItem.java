/*
 * Base for feed rows whose kind, article and ad live in a shared CallbackViewModel keyed by
 * FeedItemProperties. The typed setters and getters go through setProperty and getProperty, so
 * every field is read and written by key. A ScratchObservableBridge built over the store's
 * observable lets data-binding callbacks register on the item. Retain, release, cancel and
 * equality all delegate to the same store.
 */
package app.list;

import androidx.databinding.Observable;

import ads.AdsHolder;
import scratch.binding.ScratchObservableBridge;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;

public abstract class AbstractFeedItem implements FeedItem {
    private ScratchObservableBridge callbacks;

    private final CallbackViewModel properties = new CallbackViewModel();

    AbstractFeedItem() {
        // Field initializers run before this body, so properties is already set when
        // getObservable() is called here.
        callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public void setAd(final AdsHolder ad) {
        setProperty(FeedItemProperties.ad, ad);
    }

    public void setArticle(final ArticleItem article) {
        setProperty(FeedItemProperties.article, article);
    }

    public Object getProperty(FieldKey key) {
        return this.properties.get(key);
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

    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.addOnPropertyChangedCallback(callback);
    }

    public SCRATCHObservable observe(FieldKey key) {
        return this.properties.observe(key);
    }

    public synchronized void cancel() {
        this.properties.cancel();
    }

    /**
     * Equality depends only on the stored values, so two different subclasses holding the same
     * values compare equal; hashCode delegates to the same store to keep the contract.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AbstractFeedItem))
            return false;
        AbstractFeedItem other = (AbstractFeedItem)o;
        return this.properties.equals(other.properties);
    }

    public void setProperty(FieldKey key, Object value) {
        this.properties.set(key, value);
    }

    public AdsHolder getAd() {
        // The raw stored value is cast here, so a value of another class put under this key
        // through the public setProperty throws ClassCastException.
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

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }
}
