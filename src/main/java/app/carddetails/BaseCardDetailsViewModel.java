/*
 * Holds the card-details screen's eleven display properties in a CallbackViewModel delegate and
 * exposes them as typed getters for the CardDetailsLayout contract. Reads go through getProperty,
 * which looks a FieldKey up in the delegate and hands back the raw value for each getter to cast.
 * Writes go through a Builder made by newBuilder, which opens a delegate transaction, collects
 * puts, and hands them over when apply() runs. Property-change callbacks from data binding are
 * routed through a bridge over the delegate's state observable, and equality, hashing,
 * retain/release and cancel are all forwarded to the delegate.
 */
package app.carddetails;

import androidx.databinding.Observable;

import app.button.ColoredItem;
import app.button.ErrorState2;
import app.button.ImageSource;
import app.button.LoadingState;
import app.game.model.GameListItem;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseCardDetailsViewModel implements CardDetailsLayout {
    /**
     * Stores every property value keyed by FieldKey; it must be declared before callbackRegistry,
     * because that field's initializer calls observeState(), which reads delegate, and Java runs
     * field initializers in declaration order.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Adapts the delegate's state observable to data-binding OnPropertyChangedCallback
     * registration, so the add/remove callback methods below only forward to it.
     */
    private ScratchObservableBridge callbackRegistry = new ScratchObservableBridge(this, observeState());

    BaseCardDetailsViewModel() {}

    public SCRATCHObservable observeState() {
        return delegate.observable();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    /**
     * Each call opens a new transaction on the delegate, so one Builder collects one batch of puts
     * and passes them on only through its own apply().
     */
    public Builder newBuilder() {
        return new Builder(getPropertyValues());
    }

    @Override
    public TextModel getHeaderCategoryTitle() {
        // Every typed getter follows this pattern: look up the key's current value and cast it;
        // the Builder setters take the same types, so values stored through them cast back without
        // a ClassCastException.
        return (TextModel) getProperty(CardDetailsProperties.headerCategoryTitle);
    }

    @Override
    public ImageSource getHeaderImage() {
        return (ImageSource) getProperty(CardDetailsProperties.headerImage);
    }

    @Override
    public TextModel getHeaderTitle() {
        return (TextModel) getProperty(CardDetailsProperties.headerTitle);
    }

    @Override
    public ButtonViewModel getCollapsedCloseButton() {
        return (ButtonViewModel) getProperty(CardDetailsProperties.collapsedCloseButton);
    }

    @Override
    public TextModel getHtmlDescription() {
        return (TextModel) getProperty(CardDetailsProperties.htmlDescription);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbackRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey FieldKey) {
        return this.delegate.observe(FieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof BaseCardDetailsViewModel)) { return false; }
        // Two view models are equal when their delegates are equal, which keeps equals consistent
        // with hashCode below.
        return this.delegate.equals(((BaseCardDetailsViewModel) o).delegate);
    }

    @Override
    public ButtonViewModel getCloseButton() {
        return (ButtonViewModel) getProperty(CardDetailsProperties.closeButton);
    }

    public SubscriptionGroup getEventBus() {
        return this.delegate.getEventQueue();
    }

    /**
     * Synchronized like cancel(); every call begins a fresh transaction rather than returning a
     * stored one.
     */
    public synchronized Transaction2 getPropertyValues() {
        return this.delegate.beginTransaction();
    }

    @Override
    public ColoredItem getActionButton() {
        return (ColoredItem) getProperty(CardDetailsProperties.actionButton);
    }

    public ErrorState2 getError() {
        return (ErrorState2) getProperty(CardDetailsProperties.error);
    }

    @Override
    public GameListItem getGameCard() {
        return (GameListItem) getProperty(CardDetailsProperties.gameCard);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public TextModel getContentTitle() {
        return (TextModel) getProperty(CardDetailsProperties.contentTitle);
    }

    /**
     * Returns the delegate's raw value for the key, or whatever the delegate gives for an unset
     * key; callers cast it to the key's declared type.
     */
    public Object getProperty(FieldKey field) {
        return this.delegate.get(field);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public LoadingState getLoadingIndicator() {
        return (LoadingState) getProperty(CardDetailsProperties.loadingIndicator);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbackRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fluent writer over one transaction: each setter puts one property under its
     * CardDetailsProperties key and returns this, and apply() ends the chain.
     */
    public static class Builder {
        private final Transaction2 transaction;

        Builder(Transaction2 propertyValues) {
            this.transaction = propertyValues;
        }

        public Builder setActionButton(ColoredItem actionButton) {
            this.transaction.put(CardDetailsProperties.actionButton, actionButton);
            return this;
        }

        /**
         * Hands every collected put to the transaction in one call; setters called without a later
         * apply() never reach this step.
         */
        public void apply() {
            this.transaction.apply();
        }

        public Builder setCloseButton(ButtonViewModel closeButton) {
            this.transaction.put(CardDetailsProperties.closeButton, closeButton);
            return this;
        }

        public Builder setCollapsedCloseButton(ButtonViewModel collapsedCloseButton) {
            this.transaction.put(CardDetailsProperties.collapsedCloseButton, collapsedCloseButton);
            return this;
        }

        public Builder setContentTitle(TextModel contentTitle) {
            this.transaction.put(CardDetailsProperties.contentTitle, contentTitle);
            return this;
        }

        public Builder setError(ErrorState2 error) {
            this.transaction.put(CardDetailsProperties.error, error);
            return this;
        }

        public Builder setGameCard(GameListItem gameCard) {
            this.transaction.put(CardDetailsProperties.gameCard, gameCard);
            return this;
        }

        public Builder setHeaderCategoryTitle(TextModel headerCategoryTitle) {
            this.transaction.put(CardDetailsProperties.headerCategoryTitle, headerCategoryTitle);
            return this;
        }

        public Builder setHeaderImage(ImageSource headerImage) {
            this.transaction.put(CardDetailsProperties.headerImage, headerImage);
            return this;
        }

        public Builder setHeaderTitle(TextModel headerTitle) {
            this.transaction.put(CardDetailsProperties.headerTitle, headerTitle);
            return this;
        }

        public Builder setHtmlDescription(TextModel htmlDescription) {
            this.transaction.put(CardDetailsProperties.htmlDescription, htmlDescription);
            return this;
        }

        public Builder setLoadingIndicator(LoadingState loadingIndicator) {
            this.transaction.put(CardDetailsProperties.loadingIndicator, loadingIndicator);
            return this;
        }
    }
}
