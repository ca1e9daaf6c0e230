/*
 * Concrete selectable row whose properties all live in a CallbackViewModel delegate and are read
 * by SelectableRowProperties key with a cast. Values reach the delegate in two ways. Builder
 * gathers them in one Transaction2 and commits it in build, while the setters used after
 * construction write each key directly through setValue. A ScratchObservableBridge over the
 * delegate's change stream serves data-binding callbacks, retain and release attach and detach the
 * delegate, and equality and hashing follow the delegate.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import color.Color2;
import scratch.binding.ScratchObservableBridge;

public class SelectableRowModel implements SelectableRow {

    /**
     * Declared first because initializers run in order, and the callbacks bridge calls
     * getPropertyChanges, which reads this field.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();

    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getPropertyChanges());

    SelectableRowModel() {
    }

    /**
     * Each call makes a fresh model, and that builder and its transaction belong to that one
     * model.
     */
    public static SelectableRowModel.Builder newBuilder() {

        return new SelectableRowModel.Builder();
    }

    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getPropertyChanges() {
        return delegate.propertyChanges();
    }

    @Override
    public boolean isSelected() {
        // Unboxes the stored Boolean, so if isSelected holds null this throws
        // NullPointerException.
        return (Boolean) getValue(SelectableRowProperties.isSelected);
    }

    @Override
    public final void retain() {
        delegate.attach();
    }

    public void setEnabled(boolean enabled) {
        setValue(SelectableRowProperties.isEnabled, enabled);
    }

    @Override
    public Color2 getHighlightedColor() {
        return (Color2) getValue(SelectableRowProperties.highlightedColor);
    }

    @Override
    public Action getTapAction() {
        return (Action) getValue(SelectableRowProperties.tapAction);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    /**
     * Synchronized on the model, like createValues, so cancelling and opening a transaction do not
     * interleave.
     */
    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public ImageSource getSpecialIcon() {
        return (ImageSource) getValue(SelectableRowProperties.specialIcon);
    }

    /**
     * Two distinct models are equal whenever their delegates are; hashCode uses the same delegate
     * to keep the contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectableRowModel)) {
            return false;
        }
        SelectableRowModel other = (SelectableRowModel) o;
        return delegate.equals(other.delegate);
    }

    /**
     * The boolean is autoboxed before reaching setValue, so this route never stores null for
     * isSelected.
     */
    public void setSelected(boolean selected) {
        setValue(SelectableRowProperties.isSelected, selected);
    }

    public void setStrokeColor(Color2 strokeColor) {
        setValue(SelectableRowProperties.strokeColor, strokeColor);
    }

    public void setHighlightedColor(Color2 highlightedColor) {
        setValue(SelectableRowProperties.highlightedColor, highlightedColor);
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource) getValue(SelectableRowProperties.image);
    }

    @Override
    public TextModel getName() {
        return (TextModel) getValue(SelectableRowProperties.name);
    }

    @Override
    public TextModel getNumber() {
        return (TextModel) getValue(SelectableRowProperties.number);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public boolean isEnabled() {
        // Same unboxing rule as isSelected: a null under isEnabled throws NullPointerException.
        return (Boolean) getValue(SelectableRowProperties.isEnabled);
    }

    // Called with the pending values right before they are applied.
    public void applyValues(Transaction2 values) {

    }

    @Override
    public final void release() {
        delegate.detach();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Color2 getStrokeColor() {
        return (Color2) getValue(SelectableRowProperties.strokeColor);
    }

    /**
     * Writes straight to the delegate, outside any transaction. setEnabled, setSelected,
     * setStrokeColor and setHighlightedColor all go through here.
     */
    public void setValue(FieldKey key, Object value) {
        delegate.set(key, value);
    }

    /**
     * Each call opens a new transaction on the delegate, and puts into it stay pending until its
     * apply is called.
     */
    public synchronized Transaction2 createValues() {
        return delegate.newTransaction();
    }

    /**
     * Fields initialize in declaration order, so the model exists before values asks it for a
     * transaction; setters only queue values and return this.
     */
    public static class Builder {

        private final SelectableRowModel model = new SelectableRowModel();

        private final Transaction2 values = model.createValues();

        Builder() {
        }

        /**
         * applyValues runs first, so it sees the pending values before apply commits them; the
         * model returned is the instance created with the builder.
         */
        public SelectableRowModel build() {

            model.applyValues(values);
            values.apply();
            return model;
        }

        public SelectableRowModel.Builder setHighlightedColor(Color2 highlightedColor) {

            values.put(SelectableRowProperties.highlightedColor, highlightedColor);
            return this;
        }

        public SelectableRowModel.Builder setImage(ImageSource image) {

            values.put(SelectableRowProperties.image, image);
            return this;
        }

        public SelectableRowModel.Builder setEnabled(boolean enabled) {

                values.put(SelectableRowProperties.isEnabled, enabled);
                return this;
        }

        /**
         * This model has no typed getter for isPlayer, so the value is read back through getValue.
         */
        public SelectableRowModel.Builder setPlayer(boolean player) {

                values.put(SelectableRowProperties.isPlayer, player);
                return this;
        }

        public SelectableRowModel.Builder setSelected(boolean selected) {

                values.put(SelectableRowProperties.isSelected, selected);
                return this;
        }

        public SelectableRowModel.Builder setName(TextModel name) {

            values.put(SelectableRowProperties.name, name);
            return this;
        }

        public SelectableRowModel.Builder setNumber(TextModel number) {

            values.put(SelectableRowProperties.number, number);
            return this;
        }

        public SelectableRowModel.Builder setSpecialIcon(ImageSource specialIcon) {

            values.put(SelectableRowProperties.specialIcon, specialIcon);
            return this;
        }

        public SelectableRowModel.Builder setStrokeColor(Color2 strokeColor) {

            values.put(SelectableRowProperties.strokeColor, strokeColor);
            return this;
        }

        public SelectableRowModel.Builder setTapAction(Action tapAction) {

            values.put(SelectableRowProperties.tapAction, tapAction);
            return this;
        }
    }
}
