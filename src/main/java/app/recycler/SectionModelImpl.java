/*
 * Keeps a section's cell list and its highlight and divider flags in a CallbackViewModel keyed by
 * SectionProperties, with a ScratchObservableBridge passing its change events to data-binding
 * callbacks. Values reach the store in two ways. Builder puts them into a transaction that build()
 * commits once applyDefaults has filled in a missing highlight flag. setHighlighted and
 * setProperty write to the store directly. dividerHidden can be set through the builder but has no
 * getter here, so it is read only through getProperty.
 */
package app.recycler;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import java.util.List;

import annotations.BooleanValueReader;
import util.MapBuilder;

public class SectionModelImpl implements SectionModel {
    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Placed after state because field initializers run top to bottom and getObservable() needs
     * state already built.
     */
    private ScratchObservableBridge propertyChangeRegistry = new ScratchObservableBridge(this, getObservable());

    SectionModelImpl() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getProperty(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    @Override
    public List getCells() {
        return (List) getProperty(SectionProperties.cells);
    }

    /**
     * Writes straight to the store through setProperty, not through a transaction from newValues.
     */
    public void setHighlighted(Boolean highlighted) {
        setProperty(SectionProperties.isHighlighted, highlighted);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(propertyChangedCallback);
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
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SectionModelImpl)) return false;
        final SectionModelImpl other = (SectionModelImpl) obj;
        return state.equals(other.state);
    }

    /**
     * Accepts any FieldKey, not only SectionProperties keys, and writes it outside any
     * transaction.
     */
    public void setProperty(FieldKey fieldKey, Object value) {
        state.set(fieldKey, value);
    }

    @Override
    public Boolean isHighlighted() {
        return (Boolean) getProperty(SectionProperties.isHighlighted);
    }

    public synchronized Transaction2 newValues() {
        return state.beginTransaction();
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // Defaults isHighlighted to false when it was not set.
    public void applyDefaults(Transaction2 values) {
        // Checks only the pending builder transaction. A missing or null entry gets the default,
        // while a non-null value, e.g. true from withHighlighted, is kept.
        if (values.get(SectionProperties.isHighlighted) == null)
            values.put(SectionProperties.isHighlighted, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create()
                    .put("value", false)
                    .build()));
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(propertyChangedCallback);
    }

    public static class Builder {
        private final SectionModelImpl model = new SectionModelImpl();
        private final Transaction2 values = model.newValues();

        Builder() {
        }

        /**
         * applyDefaults runs before apply(), so the highlight default is committed together with
         * the cells and divider flag.
         */
        public SectionModelImpl build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public Builder withCells(List cells) {
            values.put(SectionProperties.cells, cells);
            return this;
        }

        /**
         * Puts a value under dividerHidden, a key that this class offers no typed getter for.
         */
        public Builder dividerHidden(Boolean dividerHidden) {
            values.put(SectionProperties.dividerHidden, dividerHidden);
            return this;
        }

        public Builder withHighlighted(Boolean highlighted) {
            values.put(SectionProperties.isHighlighted, highlighted);
            return this;
        }
    }
}
