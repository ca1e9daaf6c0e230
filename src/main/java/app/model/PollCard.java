/*
 * Holds a poll card's fields in a CallbackViewModel keyed by PollCardProperties keys, and exposes
 * typed getters that cast whatever the store returns. Android data-binding callbacks go through a
 * bridge over the store's observable. Cards are made through Builder, which opens one transaction
 * on a fresh card, collects values, fills a default for isHidden and applies the transaction.
 * Later changes go either straight to the store through setProperty or into a transaction from
 * newValues. Equality and hash code come only from the store, and retain, release and cancel pass
 * straight to it.
 */
package app.model;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import bindable.BindableModel;

import scratch.binding.ScratchObservableBridge;

import app.button.ImageSource;
import app.button.LoadingState;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.model.state.TextModel;

import util.MapBuilder;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import java.util.List;
import java.util.Map;

public class PollCard implements ChoiceQuestionItem {
    /**
     * Declared before observable so it is already assigned when observable's initializer calls
     * getObservable; with the two fields swapped, that initializer would call observable() on a
     * null store.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * Bridges the store's observable to the data-binding add and remove callback methods below,
     * with this card as the source.
     */
    private ScratchObservableBridge observable = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside this package obtains cards through builder().
     */
    PollCard() {
    }

    public static PollCard.Builder builder() {
        return new PollCard.Builder();
    }

    public Object getProperty(FieldKey key) {
        return store.get(key);
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    public final void retain() {
        store.retain();
    }

    public void setChoices(List choices) {
        setProperty(PollCardProperties.choices, choices);
    }

    /**
     * Served from the timeRemainingAnimationState key, the same value that
     * setTimeRemainingAnimationState and withTimeRemainingAnimationState write.
     */
    @Override
    public AnimationStateHolder getChoiceState() {
        return (AnimationStateHolder) getProperty(PollCardProperties.timeRemainingAnimationState);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey key) {
        return store.observe(key);
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollCard)) {
            return false;
        }
        // Two cards are equal when their stores are equal, whatever the card objects themselves;
        // hashCode delegates the same way so the two stay consistent.
        PollCard other = (PollCard) obj;
        return store.equals(other.store);
    }

    public void setTimeRemainingAnimationState(AnimationStateHolder timeRemainingAnimationState) {
        setProperty(PollCardProperties.timeRemainingAnimationState, timeRemainingAnimationState);
    }

    /**
     * Served from the timeRemainingLoading key, which the builder's withTimeRemainingLoading
     * fills.
     */
    @Override
    public LoadingState getNextButton() {
        return (LoadingState) getProperty(PollCardProperties.timeRemainingLoading);
    }


    /**
     * Writes one value directly to the store, outside any transaction and without applying
     * defaults.
     */
    public void setProperty(FieldKey key, Object value) {
        store.set(key, value);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(PollCardProperties.title);
    }


    @Override
    public int hashCode() {
        return store.hashCode();
    }

    // Defaults isHidden to false when no value was given
    public void applyDefaults(Transaction2 values) {

        NamedFieldKey p = PollCardProperties.isHidden;
        // Only a null lookup counts as missing, so a value already placed in the transaction is
        // kept.
        if (values.get(p) == null) {
             // The default is read out of a one-entry map under the key "value" rather than
             // written as a literal Boolean.
             Map defaults = MapBuilder.create().put("value", false).build();
            values.put(p, new BooleanValueReader().readBoolean(Boolean.class, defaults));
        }

    }

    @Override
    public ImageSource getImage() {
        return (ImageSource) getProperty(PollCardProperties.categoryIcon);
    }

    @Override
    public final void release() {
        store.release();
    }

    /**
     * Served from the timeRemaining key, filled by withTimeRemaining.
     */
    @Override
    public BindableModel getSelection() {
        return (BindableModel) getProperty(PollCardProperties.timeRemaining);
    }

    /**
     * Synchronized on the card, the same lock cancel takes, so opening a transaction and
     * cancelling cannot run at once on one card.
     */
    public synchronized Transaction2 newValues() {
        return store.beginTransaction();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observable.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean getIsHidden() {
        return (Boolean) getProperty(PollCardProperties.isHidden);
    }

    @Override
    public List getChoices() {
        return (List) getProperty(PollCardProperties.choices);
    }


    /**
     * One builder owns one new card and one transaction opened when the builder is created; the
     * with-methods only queue values, and nothing reaches the store until build.
     */
    public static class Builder {
        private final PollCard card = new PollCard();
        private final Transaction2 values = card.newValues();

        Builder() {
        }

        public PollCard build() {
            // Defaults go into the transaction before apply, so the default isHidden lands in the
            // same single update as the builder's values.
            card.applyDefaults(values);
            values.apply();
            return card;
        }

        public PollCard.Builder withCategoryIcon(ImageSource categoryIcon) {
            values.put(PollCardProperties.categoryIcon, categoryIcon);
            return this;
        }

        public PollCard.Builder withChoices(List choices) {
            values.put(PollCardProperties.choices, choices);
            return this;
        }

        public PollCard.Builder withTimeRemaining(BindableModel remaining) {
            values.put(PollCardProperties.timeRemaining, remaining);
            return this;
        }

        public PollCard.Builder withTimeRemainingAnimationState(AnimationStateHolder animationState) {
            values.put(PollCardProperties.timeRemainingAnimationState, animationState);
            return this;
        }

        public PollCard.Builder withTimeRemainingLoading(LoadingState remainingLoading) {
            values.put(PollCardProperties.timeRemainingLoading, remainingLoading);
            return this;
        }

        public PollCard.Builder withTitle(TextModel title) {
            values.put(PollCardProperties.title, title);
            return this;
        }

    }

}
