/*
 * Keeps every quick-actions card property in one CallbackViewModel, keyed by the
 * QuickActionsCardProperties field keys. Getters read a key and cast the stored value. Writes go
 * through a Builder, which puts values into a transaction opened by getEditor and then applies it.
 * Property-change listeners are bridged onto the store's observable, and retain, release and
 * cancel forward to the store. equals and hashCode compare the stores, so card equality follows
 * the stored data.
 */
package app.detail;

import androidx.databinding.Observable;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class QuickActionsCardBase
        implements QuickActionsCard {
    /**
     * Single backing store for all properties. Equality, hashing, observation and lifecycle calls
     * all delegate to it.
     */
    private final CallbackViewModel bindings = new CallbackViewModel();
    /**
     * Field initializers run in textual order, so bindings must stay declared above this line,
     * because getObservable() reads it during construction.
     */
    private ScratchObservableBridge propertyChangeRegistry = new ScratchObservableBridge(this, getObservable());

    /**
     * The constructor is package-private, so subclasses must be in this package.
     */
    QuickActionsCardBase() {
    }

    @Override
    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public QuickActionsCardBase.Builder builder() {
        // Each call opens a new transaction and returns a builder bound to it. Call apply() on
        // that builder to finish the transaction.
        return new QuickActionsCardBase.Builder(getEditor());

    }

    @Override
    public synchronized void cancel() {
        bindings.cancel();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuickActionsCardBase)) {
            return false;
        }
        final QuickActionsCardBase quickActionsCardBase = (QuickActionsCardBase) o;
        // Two cards are equal when their stores are equal, even if they are different subclasses.
        return bindings.equals(quickActionsCardBase.bindings);
    }

    @Override
    public ButtonViewModel getFoodButton() {
        // Throws ClassCastException if the key holds a value that is not a button. The other
        // getters follow the same rule for their own types.
        return (ButtonViewModel) getProperty(QuickActionsCardProperties.foodButton);
    }

    public synchronized Transaction2 getEditor() {
        return bindings.beginTransaction();
    }

    public SCRATCHObservable getObservable() {
        return bindings.observable();
    }

    public Object getProperty(final FieldKey obj) {
        return bindings.get(obj);
    }

    @Override
    public ButtonViewModel getMerchButton() {
        return (ButtonViewModel) getProperty(QuickActionsCardProperties.merchButton);
    }

    @Override
    public ButtonViewModel getTicketsButton() {
        return (ButtonViewModel) getProperty(QuickActionsCardProperties.ticketsButton);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(QuickActionsCardProperties.title);
    }

    @Override
    public ButtonViewModel getWalletButton() {
        return (ButtonViewModel) getProperty(QuickActionsCardProperties.walletButton);
    }

    /**
     * retain and release are final, so subclasses cannot bypass the store's retain and release.
     * Pair each retain() with one release().
     */
    @Override
    public final void retain() {
        bindings.retain();
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because both use the store.
        return bindings.hashCode();
    }

    @Override
    public Boolean isHidden() {
        // Read-only in this class: the Builder has no method that writes this key.
        return (Boolean) getProperty(QuickActionsCardProperties.isHidden);
    }

    @Override
    public SCRATCHObservable observe(final FieldKey obj) {
        return bindings.observe(obj);
    }

    @Override
    public final void release() {
        bindings.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fluent writer. Each with method puts one value under its field key and returns this so calls
     * can chain, and apply() then applies the transaction.
     */
    public static class Builder {
        private final Transaction2 editor;

        Builder(final Transaction2 transaction2) {
            editor = transaction2;
        }

        public void apply() {
            editor.apply();
        }

        public Builder withFoodButton(final ButtonViewModel buttonViewModel) {
            editor.put(QuickActionsCardProperties.foodButton, buttonViewModel);
            return this;
        }

        public Builder withMerchButton(final ButtonViewModel buttonViewModel) {
            editor.put(QuickActionsCardProperties.merchButton, buttonViewModel);
            return this;
        }

        public Builder withTicketsButton(final ButtonViewModel buttonViewModel) {
            editor.put(QuickActionsCardProperties.ticketsButton, buttonViewModel);
            return this;
        }

        public Builder withTitle(final TextModel textModel) {
            editor.put(QuickActionsCardProperties.title, textModel);
            return this;
        }

        public Builder withWalletButton(final ButtonViewModel buttonViewModel) {
            editor.put(QuickActionsCardProperties.walletButton, buttonViewModel);
            return this;
        }
    }
}
