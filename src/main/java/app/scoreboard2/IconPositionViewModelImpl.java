/*
 * Keeps an icon-position view model's values in a CallbackViewModel, keyed by the
 * IconPositionProperties keys, and exposes them through typed getters. Instances are created only
 * through the nested builder. The builder opens a transaction on the new model, stages the
 * caller's values in it, adds the isHidden default and applies everything in one step. Change
 * notification runs from the delegate's observable through a ScratchObservableBridge to Android
 * data-binding callbacks. Equality, hashing, disposal and cancellation all forward to the same
 * delegate.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import app.button.ImageSource;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import color.Color2;

import java.util.Map;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

public class IconPositionViewModelImpl implements IconPositionViewModel {
    /**
     * The one store for every field value. Getters, transactions, observation and equality all go
     * through it.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * This field must stay declared after delegate. Field initializers run in source order, and
     * observable() reads delegate, which would still be null here if the two were swapped.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, observable());

    IconPositionViewModelImpl() {
    }

    public static IconPositionViewModelImpl.IconPositionViewModelImplBuilder builder() {
        return new IconPositionViewModelImpl.IconPositionViewModelImplBuilder();
    }

    public Object getValue(FieldKey fieldKey)  {
        return delegate.get(fieldKey);
    }

    public SCRATCHObservable observable()  {
        return delegate.observable();
    }

    @Override
    public final void dispose(){
        delegate.retain();
    }

    /**
     * Each call opens a new transaction on the delegate. The builder stages values in it and then
     * calls apply() to commit them.
     */
    public synchronized Transaction2 newValues() {
        return delegate.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey fieldKey) {
        return delegate.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof IconPositionViewModelImpl)) {
            return false;
        }

        IconPositionViewModelImpl iconPositionControl = (IconPositionViewModelImpl) obj;
        return delegate.equals(iconPositionControl.delegate);
    }

    @Override
    public ImageSource	getIcon() { return (ImageSource) getValue(IconPositionProperties.icon); }

    /**
     * The cast unboxes an Integer, so this throws NullPointerException if position was never set.
     * build() supplies no default for it.
     */
    @Override
    public int getPosition() { return (int)getValue(IconPositionProperties.position); }

    @Override
    public Color2 getBackgroundColor() { return (Color2) getValue(IconPositionProperties.backgroundColor); }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Fills isHidden only when the transaction has no value for it. The stored default is whatever
     * BooleanValueReader reads from a map whose "value" entry is false. The builder has no
     * isHidden setter, so through the builder this default is the only value isHidden gets.
     */
    public void applyDefaults(Transaction2 values) {
        if (values.get(IconPositionProperties.isHidden) == null) {
            Map builderMap = MapBuilder.create()
                    .put("value", false)
                    .build();
            values.put(IconPositionProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, builderMap));
        }
    }

    @Override
    public final void unbind(){
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean getIsHidden() { return (Boolean) getValue(IconPositionProperties.isHidden); }

    @Override
    public Color2 getIconColor() { return (Color2) getValue(IconPositionProperties.iconColor); }

    /**
     * Field order matters here: model must exist before values opens a transaction on it.
     */
    public static class IconPositionViewModelImplBuilder {
        private final IconPositionViewModelImpl model = new IconPositionViewModelImpl();
        private final Transaction2 values = model.newValues();

        IconPositionViewModelImplBuilder() {
        }


        public IconPositionViewModelImpl.IconPositionViewModelImplBuilder setBackgroundColor(
                Color2 backgroundColor) {
            values.put(IconPositionProperties.backgroundColor, backgroundColor);

            return this;
        }

        /**
         * Defaults go into the same transaction before apply(), so the caller's fields and
         * isHidden are committed together.
         */
        public IconPositionViewModelImpl build() {
            model.applyDefaults(values);

            values.apply();
            return model;
        }

        public IconPositionViewModelImpl.IconPositionViewModelImplBuilder setIcon(ImageSource icon) {
            values.put(IconPositionProperties.icon, icon);

            return this;
        }


        public IconPositionViewModelImpl.IconPositionViewModelImplBuilder setIconColor(Color2 iconColor) {
            values.put(IconPositionProperties.iconColor, iconColor);

            return this;
        }

        public IconPositionViewModelImpl.IconPositionViewModelImplBuilder setPosition(int position) {
            values.put(IconPositionProperties.position, position);

            return this;
        }
    }
}
