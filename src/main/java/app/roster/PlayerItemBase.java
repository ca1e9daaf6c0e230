/*
 * Abstract base for player rows that stores the info box, player image and tap action in a
 * CallbackViewModel under the PlayerProperties keys. Getters read a key and cast the value, and
 * the nested PlayerItemBuilder writes keys into a transaction from getProperties before applying
 * it. Retain, release, cancel and observe forward to the same view model, and data-binding
 * property callbacks go through a bridge over its observable. The package-private constructor
 * keeps subclasses inside app.roster.
 */
package app.roster;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import app.button.Image;
import app.recycler.PlayerViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class PlayerItemBase implements PlayerRowViewModel {

    private final CallbackViewModel viewModel = new CallbackViewModel();
    /**
     * Initialized after viewModel on purpose, because createObservable dereferences viewModel,
     * which would still be null if this field came first.
     */
    private ScratchObservableBridge bridge = new ScratchObservableBridge(this, createObservable());

    PlayerItemBase() {
    }

    /**
     * Returns a builder bound to a new transaction. PlayerItem calls it from its constructor and
     * finishes with apply.
     */
    public PlayerItemBuilder newBuilder() {
        return new PlayerItemBuilder(getProperties());
    }

    @Override
    public PlayerViewModel getPlayerInfoBox() {
        return (PlayerViewModel) getProperty(PlayerProperties.playerInfoBox);
    }

    /**
     * Locks on this, the same monitor that cancel uses.
     */
    public synchronized Transaction2 getProperties() {
        return viewModel.beginTransaction();
    }

    @Override

    public final void retain() {
        viewModel.retain();
    }

    @Override
    public Image getActionShot() {
        // Reads the value stored under playerImage, which is the key withPlayerImage fills, so
        // there is no separate action-shot key.
        return (Image) getProperty(PlayerProperties.playerImage);
    }

    @Override
    public Action getActions() {
        return (Action) getProperty(PlayerProperties.tapAction);
    }

    @Override

    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        bridge.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey property) {
        return viewModel.observe(property);
    }

    @Override
    public synchronized void cancel() {
        viewModel.cancel();
    }

    @Override

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerItemBase)) {
            return false;
        }
        PlayerItemBase other = (PlayerItemBase) o;
        // Identity comes from the wrapped view model. Equals and hashCode both delegate to it, so
        // they stay consistent.
        return viewModel.equals(other.viewModel);
    }

    @Override

    public int hashCode() {
        return viewModel.hashCode();
    }

    public Object getProperty(FieldKey property) {
        return viewModel.get(property);
    }

    @Override
    public final void release() {
        viewModel.release();
    }

    public SCRATCHObservable createObservable() {
        return viewModel.observable();
    }

    @Override

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        bridge.removeOnPropertyChangedCallback(callback);
    }

    public static class PlayerItemBuilder {

        private final Transaction2 properties;

        PlayerItemBuilder(Transaction2 properties) {
            this.properties = properties;
        }

        public void apply() {
            properties.apply();
        }

        public PlayerItemBuilder withPlayerImage(Image playerImage) {
            properties.put(PlayerProperties.playerImage, playerImage);
            return this;
        }

        public PlayerItemBuilder withPlayerInfoBox(PlayerViewModel playerInfoBox) {
            properties.put(PlayerProperties.playerInfoBox, playerInfoBox);
            return this;
        }

        public PlayerItemBuilder withTapAction(Action tapAction) {
            properties.put(PlayerProperties.tapAction, tapAction);
            return this;
        }
    }
}
