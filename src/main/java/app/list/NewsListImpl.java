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

/**
 * List model with both direct setters and a Builder. The setters write straight to properties,
 * while the Builder stages values in one transaction.
 */
public class NewsListImpl implements NewsList {
    private ScratchObservableBridge callbacks;
    private final CallbackViewModel properties = new CallbackViewModel();

    public static Builder newBuilder() {
        return new Builder();
    }

    // isHidden falls back to false when it was not set
    public void applyDefaults(Transaction2 paramTransaction2) {
        // Runs only from build(), before apply(). A value set through Builder.setIsHidden, whether
        // true or false, is not null and is kept.
        NamedFieldKey isHiddenKey = NewsListProperties.isHidden;
        if (paramTransaction2.get(isHiddenKey) == null)
            paramTransaction2.put(isHiddenKey, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", Boolean.FALSE).build()));
    }

    public void setProperty(FieldKey paramFieldKey, Object paramObject) {
        this.properties.set(paramFieldKey, paramObject);
    }

    /**
     * Replaces the whole list, so callers pass the full content each time, as
     * NewsPresenter.showNewsList does.
     */
    public void setArticles(List items) {
        this.setProperty(NewsListProperties.articles, items);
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

    public Boolean isHidden() {
        return (Boolean) getProperty(NewsListProperties.isHidden) ;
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
     * Equality and hashCode follow the property values only.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof NewsListImpl))
            return false;
        NewsListImpl localNewsListImpl = (NewsListImpl)paramObject;
        return this.properties.equals(localNewsListImpl.properties);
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
         * Defaults must be put before apply() so that isHidden is published with the other staged
         * fields.
         */
        public NewsListImpl build() {
            item.applyDefaults(values);
            values.apply();
            return item;
        }
    }

    /**
     * properties is already initialized when this body runs, which the bridge's getObservable()
     * call needs.
     */
    NewsListImpl() {
        callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public synchronized Transaction2 newValues() {
        return this.properties.beginTransaction();
    }
}
