/*
 * Header view model whose values all live in one CallbackViewModel store keyed by HeaderProperties
 * fields. HeaderViewModelBuilder creates a fresh model and opens one transaction on it. Its
 * with-methods put values into that transaction, and build fills the hidden-flag default before
 * applying it. Getters read the store and cast to the key's type. Equality, hashing, retain,
 * release and cancel delegate to the store, and data-binding callbacks go through a bridge over
 * the store's observable.
 */
package app.account.form;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import app.button.ImageSource;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class HeaderViewModelImpl implements HeaderViewModel {
    private final CallbackViewModel store = new CallbackViewModel();

    /**
     * Depends on declaration order: store is declared above and so is initialized first, which
     * lets getObservable() read it during this field's initialization.
     */
    private ScratchObservableBridge observers = new ScratchObservableBridge(this, getObservable());

    HeaderViewModelImpl() {

    }

    public static HeaderViewModelBuilder builder() {
        return new HeaderViewModelBuilder();
    }

    public Object get(FieldKey key) {
        return store.get(key);
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    public final void retain() {
        store.retain();

    }

    /**
     * Each call begins a transaction on the store; the builder keeps the one it gets here and
     * calls apply on it in build.
     */
    public synchronized Transaction2 getPropertyStore() {
        return store.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observers.addOnPropertyChangedCallback(callback);
    }

    @Override
    public ImageSource getLogo() {
        return ((ImageSource) this.get(HeaderProperties.logo));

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
    public TextModel getSubTitle() {
        return ((TextModel) this.get(HeaderProperties.subTitle));

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderViewModelImpl)) {
            return false;
        }
        HeaderViewModelImpl otherViewModel = (HeaderViewModelImpl) obj;

        // Two instances are equal when their stores are equal, so equality follows the stored
        // values as the store compares them rather than identity; hashCode below uses the same
        // store.
        return store.equals(otherViewModel.store);

    }


    @Override
    public TextModel getTitle() {
        return ((TextModel) this.get(HeaderProperties.title));

    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }


    /**
     * Writes isHidden only when the transaction holds no value for it, so an already-set value is
     * kept. The Boolean comes from BooleanValueReader reading Boolean.class out of the one-entry
     * map {"value": false}.
     */
    public void initDefaults(Transaction2 store) {
        if (store.get(HeaderProperties.isHidden) == null) {
            Map map = MapBuilder.create().put("value", Boolean.valueOf(false)).build();

            store.put(HeaderProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
        }
    }

    @Override
    public final void release() {
        store.release();
    }


    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observers.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return ((Boolean) this.get(HeaderProperties.isHidden));

    }


    /**
     * Holds one new model and one transaction on it from construction; build applies that
     * transaction, so it must come after all with-calls.
     */
    public static class HeaderViewModelBuilder {
        private final HeaderViewModelImpl viewModel = new HeaderViewModelImpl();

        private final Transaction2 store;

        HeaderViewModelBuilder() {


            // Begun here so every with-call writes into the same transaction that build later
            // applies.
            this.store = viewModel.getPropertyStore();
        }

        public HeaderViewModelImpl build() {
            // Defaults are put before apply so the hidden flag lands in the same applied
            // transaction as the caller's values.
            viewModel.initDefaults(store);
            store.apply();
            return viewModel;
        }

        public HeaderViewModelBuilder withLogo(ImageSource logo) {
            this.store.put(HeaderProperties.logo, logo);
            return this;

        }

        public HeaderViewModelBuilder withSubTitle(TextModel subTitle) {
            this.store.put(HeaderProperties.subTitle, subTitle);
            return this;

        }

        public HeaderViewModelBuilder withTitle(TextModel title) {
            this.store.put(HeaderProperties.title, title);
            return this;

        }

    }
}
