/*
 * Concrete section view model holding a title and a raw player list in a CallbackViewModel under
 * the PlayerListSectionProperties keys. Instances are made through the static newBuilder. The
 * builder creates the item, opens one transaction on it and collects values. Then build runs the
 * initProperties hook and applies the transaction before returning the item. Lifecycle and
 * observation calls forward to the view model, and data-binding callbacks pass through a bridge
 * over its observable.
 */
package app.roster;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class PlayerListSectionItem implements PlayerListSection {

    private final CallbackViewModel viewModel = new CallbackViewModel();
    /**
     * Must follow viewModel, because initializers run top to bottom and createObservable reads
     * viewModel.
     */
    private ScratchObservableBridge bridge = new ScratchObservableBridge(this, createObservable());

    PlayerListSectionItem() {
    }

    /**
     * Static, unlike the base classes' newBuilder, because the item does not exist yet and the
     * builder constructs it.
     */
    public static PlayerListSectionBuilder newBuilder() {
        return new PlayerListSectionBuilder();
    }

    public Object getProperty(FieldKey property) {
        return viewModel.get(property);
    }

    public SCRATCHObservable createObservable() {
        return viewModel.observable();
    }

    @Override

    public final void retain() {
        viewModel.retain();
    }

    /**
     * Synchronized with cancel on the same monitor. The builder calls it once, from its own
     * constructor.
     */
    public synchronized Transaction2 getProperties() {
        return viewModel.beginTransaction();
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
        if (!(o instanceof PlayerListSectionItem)) {
            return false;
        }
        PlayerListSectionItem other = (PlayerListSectionItem) o;
        // Equality and hash both come from the wrapped view model, and only PlayerListSectionItem
        // instances can compare equal.
        return viewModel.equals(other.viewModel);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(PlayerListSectionProperties.title);
    }

    @Override

    public int hashCode() {
        return viewModel.hashCode();
    }

    // Called by the builder before the pending properties are applied.
    public void initProperties(Transaction2 properties) {
    }

    @Override
    public final void release() {
        viewModel.release();
    }

    @Override

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        bridge.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public List getPlayers() {
        // Unchecked raw List, so the element types are whatever was passed to withPlayers.
        return (List) getProperty(PlayerListSectionProperties.playerList);
    }

    public static class PlayerListSectionBuilder {

        private final PlayerListSectionItem item;

        private final Transaction2 properties;

        /**
         * The transaction is opened as soon as the builder exists, so every with-call goes into
         * the same pending set.
         */
        PlayerListSectionBuilder() {
            item = new PlayerListSectionItem();
            properties = item.getProperties();
        }

        /**
         * Order matters here. initProperties sees the transaction before apply, so anything it
         * puts is applied together with the builder's values, and the item is returned already
         * populated.
         */
        public PlayerListSectionItem build() {
            item.initProperties(properties);
            properties.apply();
            return item;
        }

        public PlayerListSectionBuilder withPlayers(List players) {
            properties.put(PlayerListSectionProperties.playerList, players);
            return this;
        }

        public PlayerListSectionBuilder withTitle(TextModel title) {
            properties.put(PlayerListSectionProperties.title, title);
            return this;
        }
    }
}
