/*
 * Holds a progression bar's state in one CallbackViewModel keyed by ProgressionFields. Typed
 * getters and setters cast and forward single fields, and a nested builder collects several fields
 * on one Transaction2 until apply(). A ScratchObservableBridge built from the store's observable
 * relays changes to androidx data-binding callbacks. Lifecycle calls, observation, equality and
 * hashing delegate to the same store.
 */
package app.model.quiz;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class ProgressionViewModel implements ProgressionView {
    private final CallbackViewModel store = new CallbackViewModel();

    /**
     * Obtained through edit(). Each with-method puts one value on the wrapped transaction and
     * returns the builder for chaining, and apply() delegates to the transaction.
     */
    public static class ProgressionViewBuilder {
        private final Transaction2 editor;

        ProgressionViewBuilder(Transaction2 editor) {
            this.editor = editor;
        }

        public void apply() {
            editor.apply();
        }

        
        public ProgressionViewBuilder withIsHidden(Boolean isHidden) {
           editor.put(ProgressionFields.isHidden, isHidden);
           return this;
        }

        public ProgressionViewBuilder withLabel(TextModel label) {
           editor.put(ProgressionFields.label, label);
           return this;
        }

        public ProgressionViewBuilder withLoading(LoadingState loading) {
           editor.put(ProgressionFields.loading, loading);
           return this;
        }

        /**
         * Takes a primitive double, so an int or float argument arrives as a double.
         */
        public ProgressionViewBuilder withProgressionValue(double progressionValue) {
           editor.put(ProgressionFields.progressionValue, progressionValue);
           return this;
        }

        public ProgressionViewBuilder withTier(ChallengeTier tier) {
           editor.put(ProgressionFields.tier, tier);
           return this;
        }

    }
    

    private ScratchObservableBridge propertyCallbacks;

    ProgressionViewModel() {
        // Relies on the store field initialiser, which Java runs before the constructor body.
        propertyCallbacks = new ScratchObservableBridge(this, createObservable());
    }

    @Override
    public final void retain() {
        store.retain();
    }

    @Override
    public final void release() {
        store.release();
    }

    @Override
    public void addOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        propertyCallbacks.addOnPropertyChangedCallback(callback);
    }
    @Override
    public void removeOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        propertyCallbacks.removeOnPropertyChangedCallback(callback);
    }

    public Object getProperty(FieldKey key) {
        return store.get(key);
    }

    public void setProperty(FieldKey key, Object value) {
        store.set(key, value);
    }

    
    @Override
    public Boolean getIsHidden() {
        return (Boolean)getProperty(ProgressionFields.isHidden);
    }
    public void setIsHidden(Boolean isHidden) {
        setProperty(ProgressionFields.isHidden, isHidden);
    }
    @Override
    public TextModel getLabel() {
        return (TextModel)getProperty(ProgressionFields.label);
    }
    public void setLabel(TextModel label) {
        setProperty(ProgressionFields.label, label);
    }
    public void setLoading(LoadingState loading) {
        setProperty(ProgressionFields.loading, loading);
    }
    @Override
    public double getProgressionValue() {
        // Casts and then unboxes, so a null from the store would throw NullPointerException here.
        // ProgressionPresenter sets 0 at construction before any read.
        return (Double)getProperty(ProgressionFields.progressionValue);
    }
    public void setProgressionValue(double progressionValue) {
        setProperty(ProgressionFields.progressionValue, progressionValue);
    }
    @Override
    public ChallengeTier getTier() {
        return (ChallengeTier)getProperty(ProgressionFields.tier);
    }
    public void setTier(ChallengeTier tier) {
        setProperty(ProgressionFields.tier, tier);
    }
    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return store.observe(key);
    }


    /**
     * cancel and createEditor share this instance's lock, so they never overlap on one model. The
     * field getters and setters take no lock.
     */
    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    public synchronized Transaction2 createEditor() {
        return store.beginTransaction();
    }

    public SCRATCHObservable createObservable() {
        return store.observable();
    }


    /**
     * Opens a new transaction on each call. Example:
     * edit().withTier(ChallengeTier.GOLD).withIsHidden(false).apply().
     */
    public ProgressionViewBuilder edit() {
        return new ProgressionViewBuilder(createEditor());
    }


    @Override
    public int hashCode() {
        return store.hashCode();
    }

    /**
     * Because of instanceof, any ProgressionViewModel subclass compares equal when its store is
     * equal. hashCode is the store's, so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ProgressionViewModel))
            return false;
        ProgressionViewModel o = (ProgressionViewModel) obj;
        return store.equals(o.store);
    }
}
