/*
 * Holds one game card's logo, logo label, description label and action button in a
 * CallbackViewModel keyed by GameCardProperties field keys. Values are written through a
 * Transaction2: the nested builder creates the card, opens one transaction on it, queues each
 * with* value and commits them in build(). Getters cast whatever the store holds for their key.
 * Equality, hashing, retain, release and cancel all delegate to the same store, so two distinct
 * cards compare equal exactly when their stores do.
 */
package feed.gamecard;

import androidx.annotation.NonNull;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public class GameCard implements GameCardModel {

    private final CallbackViewModel propertyStore;

    /**
     * Package-private, so code outside this package gets cards through newBuilder() rather than
     * this constructor.
     */
    GameCard() {
        propertyStore = new CallbackViewModel();
    }

    public static GameCardBuilder newBuilder() {
        return new GameCardBuilder();
    }

    public Object getProperty(FieldKey key) {
        return this.propertyStore.get(key);
    }

    /**
     * Each call opens a transaction on this card's store; the builder relies on calling apply() on
     * it to publish the values it queued.
     */
    public synchronized Transaction2 copyValues() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public final void retain() {
        this.propertyStore.retain();
    }

    @NonNull
    @Override
    public TextModel getLogoLabel() {
        // Unchecked cast: a value of another type stored under this key throws ClassCastException
        // here, and the same holds for every getter below.
        return (TextModel) this.getProperty(GameCardProperties.logoLabel);
    }

    @NonNull
    @Override
    public TextModel getDescriptionLabel() {
        return (TextModel) this.getProperty(GameCardProperties.descriptionLabel);
    }

    @NonNull
    @Override
    public ImageSource getLogo() {
        return (ImageSource) this.getProperty(GameCardProperties.logo);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.propertyStore.observe(key);
    }

    @Override
    public synchronized void cancel() {
        this.propertyStore.cancel();
    }

    @Override
    public boolean equals(Object value) {
        if (this == value) {
            return true;
        } else if (!(value instanceof GameCard)) {
            return false;
        } else {
            GameCard other = (GameCard) value;
            return this.propertyStore.equals(other.propertyStore);
        }
    }

    @NonNull
    @Override
    public ButtonViewModel getActionButton() {
        return (ButtonViewModel) this.getProperty(GameCardProperties.actionButton);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    /**
     * Called by build() just before the transaction is applied; as written it adds nothing to it.
     */
    public void applyValues(Transaction2 writer) {
    }

    @Override
    public final void release() {
        this.propertyStore.release();
    }

    /**
     * Wraps one card and the one transaction opened at construction; each with* call queues a
     * value and returns the builder for chaining, and build() returns the card it was constructed
     * with.
     */
    public static class GameCardBuilder {
        private final GameCard card;
        private final Transaction2 values;

        GameCardBuilder() {
            this.card = new GameCard();
            this.values = this.card.copyValues();
        }

        public GameCardBuilder withActionButton(@NonNull ButtonViewModel actionButton) {
            this.values.put(GameCardProperties.actionButton, actionButton);
            return this;
        }

        /**
         * The hook runs before apply() so anything it puts into the transaction is committed
         * together with the queued values.
         */
        public GameCard build() {
            this.card.applyValues(this.values);
            this.values.apply();
            return this.card;
        }

        public GameCardBuilder withDescriptionLabel(@NonNull TextModel descriptionLabel) {
            this.values.put(GameCardProperties.descriptionLabel, descriptionLabel);
            return this;
        }

        public GameCardBuilder withLogo(@NonNull ImageSource logo) {
            this.values.put(GameCardProperties.logo, logo);
            return this;
        }

        public GameCardBuilder withLogoLabel(@NonNull TextModel logoLabel) {
            this.values.put(GameCardProperties.logoLabel, logoLabel);
            return this;
        }
    }
}
