/*
 * Base view model for a feed item, keeping its eight values (logo, title, sponsor, subtitle,
 * challenge and sponsor cards, action button and jackpot flag) in a CallbackViewModel keyed by
 * GameItemProperties. Writes go either through a builder that queues values in one Transaction2
 * and commits them on apply(), or one at a time through setProperty. A ScratchObservableBridge
 * built over the store's observable receives the data-binding callbacks. Equality, hashing and the
 * retain, release and cancel lifecycle all delegate to the store.
 */
package feed.gamecard;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.richtext.RichTextContainer;
import app.ui.cell.LogoItem;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import scratch.binding.ScratchObservableBridge;

@SuppressWarnings("PMD.AbstractClassWithoutAbstractMethod")
@SuppressLint("RestrictedApi")
public abstract class GameFeedItemBase
        implements GameFeedItemModel {

    /**
     * Owns every value of this item; subclasses reach it only through getProperty, setProperty,
     * getValues, newBuilder, observable and getEvents.
     */
    private final CallbackViewModel propertyStore;

    /**
     * Created in the constructor from the store's observable; both property-changed callback
     * methods forward to it.
     */
    private ScratchObservableBridge observableHelper;

    GameFeedItemBase() {
        this.propertyStore = new CallbackViewModel();
        // Must run after the store is assigned, because observable() reads propertyStore; swapping
        // these two lines would dereference a null store.
        this.observableHelper = new ScratchObservableBridge(this, this.observable());
    }

    @Override
    public GameCardModel getSponsorItem() {
        // Like every getter here, this casts the raw store value, so a value of another type
        // stored under this key throws ClassCastException on read.
        return ((GameCardModel) this.getProperty(GameItemProperties.sponsorItem));
    }

    public SCRATCHObservable observable() {
        return this.propertyStore.observable();
    }

    /**
     * Not static, unlike GameCard.newBuilder: each call opens a fresh transaction on this item's
     * own store, and the queued values are committed when the builder's apply() runs.
     */
    public GameFeedItemBuilder newBuilder() {
        return new GameFeedItemBuilder(this.getValues());
    }

    /**
     * Synchronized on this item, the same lock cancel() takes.
     */
    public synchronized Transaction2 getValues() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public final void retain() {
        this.propertyStore.retain();
    }

    @Override
    public Boolean isNextPrizeJackpotAvailable() {
        // Returns the boxed Boolean from the store; applyNextPrizeJackpot in the subclass can set
        // it to true after bind without a transaction.
        return ((Boolean) this.getProperty(GameItemProperties.isNextPrizeJackpotAvailable));
    }

    /**
     * The store's event queue; OnTheFlyGameItem passes it as the first argument of the handler it
     * subscribes to gamesFlow.
     */
    public SubscriptionGroup getEvents() {
        return this.propertyStore.getEventQueue();
    }

    @Override
    public RichTextContainer getSubtitleRichText() {
        return ((RichTextContainer) this.getProperty(GameItemProperties.subtitleRichText));
    }

    @Override
    public GameCardModel getChallengeDescriptionItem() {
        return ((GameCardModel) this.getProperty(GameItemProperties.challengeDescriptionItem));
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableHelper.addOnPropertyChangedCallback(callback);
    }

    @Override
    public ImageSource getLogo() {
        return ((ImageSource) this.getProperty(GameItemProperties.logo));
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
        } else if (!(value instanceof GameFeedItemBase)) {
            return false;
        } else {
            GameFeedItemBase other = (GameFeedItemBase) value;
            // Compares only the stores, so instances of two different subclasses with equal stores
            // count as equal; hashCode uses the same store to stay consistent with this.
            return this.propertyStore.equals(other.propertyStore);
        }
    }

    @Override
    public ButtonViewModel getActionButton() {
        return ((ButtonViewModel) this.getProperty(GameItemProperties.actionButton));
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    @Override
    public final void release() {
        this.propertyStore.release();
    }

    @Override
    public TextModel getTitleLabel() {
        return ((TextModel) this.getProperty(GameItemProperties.titleLabel));
    }

    public Object getProperty(FieldKey key) {
        return this.propertyStore.get(key);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableHelper.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public LogoItem getSponsor() {
        return ((LogoItem) this.getProperty(GameItemProperties.sponsor));
    }

    /**
     * Writes one value straight to the store, outside any transaction; the subclass uses it for
     * updates after the initial bind.
     */
    public void setProperty(FieldKey key, Object value) {
        this.propertyStore.set(key, value);
    }

    /**
     * Queues values into a transaction handed in by newBuilder(); unlike GameCard's builder it
     * holds no item and apply() returns nothing, so callers keep using the item they started from.
     */
    public static class GameFeedItemBuilder {
        private final Transaction2 values;

        GameFeedItemBuilder(Transaction2 values) {
            this.values = values;
        }

        public GameFeedItemBuilder withActionButton(@NonNull ButtonViewModel actionButton) {
            this.values.put(GameItemProperties.actionButton, actionButton);
            return this;
        }

        /**
         * Commits every queued value; a chain that never calls this leaves the item's store
         * without them.
         */
        public void apply() {
            this.values.apply();
        }

        public GameFeedItemBuilder withChallengeDescriptionItem(
                @NonNull GameCardModel challengeDescriptionItem
        ) {
            this.values.put(GameItemProperties.challengeDescriptionItem, challengeDescriptionItem);
            return this;
        }

        public GameFeedItemBuilder withNextPrizeJackpotAvailable(
                @NonNull Boolean isNextPrizeJackpotAvailable
        ) {
            this.values.put(GameItemProperties.isNextPrizeJackpotAvailable, isNextPrizeJackpotAvailable);
            return this;
        }

        public GameFeedItemBuilder withLogo(@NonNull ImageSource logo) {
            this.values.put(GameItemProperties.logo, logo);
            return this;
        }

        public GameFeedItemBuilder withSponsor(@NonNull LogoItem sponsor) {
            this.values.put(GameItemProperties.sponsor, sponsor);
            return this;
        }

        public GameFeedItemBuilder withSponsorItem(@NonNull GameCardModel sponsorItem) {
            this.values.put(GameItemProperties.sponsorItem, sponsorItem);
            return this;
        }

        public GameFeedItemBuilder withSubtitleRichText(@NonNull RichTextContainer subtitleRichText) {
            this.values.put(GameItemProperties.subtitleRichText, subtitleRichText);
            return this;
        }

        public GameFeedItemBuilder withTitleLabel(@NonNull TextModel titleLabel) {
            this.values.put(GameItemProperties.titleLabel, titleLabel);
            return this;
        }
    }
}
