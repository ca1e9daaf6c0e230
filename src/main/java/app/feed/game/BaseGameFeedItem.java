/*
 * Base for game feed cards. It stores the title, date, logos, versus label, tickets button, tap
 * action and hidden flag in a CallbackViewModel keyed by GameFeedPropertyFields, and returns them
 * through typed getters. Subclasses set values by chaining GameFeedItemBuilder calls from
 * getBuilder() and ending with apply(). Data-binding listeners are routed through a
 * ScratchObservableBridge built on the store's observable, and equals and hashCode both rely on
 * the store.
 */
package app.feed.game;

import androidx.databinding.Observable;

import action.Action;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseGameFeedItem implements GameFeedItem {

    /**
     * Only holder of property values: the getters read it, the builder writes to it through a
     * transaction, and retain, release and cancel forward to it.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    BaseGameFeedItem() {
        // Field initializers run before this body, so store already exists when its observable is
        // passed to the bridge.
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    /**
     * The logo getters return ImageSource models that GameCollapsedFeedItem later fills with team
     * logo names.
     */
    @Override
    public ImageSource getAwayLogo() {
        return (ImageSource) getProperty(GameFeedPropertyFields.awayLogo);
    }

    @Override
    public ImageSource getHomeLogo() {
        return (ImageSource) getProperty(GameFeedPropertyFields.homeLogo);
    }

    public GameFeedItemBuilder getBuilder() {
        // Opens a new transaction on each call, and the chain must end in apply() because the
        // builder has no separate build step; GameCollapsedFeedItem calls it once from its
        // constructor.
        return new GameFeedItemBuilder(this.getPropertyMap());
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    public synchronized Transaction2 getPropertyMap() {
        return this.store.beginTransaction();
    }

    @Override
    public ButtonViewModel getTicketsButton() {
        // Getters cast the stored value, so a value of another type under a key throws
        // ClassCastException.
        return (ButtonViewModel) getProperty(GameFeedPropertyFields.ticketsButton);
    }

    @Override
    public Action getTapAction() {
        return (Action) getProperty(GameFeedPropertyFields.tapAction);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.store.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseGameFeedItem)) {
            return false;
        }
        // Compares stores only; because hashCode also uses the store, equal items hash alike, and
        // instanceof admits any subclass.
        return this.store.equals(((BaseGameFeedItem) o).store);
    }

    @Override
    public TextModel getDate() {
        return (TextModel) getProperty(GameFeedPropertyFields.date);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(GameFeedPropertyFields.title);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    @Override
    public final void release() {
        this.store.release();
    }

    @Override
    public TextModel getVsLabel() {
        return (TextModel) getProperty(GameFeedPropertyFields.vsLabel);
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.store.get(fieldKey);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Wraps one transaction; each with-method stages one key and returns this, and apply() commits
     * the staged values together.
     */
    public static class GameFeedItemBuilder {
        private final Transaction2 bag;

        GameFeedItemBuilder(Transaction2 transaction) {
            this.bag = transaction;
        }

        /**
         * Returns void, so it must be the last call of a chain.
         */
        public void apply() {
            this.bag.apply();
        }

        public GameFeedItemBuilder withAwayLogo(ImageSource imageSource) {
            this.bag.put(GameFeedPropertyFields.awayLogo, imageSource);
            return this;
        }

        public GameFeedItemBuilder withDate(TextModel textModel) {
            this.bag.put(GameFeedPropertyFields.date, textModel);
            return this;
        }

        public GameFeedItemBuilder withHomeLogo(ImageSource imageSource) {
            this.bag.put(GameFeedPropertyFields.homeLogo, imageSource);
            return this;
        }

        public GameFeedItemBuilder withTapAction(Action action) {
            this.bag.put(GameFeedPropertyFields.tapAction, action);
            return this;
        }

        public GameFeedItemBuilder withTicketsButton(ButtonViewModel buttonViewModel) {
            this.bag.put(GameFeedPropertyFields.ticketsButton, buttonViewModel);
            return this;
        }

        public GameFeedItemBuilder withTitle(TextModel textModel) {
            this.bag.put(GameFeedPropertyFields.title, textModel);
            return this;
        }

        public GameFeedItemBuilder withVsLabel(TextModel textModel) {
            this.bag.put(GameFeedPropertyFields.vsLabel, textModel);
            return this;
        }
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(GameFeedPropertyFields.isHidden);
    }

}
