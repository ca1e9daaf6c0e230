/*
 * Toggle view model that exposes a header, an item list and a hidden flag as ListedContent, with
 * values held in a CallbackViewModel under ToggleFields keys. Unlike the other items here, it can
 * change the hidden flag after build: setIsHidden writes straight to the view model through
 * setValue instead of a transaction. ToggleModelBuilder stages values in a transaction, and build
 * defaults isHidden and then applies. Binding callbacks pass through a ScratchObservableBridge,
 * and equality, hashing and lifecycle calls delegate to the view model.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class ToggleModel implements ListedContent {
    /**
     * Must stay declared above observers, because field initializers run in text order and the
     * bridge's initializer reads this field through getObservable.
     */
    private final CallbackViewModel viewModel = new CallbackViewModel();
    private ScratchObservableBridge observers = new ScratchObservableBridge(this, getObservable());

    ToggleModel() {
    }

    public static ToggleModelBuilder newBuilder() {
        return new ToggleModelBuilder();
    }

    public Object getValue(FieldKey fieldKey) { return viewModel.get(fieldKey); }

    @Override
    public Boolean getIsHidden() {
        return (Boolean)getValue(ToggleFields.isHidden);
    }

    /**
     * The header is the value stored under the thumb key and getItemList reads the track key; the
     * builder's setThumb and setTrack fill them.
     */
    @Override
    public GameSeldeZaHeaderModel getHeader() {
        return (GameSeldeZaHeaderModel)getValue(ToggleFields.thumb);
    }

    @Override
    public ItemList getItemList() {
        return (ItemList)getValue(ToggleFields.track);
    }

    public SCRATCHObservable getObservable() { return viewModel.observable(); }

    @Override
    public final void retain() {
        viewModel.retain();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observers.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return viewModel.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() { viewModel.cancel(); }

    /**
     * Writes one field through viewModel.set rather than a transaction; setIsHidden relies on it
     * to change the flag after build.
     */
    public void setValue(FieldKey fieldKey, Object fieldValue) {
        viewModel.set(fieldKey, fieldValue);
    }

    public synchronized Transaction2 createValues() { return viewModel.beginTransaction(); }

    public void setIsHidden(Boolean isHidden) {
        setValue(ToggleFields.isHidden, isHidden);
    }

    /**
     * Identity short-circuits first; otherwise both must be ToggleModel with equal view models,
     * matching hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleModel)) {
            return false;
        }
        ToggleModel peer = (ToggleModel)other;
        return viewModel.equals(peer.viewModel);
    }

    @Override
    public int hashCode() {
        return viewModel.hashCode();
    }

    /**
     * The check is on null, so a builder that calls setIsHidden(null) also ends up with the
     * default, while a non-null value the builder set is kept.
     */
    public void applyDefaults(Transaction2 values) {
        // isHidden defaults to false when not set
        if (values.get(ToggleFields.isHidden) == null) {
            values.put(ToggleFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", false).build()));
        }
    }

    @Override
    public final void release() {
        viewModel.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observers.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public static class ToggleModelBuilder {
        private final ToggleModel target = new ToggleModel();
        private final Transaction2 values = target.createValues();

        ToggleModelBuilder() {
        }

        /**
         * Defaults are staged into the pending transaction before apply, so an unset isHidden is
         * committed with the other values.
         */
        public ToggleModel build() {
            target.applyDefaults(values);
            values.apply();
            return target;
        }

        public ToggleModelBuilder setIsHidden(Boolean isHidden) {
            values.put(ToggleFields.isHidden, isHidden);
            return this;
        }

        public ToggleModelBuilder setThumb(GameSeldeZaHeaderModel thumb) {
            values.put(ToggleFields.thumb, thumb);
            return this;
        }

        public ToggleModelBuilder setTrack(ItemList track) {
            values.put(ToggleFields.track, track);
            return this;
        }
    }
}
