/*
 * News list state held in a CallbackViewModel keyed by NewsListProperties. A list is built through
 * Builder and can be changed later with setArticles and setIsHidden. The builder path runs
 * applyDefaults before applying its transaction, so isHidden starts as false unless given. Direct
 * setters write one key at a time and skip defaults. A ScratchObservableBridge carries
 * data-binding callbacks for the store's observable.
 */
package app.list;

import androidx.databinding.Observable;

import ads.AdsHolder;
import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import java.util.List;

public class NewsListImpl implements NewsList {
    private ScratchObservableBridge callbacks;
    private final CallbackViewModel properties = new CallbackViewModel();

    public static Builder newBuilder() {
        return new Builder();
    }

    // isHidden falls back to false when it was not set
    public void applyDefaults(Transaction2 transaction) {
        // Example: a builder that never called setIsHidden has no value here, so false is put;
        // after setIsHidden(true) the value is kept, while a builder call of setIsHidden(null) is
        // also replaced by false.
        NamedFieldKey isHiddenKey = NewsListProperties.isHidden;
        if (transaction.get(isHiddenKey) == null)
            transaction.put(isHiddenKey, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", Boolean.FALSE).build()));
    }

    /**
     * Writes straight into the store, outside any transaction; setArticles and setIsHidden use it
     * after the list is built.
     */
    public void setProperty(FieldKey key, Object value) {
        this.properties.set(key, value);
    }

    public void setArticles(List items) {
        this.setProperty(NewsListProperties.articles, items);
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

    public void setIsHidden(Boolean isHidden)
    {
        this.setProperty(NewsListProperties.isHidden, isHidden);
    }

    public List getArticles() {
        return (List) getProperty(NewsListProperties.articles) ;
    }

    public AdsHolder getSideAd() {
        return (AdsHolder) getProperty(NewsListProperties.sideAd) ;
    }

    /**
     * Can return null when setIsHidden(null) was called directly, since that path skips
     * applyDefaults.
     */
    public Boolean isHidden() {
        return (Boolean) getProperty(NewsListProperties.isHidden) ;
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

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof NewsListImpl))
            return false;
        NewsListImpl other = (NewsListImpl)o;
        return this.properties.equals(other.properties);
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

    /**
     * Creates the item and opens its transaction in the constructor; the setters only record
     * values until build().
     */
    public static class Builder {
        private final Transaction2 values;
        private final NewsListImpl item;

        Builder() {
            item = new NewsListImpl();
            values = item.newValues();
        }

        public Builder setArticles(List articles) {
            values.put(NewsListProperties.articles, articles);
            return this;
        }

        public Builder setSideAd(AdsHolder sideAd) {
            values.put(NewsListProperties.sideAd, sideAd);
            return this;
        }

        public Builder setIsHidden(Boolean isHidden) {
            values.put(NewsListProperties.isHidden, isHidden);
            return this;
        }

        /**
         * Defaults are put into the same transaction before apply(), so the list appears with
         * isHidden already filled.
         */
        public NewsListImpl build() {
            item.applyDefaults(values);
            values.apply();
            return item;
        }
    }

    /**
     * Package-private; outside code builds lists through newBuilder().
     */
    NewsListImpl() {
        callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public synchronized Transaction2 newValues() {
        return this.properties.beginTransaction();
    }
}
