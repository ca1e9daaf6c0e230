/*
 * Holds a list of pages and a hidden flag in a CallbackViewModel under PagesProperties keys.
 * Builder opens a transaction on a new model, stages the pages, fills in defaults and commits with
 * apply; later changes through setPages or setValue write to the state directly. Binding callbacks
 * go through a ScratchObservableBridge over the state's observable, and equality, hash, retain,
 * release and cancel delegate to the state.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import util.MapBuilder;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

import java.util.List;
import java.util.Map;

public class PagesModel implements PagesHolder {

    private final CallbackViewModel state;
    private ScratchObservableBridge callbacks;

    /**
     * state is assigned before the bridge because observable() reads it; swapping these two lines
     * would throw NullPointerException.
     */
    PagesModel() {
        state = new CallbackViewModel();
        callbacks = new ScratchObservableBridge(this, observable());
    }

    /**
     * Fills isHidden only when the transaction holds no value for it, so an explicitly staged true
     * or false is kept. The default is read by BooleanValueReader from a map whose "value" entry
     * is false.
     */
    public void applyDefaults(final Transaction2 values) {
        if(values.get(PagesProperties.isHidden) == null) {
            Map map = MapBuilder.builder()
                    .put("value", false)
                    .build();
            BooleanValueReader reader = new BooleanValueReader();
            values.put(PagesProperties.isHidden, reader.readBoolean(Boolean.class, map));
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Not reusable: it keeps one model and one transaction, and build returns that same model on
     * every call.
     */
    public static class Builder {
        private final PagesModel model;
        private final Transaction2 values;

        Builder() {
            model = new PagesModel();
            values = model.getValues();
        }

        public Builder setPages(List pages) {
            values.put(PagesProperties.pages, pages);
            return this;
        }

        /**
         * Defaults are filled in before apply, so they are committed in the same transaction as
         * the staged pages.
         */
        public PagesModel build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

    }

    public Object getValue(FieldKey field) {
        return state.get(field);
    }

    public SCRATCHObservable observable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Writes to the state at once, outside any transaction.
     */
    public void setPages(List pages) {
        setValue(PagesProperties.pages, pages);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    /**
     * Equal when the states are equal; subclasses of PagesModel with equal states match as well.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PagesModel)) {
            return false;
        }
        return state.equals(((PagesModel) object).state);
    }

    public void setValue(FieldKey field, Object value) {
        state.set(field, value);
    }

    /**
     * Synchronized like cancel, so beginning a transaction and cancelling never run at the same
     * time on one model.
     */
    public synchronized Transaction2 getValues() {
        return state.beginTransaction();
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public List getPages() {
        return (List) getValue(PagesProperties.pages);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(PagesProperties.isHidden);
    }

}
