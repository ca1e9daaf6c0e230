/*
 * Keeps a section's title, values list and hidden flag in a CallbackViewModel under the
 * SectionProperties keys. The builder stages setter values in one transaction opened on a new
 * instance. build() adds the hidden default, applies that transaction and returns the instance.
 * Getters read by key and cast; change callbacks go through a ScratchObservableBridge over the
 * state's observable, and equals and hashCode use the state alone.
 */
package app.roster2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class SectionImpl implements Section {
    private ScratchObservableBridge observers;
    private final CallbackViewModel state = new CallbackViewModel();

    SectionImpl() {
        // state is set by its field initializer before this body runs, so its observable is ready
        // for the bridge.
        this.observers = new ScratchObservableBridge(this, getObservable());
    }

    public static class SectionBuilder {
        private final SectionImpl section = new SectionImpl();

        /**
         * Relies on section being initialized first, since field initializers run top to bottom.
         */
        private final Transaction2 pending = section.getPendingValues();

        SectionBuilder() {
        }

        public SectionImpl build() {
            // The builder has no isHidden setter, so this call is where the builder's instance
            // gets that field filled in; it must precede apply() to be committed with the rest.
            section.setDefaults(pending);

            pending.apply();

            return section;
        }

        public SectionImpl.SectionBuilder setTitle(TextModel title) {
            pending.put(SectionProperties.title, title);

            return this;
        }

        public SectionImpl.SectionBuilder setValues(List values) {
            pending.put(SectionProperties.values, values);

            return this;
        }
    }

    public static SectionImpl.SectionBuilder builder() {
        return new SectionImpl.SectionBuilder();
    }

    public Object getProperty(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void dispose() {
        state.retain();
    }

    /**
     * Each call begins a transaction on state; it is synchronized on this instance together with
     * cancel().
     */
    public synchronized Transaction2 getPendingValues() {
        return state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable getPropertyObservable(FieldKey key) {
        return state.observe(key);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object that) {
        if (this == that)
            return true;

        if (!(that instanceof SectionImpl))
            return false;

        SectionImpl thatSection = (SectionImpl) that;

        // Compares state alone, the same value hashCode hashes, so equals and hashCode agree.
        return state.equals(thatSection.state);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(SectionProperties.title);
    }

    @Override
    public List getValues() {
        return (List) getProperty(SectionProperties.values);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // Sets isHidden to false when the builder left it unset.
    public void setDefaults(Transaction2 pending) {
        NamedFieldKey isHidden = SectionProperties.isHidden;
        // A non-null isHidden already staged in pending is kept; only a null result gets what
        // BooleanValueReader.readBoolean reads from a one-entry map with "value" set to
        // Boolean.FALSE.
        if(pending.get(isHidden) == null) pending.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", Boolean.FALSE).build()));
    }

    @Override
    public final void initialize() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(SectionProperties.isHidden);
    }

}
