/*
 * Holds article screen state in a CallbackViewModel keyed by ArticleDetailsProperties, with typed
 * getters that cast stored values and a ScratchObservableBridge that relays Android data-binding
 * callbacks. Unlike ArticleModel, builder() is an instance method: each call opens a fresh
 * transaction on this existing model. The returned Builder's build() applies that transaction and
 * returns nothing. The state also exposes its event queue through getEvents.
 */
package app.article;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import ads.AdsHolder;
import scratch.binding.ScratchObservableBridge;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.indicator.ButtonViewModel;
import app.ui.cell.NavigationBarItem;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

/**
 * Abstract: the ArticleScreen setters are left to subclasses. Field keys come from ArticleDetailsProperties.
 */
public abstract class ArticleScreenModel implements ArticleScreen {

    private final CallbackViewModel state = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    /**
     * The state field is initialized before this body runs, so the bridge can take the state's
     * observable here.
     */
    ArticleScreenModel() {
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    /**
     * Calling this twice opens two separate transactions on the same state, each committed by its
     * own build().
     */
    public Builder builder() {
        return new Builder(createValues());
    }

    /**
     * Exposes the state's event queue as a SubscriptionGroup.
     */
    public SubscriptionGroup getEvents() {
        return state.getEventQueue();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Synchronized like cancel, so opening a transaction and cancelling cannot overlap on the same
     * model.
     */
    public synchronized Transaction2 createValues() {
        return this.state.beginTransaction();
    }

    @Override
    public AdsHolder getSideAd() {
        // Each getter casts the raw stored value, so a value of another class fails here with
        // ClassCastException.
        return (AdsHolder) getProperty(ArticleDetailsProperties.sideAd);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public LoadingState getLoading() {
        return (LoadingState) getProperty(ArticleDetailsProperties.loading);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleScreenModel)) {
            return false;
        }
        ArticleScreenModel another = (ArticleScreenModel) obj;

        // Equality looks only at state, and any ArticleScreenModel subclass passes the instanceof
        // check, so instances of different subclasses with matching state compare equal.
        return this.state.equals(another.state);
    }

    @Override
    public Article getContainer() {
        return (Article) getProperty(ArticleDetailsProperties.container);
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2) getProperty(ArticleDetailsProperties.error);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Untyped read shared by every getter in this class.
     */
    public Object getProperty(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public NavigationBarItem getToolbar() {
        return (NavigationBarItem) getProperty(ArticleDetailsProperties.toolbar);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Holds no model of its own; it writes into whichever transaction it was given, normally one
     * from builder().
     */
    public static class Builder {
        private final Transaction2 values;

        Builder(Transaction2 values) {
            this.values = values;
        }


        /**
         * Commits every put into the model's state; it returns void, so callers keep their own
         * reference to the model.
         */
        public void build() {
            values.apply();
        }

        public Builder setBackButton(ButtonViewModel arg) {
            values.put(ArticleDetailsProperties.backButton, arg);
            return this;
        }

        public Builder setContainer(Article arg) {
            values.put(ArticleDetailsProperties.container, arg);
            return this;
        }

        public Builder setError(ErrorState2 arg) {
            values.put(ArticleDetailsProperties.error, arg);
            return this;
        }

        public Builder setLoading(LoadingState arg) {
            values.put(ArticleDetailsProperties.loading, arg);
            return this;
        }

        public Builder setSideAd(AdsHolder arg) {
            values.put(ArticleDetailsProperties.sideAd, arg);
            return this;
        }

        public Builder setToolbar(NavigationBarItem arg) {
            values.put(ArticleDetailsProperties.toolbar, arg);
            return this;
        }
    }
}
