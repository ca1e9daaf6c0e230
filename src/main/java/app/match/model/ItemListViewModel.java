/*
 * Backs the item list contract with a CallbackViewModel store, so every typed getter is a keyed
 * lookup cast to the field's type. Observers reach changes either through the store's observable
 * or through a bridge that adapts Android data-binding property callbacks to it. Outside this
 * package, instances come from the builder. The builder opens a transaction on a fresh view model,
 * stages values into it, adds the hidden-flag default, then applies the transaction. Equality and
 * hash code both delegate to the store.
 */
package app.match.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class ItemListViewModel implements ItemList {
    private final CallbackViewModel store;
    /**
     * Assigned in the constructor only after the store exists, because the bridge is built from
     * the store's observable.
     */
    private ScratchObservableBridge callbackRegistry;

    @Override
    public TextModel getTitle() {
        return (TextModel)getProperty(ItemListProperties.title);
    }

    @Override
    public TextModel getEmptyView() {
        return (TextModel)getProperty(ItemListProperties.emptyView);
    }

    @Override
    public List getItems() {
        return (List)getProperty(ItemListProperties.items);
    }

    @Override
    public Boolean getIsHidden() {
        // After a build, this holds the FALSE default from applyDefaults, because the builder
        // offers no setter for this key.
        return (Boolean)getProperty(ItemListProperties.isHidden);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return store.observe(key);
    }

    /**
     * Uncast lookup shared by the typed getters; their casts rely on each key's value matching the
     * type declared in ItemListProperties.
     */
    public Object getProperty(FieldKey key) {
        return store.get(key);
    }

    /** Begins a new transaction on the underlying model. */
    public synchronized Transaction2 newValues() {
        // Synchronized on this instance, as cancel is, so opening a transaction and cancelling
        // cannot run at once on the same view model.
        return store.beginTransaction();
    }

    @Override
    public final void retain() {
        store.retain();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback c) {
        // Registration goes through the bridge, which was bound to this view model and the store's
        // observable at construction.
        callbackRegistry.addOnPropertyChangedCallback(c);
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public final void release() {
        store.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback c) {
        callbackRegistry.removeOnPropertyChangedCallback(c);
    }

    /**
     * Adds a default only for a key still null in the staged values, so a staged value is kept.
     * Here isHidden becomes the Boolean read back from a one-entry map whose "value" entry is
     * FALSE.
     */
    public void applyDefaults(Transaction2 values) {
        if (values.get(ItemListProperties.isHidden) == null) {
            values.put(ItemListProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create()
                            .put("value", Boolean.FALSE)
                      .build()));
        }
    }

    public static app.match.model.ItemListViewModel.ItemListBuilder builder() {
        return new app.match.model.ItemListViewModel.ItemListBuilder();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof app.match.model.ItemListViewModel)) return false;
        // Two view models are equal exactly when their stores are equal, and hashCode uses the
        // same store so equal instances hash alike.
        return store.equals(((app.match.model.ItemListViewModel) other).store);
    }

    ItemListViewModel() {
        this.store = new CallbackViewModel();
        // Must follow the store assignment, since getObservable dereferences the store.
        this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    public static class ItemListBuilder {
        public app.match.model.ItemListViewModel.ItemListBuilder setTitle(TextModel title) {
            values.put(ItemListProperties.title, title);
            return this;
        }

        public ItemListViewModel build() {
            // Defaults are staged into the same transaction before apply, so they are committed
            // together with the builder's own values.
            ItemListViewModel viewModel = this.viewModel;                             viewModel.applyDefaults(this.values);
                        this.values.apply();
            return viewModel;
        }

        public app.match.model.ItemListViewModel.ItemListBuilder setEmptyView(TextModel emptyView) {
            values.put(ItemListProperties.emptyView, emptyView);
            return this;
        }

        public app.match.model.ItemListViewModel.ItemListBuilder setItems(List items) {
            values.put(ItemListProperties.items, items);
            return this;
        }

        /**
         * Opened once in the builder's constructor on its own view model; every setter stages into
         * this one transaction.
         */
        private final Transaction2 values;

        private final ItemListViewModel viewModel;

        ItemListBuilder() {
            super();
            this.viewModel = new ItemListViewModel();
            this.values = this.viewModel.newValues();
        }
    }
}
