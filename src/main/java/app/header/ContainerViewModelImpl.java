/*
 * Holds the container's section picker, two table containers, ad and hidden flag in a
 * CallbackViewModel keyed by ContainerProperties. Outside the package an instance comes only from
 * builder(). The Builder creates a fresh view model, opens a transaction on it and stages each
 * setter's value; build() then fills in defaults and applies the transaction. After that,
 * setIsHidden and setValue write straight to the state, getters cast what it holds, and binding
 * callbacks go through a ScratchObservableBridge over the state's observable.
 */
package app.header;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import ads.AdsHolder;
import annotations.BooleanValueReader;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;
import tabs.TabsView;

import java.util.Map;

public class ContainerViewModelImpl implements ContainerViewModel {

    public static class Builder {
        /**
         * Must be declared before values, because the values initializer calls newPropertyMap on
         * this instance.
         */
        private final ContainerViewModelImpl viewModel = new ContainerViewModelImpl();
        private final Transaction2 values = viewModel.newPropertyMap();

        Builder() {
            // nothing
        }

        public Builder setAd(AdsHolder ad) {
            values.put(ContainerProperties.ad, ad);

            return this;
        }

        /**
         * initDefaults runs before apply so that defaults are staged into the same transaction
         * that apply then commits. The returned object is the one instance this builder created.
         */
        public ContainerViewModelImpl build() {
            viewModel.initDefaults(values);
            values.apply();

            return viewModel;
        }

        public Builder setIsHidden(Boolean isHidden) {
            values.put(ContainerProperties.isHidden, isHidden);

            return this;
        }

        public Builder setPlayoffsTableContainer(TableContainerViewModel playoffsTableContainer) {
            values.put(ContainerProperties.playoffsTableContainer, playoffsTableContainer);

            return this;
        }

        public Builder setRegularTableContainer(TableContainerViewModel regularTableContainer) {
            values.put(ContainerProperties.regularTableContainer, regularTableContainer);

            return this;
        }

        public Builder setSectionPicker(TabsView sectionPicker) {
            values.put(ContainerProperties.sectionPicker, sectionPicker);

            return this;
        }

    }

    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Declared after state for the same reason as in the header view model: getObservable() reads
     * state during field initialization.
     */
    private ScratchObservableBridge bindings = new ScratchObservableBridge(this, getObservable());

    ContainerViewModelImpl() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public TableContainerViewModel getRegularTableContainer() {
        return (TableContainerViewModel) this.getValue(ContainerProperties.regularTableContainer);
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public TableContainerViewModel getPlayoffsTableContainer() {
        return (TableContainerViewModel) this.getValue(ContainerProperties.playoffsTableContainer);
    }

    @Override
    public final void retain() {
        this.state.retain();
    }

    /**
     * Writes straight to the state, bypassing any transaction, so it can change the flag after
     * build().
     */
    public void setIsHidden(Boolean isHidden) {
        setValue(ContainerProperties.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.state.observe(fieldKey);
    }

    /**
     * Shares this instance's lock with newPropertyMap, so a cancel and the opening of a
     * transaction never run at the same time.
     */
    @Override
    public synchronized void cancel() {
        this.state.cancel();
    }

    /**
     * Equal when the backing states are equal; hashCode hashes the same state, keeping the two
     * consistent.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ContainerViewModelImpl) {
            final ContainerViewModelImpl other = (ContainerViewModelImpl) object;
            return this.state.equals(other.state);
        } else {
            return false;
        }
    }

    public void setValue(FieldKey key, Object value) {
        state.set(key, value);
    }

    public synchronized Transaction2 newPropertyMap() {
        return this.state.beginTransaction();
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) this.getValue(ContainerProperties.ad);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    /**
     * Fills the key only when values.get returns null for it. A builder chain without setIsHidden
     * gets the reader's result for Boolean.FALSE, while setIsHidden(Boolean.TRUE) leaves TRUE in
     * place.
     */
    public void initDefaults(Transaction2 values) {
        // isHidden falls back to false when the builder did not set it
        NamedFieldKey key = ContainerProperties.isHidden;
        if (values.get(key) == null) {
            // The default is given as a one-entry map under "value" and passed through
            // BooleanValueReader instead of being put directly.
            Map props = MapBuilder.create().put("value", Boolean.FALSE).build();
            values.put(key, (new BooleanValueReader()).readBoolean(Boolean.class, props));
        }
    }

    @Override
    public final void release() {
        this.state.release();
    }

    @Override
    public TabsView getSectionPicker() {
        return (TabsView) this.getValue(ContainerProperties.sectionPicker);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * After build() this holds either the builder's value or the default staged by initDefaults,
     * unless setIsHidden later replaced it.
     */
    @Override
    public Boolean getIsHidden() {
        return (Boolean) this.getValue(ContainerProperties.isHidden);
    }

}
