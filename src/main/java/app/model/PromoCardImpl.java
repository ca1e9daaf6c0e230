/*
 * Keeps every card value in a CallbackViewModel store, keyed by the PromoCardProperties field
 * keys. Getters cast what the store holds. Writes go through a Transaction2 obtained from
 * beginEdit() and take effect on apply(). A ScratchObservableBridge over the store's observable
 * lets data-binding callbacks follow changes. Equality and hash code come from the store alone.
 */
package app.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

/**
 * Promo card backed by a CallbackViewModel, such as the card that unlocks a predictor question:
 * icon, title, description, a submit button and an action button, and whether the question has
 * been answered.
 */
public class PromoCardImpl implements PromoCard {
    private final CallbackViewModel store;

    private ScratchObservableBridge callbackRegistry;

    PromoCardImpl() {
        this.store = new CallbackViewModel();
        // The bridge needs the store's observable, so this line must come after store is assigned.
        // Reversing the two lines would make getObservable() dereference a null store.
        this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getValue(FieldKey key) {
        return store.getValue(key);
    }

    public SCRATCHObservable getObservable() {
        return store.getObservable();
    }

    /**
     * The lock covers only creating the transaction, not the puts and apply() made on it
     * afterwards.
     */
    public synchronized Transaction2 beginEdit() {
        return store.edit();
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey field) {
        return store.observe(field);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbackRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbackRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public ImageSource getIcon() {
        // Each getter casts the stored value to its field's type. The Builder's typed setters keep
        // those types matching; a value put under the wrong key type would fail here with
        // ClassCastException.
        return (ImageSource) getValue(PromoCardProperties.icon);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(PromoCardProperties.title);
    }

    @Override
    public TextModel getDescription() {
        return (TextModel) getValue(PromoCardProperties.description);
    }

    @Override
    public ButtonState getSubmitButton() {
        return (ButtonState) getValue(PromoCardProperties.submitButton);
    }

    @Override
    public ButtonViewModel getActionButton() {
        return (ButtonViewModel) getValue(PromoCardProperties.actionButton);
    }

    /**
     * Returns a boxed value, so it can be null when the store holds null, for instance after
     * setAnswered(null).
     */
    public Boolean isAnswered() {
        return (Boolean) getValue(PromoCardProperties.isAnswered);
    }

    public void setAnswered(Boolean value) {
        // Both fields are staged on one transaction and written by a single apply().
        // setAnswered(true) hides the card, and setAnswered(false) makes it visible again.
        Transaction2 editor = beginEdit();
        editor.put(PromoCardProperties.isAnswered, value);
        // An answered (unlocked) question no longer needs its card: the bindings read isHidden.
        editor.put(PromoCardProperties.isHidden, value);
        editor.apply();
    }

    @Override
    public Boolean getIsHidden() {
        return (Boolean) getValue(PromoCardProperties.isHidden);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PromoCardImpl && store.equals(((PromoCardImpl) obj).store));
    }

    @Override
    public int hashCode() {
        // Hashes the same store that equals compares, keeping the two consistent.
        return store.hashCode();
    }

    /**
     * Stages values in one transaction; nothing reaches the card until build(). The card starts
     * visible and unanswered.
     */
    public static class Builder {
        private final PromoCardImpl target = new PromoCardImpl();

        /**
         * Opened as soon as the builder is made, on the very card that build() will return. Each
         * builder owns one card and one transaction.
         */
        private final Transaction2 editor = target.beginEdit();

        public PromoCardImpl build() {
            // These defaults are put last, right before apply(), so every built card starts with
            // isHidden and isAnswered set to FALSE rather than absent.
            editor.put(PromoCardProperties.isHidden, Boolean.FALSE);
            editor.put(PromoCardProperties.isAnswered, Boolean.FALSE);
            editor.apply();
            return target;
        }

        /**
         * The builder's names differ from the field names: image() fills icon, primaryButton()
         * fills submitButton and secondaryButton() fills actionButton.
         */
        public Builder image(ImageSource icon) {
            editor.put(PromoCardProperties.icon, icon);
            return this;
        }

        public Builder title(TextModel title) {
            editor.put(PromoCardProperties.title, title);
            return this;
        }

        public Builder description(TextModel description) {
            editor.put(PromoCardProperties.description, description);
            return this;
        }

        public Builder primaryButton(ButtonState submitButton) {
            editor.put(PromoCardProperties.submitButton, submitButton);
            return this;
        }

        public Builder secondaryButton(ButtonViewModel actionButton) {
            editor.put(PromoCardProperties.actionButton, actionButton);
            return this;
        }
    }
}
