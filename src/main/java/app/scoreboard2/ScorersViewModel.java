package app.scoreboard2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

/**
 * Keeps a scorers panel in a CallbackViewModel, keyed by ScorersProperties: a title text plus
 * three nested ScorerViewModel entries. It exposes them through the TitledButtonsModel getters.
 * The nested builder stages the title and scorers in one transaction, adds the isHidden default
 * and applies it. Each button getter reads one of the three scorer keys. Property-change callbacks
 * go through a ScratchObservableBridge over the delegate's observable, and equality and hashing
 * defer to the delegate.
 */
public class ScorersViewModel implements TitledButtonsModel {
    /**
     * Holds every field value, including the nested scorer view models, which are stored by
     * reference under their keys.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Must follow delegate: initializers run in order, and observable() reads delegate.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, observable());

    ScorersViewModel() {
    }

    public static ScorersViewModel.ScorersViewModelBuilder builder() {
        return new ScorersViewModel.ScorersViewModelBuilder();
    }

    @Override
    public ScorerViewModel getPrimaryButton() { return (ScorerViewModel) getValue(ScorersProperties.thirdScorer); }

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
     * Each call opens a new transaction. Values put into it are committed by apply(), as build()
     * does.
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

        if (!(obj instanceof ScorersViewModel)) {
            return false;
        }

        ScorersViewModel scorersControl = (ScorersViewModel) obj;
        return delegate.equals(scorersControl.delegate);
    }

    @Override
    public TextModel getTitle() { return (TextModel) getValue(ScorersProperties.title); }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Writes isHidden only when the transaction lacks a value for it. The value is what
     * BooleanValueReader reads from a map whose "value" entry is false. The builder has no
     * isHidden setter, so this default is what built panels get.
     */
    public void applyDefaults(Transaction2 values) {
        if (values.get(ScorersProperties.isHidden) == null) {
            Map builderMap = MapBuilder.create()
                    .put("value", false)
                    .build();
            values.put(ScorersProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, builderMap));
        }
    }

    @Override
    public final void unbind(){
        delegate.release();
    }

    @Override
    public ScorerViewModel getSecondaryButton() {
        return (ScorerViewModel) getValue(ScorersProperties.firstScorer);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean getIsHidden() { return (Boolean) getValue(ScorersProperties.isHidden); }

    @Override
    public ScorerViewModel getTertiaryButton() {
        return (ScorerViewModel) getValue(ScorersProperties.secondScorer);
    }

    /**
     * values depends on model, so model is declared and created first.
     */
    public static class ScorersViewModelBuilder {
        private final ScorersViewModel model = new ScorersViewModel();
        private final Transaction2 values = model.newValues();

        ScorersViewModelBuilder() {
        }

        /**
         * The default is staged before apply(), so the title, the scorers and isHidden are
         * committed in one step.
         */
        public ScorersViewModel build() {
            model.applyDefaults(values);

            values.apply();
            return model;
        }

        /**
         * An unset scorer slot stays without a value, and its button getter then returns null.
         */
        public ScorersViewModelBuilder setFirstScorer(ScorerViewModel firstScorer) {
            values.put(ScorersProperties.firstScorer, firstScorer);
            return this;
        }

        public ScorersViewModel.ScorersViewModelBuilder setSecondScorer(ScorerViewModel secondScorer) {
            values.put(ScorersProperties.secondScorer, secondScorer);
            return this;
        }

        public ScorersViewModel.ScorersViewModelBuilder setThirdScorer(ScorerViewModel thirdScorer) {
            values.put(ScorersProperties.thirdScorer, thirdScorer);
            return this;
        }

        public ScorersViewModel.ScorersViewModelBuilder setTitle(TextModel title) {
            values.put(ScorersProperties.title, title);
            return this;
        }

    }
}
