/*
 * Base for the news screen's state: toolbar, close button, loading and more-data loading flags,
 * error view and news list, all kept in one CallbackViewModel keyed by NewsPropertyFields. Writes
 * go through ScreenBuilder, which fills a transaction from newValues() and applies it in build(),
 * so several fields change together. Getters cast what the store holds for each key. getEventLoop
 * exposes the store's event queue for subclasses to subscribe on.
 */
package app.list;

import androidx.databinding.Observable;

import scratch.binding.ScratchObservableBridge;
import app.indicator.ButtonViewModel;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import app.ui.cell.NavigationBarItem;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class AbstractNewsScreen implements NewsScreen {
    private final CallbackViewModel properties = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    /**
     * Collects screen fields into one transaction; each setter only records a value and returns
     * the builder for chaining, and nothing reaches the screen until build().
     */
    public static class ScreenBuilder {
        private final Transaction2 values;

        ScreenBuilder(Transaction2 transaction) {
            values = transaction;
        }

        /**
         * Applies the pending values; a builder whose build() is never called leaves the screen
         * unchanged.
         */
        public void build() {
            values.apply();
        }

        public ScreenBuilder setCloseButton(ButtonViewModel closeButton) {
            values.put(NewsPropertyFields.closeButton, closeButton);
            return this;
        }

        public ScreenBuilder setError(ErrorState2 error) {
            values.put(NewsPropertyFields.error, error);
            return this;
        }

        public ScreenBuilder setLoading(LoadingState loading) {
            values.put(NewsPropertyFields.loading, loading);
            return this;
        }

        public ScreenBuilder setMoreDataLoading(LoadingState dataLoading) {
            values.put(NewsPropertyFields.moreDataLoading, dataLoading);
            return this;
        }

        public ScreenBuilder setNewsList(NewsList newsList) {
            values.put(NewsPropertyFields.newsList, newsList);
            return this;
        }

        public ScreenBuilder setToolbar(NavigationBarItem toolbar) {
            values.put(NewsPropertyFields.toolbar, toolbar);
            return this;
        }
    }

    /**
     * Each call opens a fresh transaction on this screen, so values from one builder do not carry
     * into the next.
     */
    public ScreenBuilder toBuilder() {
        return new ScreenBuilder(newValues());
    }

    AbstractNewsScreen() {
        callbacks = new ScratchObservableBridge(this, getObservable());
    }

    /**
     * Subclasses pass this queue when subscribing to their data sources.
     */
    public SubscriptionGroup getEventLoop() {
        return properties.getEventQueue();
    }

    public final void retain() {
        this.properties.retain();
    }

    /**
     * Synchronized so that opening a transaction does not interleave with cancel(), which locks on
     * the same instance.
     */
    public synchronized Transaction2 newValues() {
        return this.properties.beginTransaction();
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

    public LoadingState getLoading() {
        return (LoadingState) getProperty(NewsPropertyFields.loading) ;
    }

    /**
     * Compares stored values only; hashCode delegates to the same store, so equal screens hash
     * alike.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AbstractNewsScreen))
            return false;
        AbstractNewsScreen other = (AbstractNewsScreen)o;
        return this.properties.equals(other.properties);
    }

    public ErrorState2 getError() {
        return (ErrorState2) getProperty(NewsPropertyFields.error) ;
    }

    public int hashCode() {
        return this.properties.hashCode();
    }

    public Object getProperty(FieldKey key) {
        return this.properties.get(key);
    }

    public final void release() {
        this.properties.release();
    }

    public NavigationBarItem getToolbar() {
        return (NavigationBarItem) getProperty(NewsPropertyFields.toolbar) ;
    }

    public LoadingState getMoreDataLoading() {
        return (LoadingState) getProperty(NewsPropertyFields.moreDataLoading) ;
    }

    public SCRATCHObservable getObservable() {
        return properties.observable();
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }

    public NewsList getNewsList() {
        return (NewsList) getProperty(NewsPropertyFields.newsList) ;
    }
}
