/*
 * Keeps a scorer view model's values in a CallbackViewModel, keyed by the ScorerProperties keys,
 * and exposes them through typed getters. It is created only through the nested builder. The
 * builder stages the icon, player, percentage and optionally isHidden in one transaction on the
 * new model, adds the isHidden default when it is absent, and applies the lot. Change callbacks
 * reach Android data binding through a ScratchObservableBridge built on the delegate's observable.
 * Equality and hashing both come from the delegate.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.ui.scoring.SelectableRow;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

public class ScorerViewModelImpl implements ScorerViewModel {
    /**
     * Stores every field. Getters, transactions, observation and equality all read from it.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Declared after delegate on purpose. observable() reads delegate, and field initializers run
     * in source order.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, observable());

    ScorerViewModelImpl() {
    }

    public static ScorerViewModelImpl.ScorerViewModelImplBuilder builder() {
        return new ScorerViewModelImpl.ScorerViewModelImplBuilder();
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
     * Opens a new transaction on each call. The builder stages values in it and commits them with
     * apply().
     */
    public synchronized Transaction2 newValues() {
        return delegate.beginTransaction();
    }

    @Override
    public TextModel getPercentage() { return (TextModel) getValue(ScorerProperties.percentage); }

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

        if (!(obj instanceof ScorerViewModelImpl)) {
            return false;
        }

        ScorerViewModelImpl scorerControl = (ScorerViewModelImpl) obj;
        return delegate.equals(scorerControl.delegate);
    }

    @Override
    public ImageSource	getIcon() { return (ImageSource) getValue(ScorerProperties.icon); }

    /**
     * Returns the stored player row as-is. The cast fails only if something other than a
     * SelectableRow was stored under this key.
     */
    @Override
    public SelectableRow getPlayer() { return (SelectableRow)getValue(ScorerProperties.player);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Writes a default only when the transaction has no isHidden value, so a value set through the
     * builder wins. For example, builder().setIsHidden(true).build() keeps true, while omitting
     * setIsHidden stores what BooleanValueReader reads from a map whose "value" entry is false.
     */
    public void applyDefaults(Transaction2 values) {
        if (values.get(ScorerProperties.isHidden) == null) {
            Map builderMap = MapBuilder.create()
                    .put("value", false)
                    .build();
            values.put(ScorerProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, builderMap));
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
    public Boolean getIsHidden() { return (Boolean) getValue(ScorerProperties.isHidden); }

    /**
     * model must be initialized before values, since values is a transaction opened on it.
     */
    public static class ScorerViewModelImplBuilder {
        private final ScorerViewModelImpl model = new ScorerViewModelImpl();
        private final Transaction2 values = model.newValues();

        ScorerViewModelImplBuilder() {
        }

        /**
         * applyDefaults checks the caller's staged isHidden first, then apply() commits the
         * defaults and the staged values together.
         */
        public ScorerViewModelImpl build() {
            model.applyDefaults(values);

            values.apply();
            return model;
        }

        public ScorerViewModelImpl.ScorerViewModelImplBuilder setIcon(ImageSource icon) {
            values.put(ScorerProperties.icon, icon);

            return this;
        }

        /**
         * Of the builders here, only this one lets the caller stage isHidden. applyDefaults sees
         * whatever is staged here when build() runs.
         */
        public ScorerViewModelImpl.ScorerViewModelImplBuilder setIsHidden(
                Boolean isHidden) {
            this.values.put(ScorerProperties.isHidden, isHidden);
            return this;
        }

        public ScorerViewModelImpl.ScorerViewModelImplBuilder setPercentage(TextModel percentage) {
            values.put(ScorerProperties.percentage, percentage);

            return this;
        }

        public ScorerViewModelImpl.ScorerViewModelImplBuilder setPlayer(SelectableRow player) {
            values.put(ScorerProperties.player, player);

            return this;
        }
    }
}
