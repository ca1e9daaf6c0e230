/*
 * Stores a standings model's format picker, tables, legend, two ads and hidden flag in a
 * CallbackViewModel store keyed by StandingsProperties. Values arrive either through the Builder,
 * which buffers them in one transaction that build applies after prepare adds a default hidden
 * flag, or through set and setHidden on a built model. Getters cast stored values back to their
 * key types, and data-binding callbacks go through a bridge over the store's observable.
 */
package app.standings3;

import androidx.databinding.Observable;

import ads.AdsHolder;
import annotations.BooleanValueReader;
import app.list.section.ListSection;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;
import tabs.TabsView;

import java.util.Map;

/**
 * ViewModel implementation backed by a property store. Instances are built through the Builder;
 * prepare() sets default values before the builder commits them.
 */
public class StandingsViewModelImpl implements StandingsViewModel {
    /**
     * Holds every property value; equals, hashCode, retain, release and cancel all delegate to it.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observableSupport;

    /**
     * Instances are created by the builder.
     */
    StandingsViewModelImpl() {
        // The store field is initialized before this body runs, so observable() already has a
        // store to hand to the bridge.
        observableSupport = new ScratchObservableBridge(this, this.observable());
    }

    public static StandingsViewModelImpl.Builder builder() {
        return new StandingsViewModelImpl.Builder();
    }

    public Object get(FieldKey fieldKey) {
        return store.get(fieldKey);
    }

    public SCRATCHObservable observable() {
        return store.observable();
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    public void set(FieldKey fieldKey, Object value) {
        // Writes to the store directly rather than through a Builder transaction, for changes
        // after the model is built.
        this.store.set(fieldKey, value);
    }

    /**
     * Changes the hidden flag on an already built model.
     */
    public void setHidden(Boolean value) {
        set(StandingsProperties.isHidden, value);
    }

    @Override
    public TableList getStandingsTables() {
        return (TableList) get(StandingsProperties.standingsTables);
    }

    public synchronized Transaction2 newBinder() {
        // Opens a fresh transaction on the store; the Builder opens exactly one and applies it in
        // build.
        return this.store.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableSupport.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return store.observe(fieldKey);
    }

    @Override public ListSection getStandingsLegend() {
        return (ListSection) get(StandingsProperties.standingsLegend);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StandingsViewModelImpl)) return false;
        StandingsViewModelImpl that = (StandingsViewModelImpl) o;
        // Equality is decided by the stores, and hashCode also uses the store's hash, so the two
        // stay consistent.
        return this.store.equals(that.store);
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) get(StandingsProperties.ad);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    public void prepare(Transaction2 values) {
        // Fills isHidden only when the Builder did not set it, so an explicit setHidden(true) is
        // kept. Without one, the default is read as a Boolean by BooleanValueReader from a map
        // whose "value" entry is false.
        if (values.get(StandingsProperties.isHidden) == null) {
            Map<String, Object> map = MapBuilder.<String, Object>create()
                .put("value", false)
                .build();

            values.put(StandingsProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class,
                    map));
        }
    }

    @Override
    public final void release() {
        this.store.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableSupport.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean getHidden() {
        // The cast matches the key's Boolean type; the value is prepare's default unless the
        // Builder or setHidden set one.
        return (Boolean) get(StandingsProperties.isHidden);
    }

    @Override public TabsView getStandingsFormatPicker() {
        return (TabsView) get(StandingsProperties.standingsFormatPicker);
    }

    /**
     * Single model per Builder; setters buffer values in the transaction, and build commits them
     * together with prepare's default.
     */
    public static class Builder {
        private final StandingsViewModelImpl model;

        /**
         * Collects all property values until build() applies them.
         */
        private final Transaction2 values;

        /**
         * Creates the model and opens a transaction on it.
         */
        Builder() {
            this.model = new StandingsViewModelImpl();
            this.values = model.newBinder();
        }

        public StandingsViewModelImpl.Builder setAd(AdsHolder value) {
            values.put(StandingsProperties.ad, value);

            return this;
        }

        public StandingsViewModelImpl.Builder setAdMiddlePage(AdsHolder value) {
            values.put(StandingsProperties.adMiddlePage, value);

            return this;
        }

        /**
         * Lets the model set its defaults, commits the values and returns the model.
         *
         * @return the initialized model
         */
        public StandingsViewModelImpl build() {
            // prepare runs before apply so that its hidden-flag default lands in the same commit
            // as the caller's values.
            model.prepare(values);
            values.apply();
            return model;
        }

        public StandingsViewModelImpl.Builder setHidden(Boolean value) {
            // Setting this before build keeps prepare from writing its default.
            this.values.put(StandingsProperties.isHidden, value);

            return this;
        }

        public StandingsViewModelImpl.Builder setStandingsFormatPicker(TabsView value) {
            values.put(StandingsProperties.standingsFormatPicker, value);

            return this;
        }

        public StandingsViewModelImpl.Builder setStandingsLegend(ListSection value) {
            values.put(StandingsProperties.standingsLegend, value);

            return this;
        }

        public StandingsViewModelImpl.Builder setStandingsTables(TableList value) {
            values.put(StandingsProperties.standingsTables, value);

            return this;
        }
    }
}
