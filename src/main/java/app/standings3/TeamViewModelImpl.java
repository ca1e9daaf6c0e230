/*
 * Stores one team row's logo, code, position, clinch indicator, tap action and hidden flag in a
 * CallbackViewModel store keyed by TeamProperties. The Builder buffers values in one transaction,
 * and build lets prepare default the hidden flag before applying it. After building, the public
 * setters write single values straight to the store. Typed getters cast stored values back, and
 * data-binding callbacks are bridged from the store's observable.
 */
package app.standings3;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import action.Action;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

/**
 * ViewModel implementation backed by a property store. Instances are built through the Builder;
 * prepare() sets default values before the builder commits them.
 */
public class TeamViewModelImpl implements TeamViewModel {
    /**
     * Holds every property value; equals, hashCode, retain, release and cancel all delegate to it.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observableSupport;

    /**
     * Instances are created by the builder.
     */
    TeamViewModelImpl() {
        // The store field is initialized before this body runs, so observable() already has a
        // store to hand to the bridge.
        observableSupport = new ScratchObservableBridge(this, this.observable());
    }

    public static TeamViewModelImpl.Builder builder() {
        return new TeamViewModelImpl.Builder();
    }

    /**
     * Reachable only on the implementation type, since TeamViewModel declares no tap getter.
     */
    public Action getTap() {
        return (Action) get(TeamProperties.tap);
    }

    public Object get(FieldKey fieldKey) {
        return store.get(fieldKey);
    }

    @Override
    public TextModel getTeamPosition() {
        return (TextModel) get(TeamProperties.teamPosition);
    }

    public SCRATCHObservable observable() {
        return store.observable();
    }

    public void set(FieldKey fieldKey, Object value) {
        // Writes to the store directly rather than through a Builder transaction; the typed
        // setters at the end use it.
        this.store.set(fieldKey, value);
    }

    @Override
    public final void retain() {
        this.store.retain();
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

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeamViewModelImpl)) return false;
        TeamViewModelImpl that = (TeamViewModelImpl) o;
        // Equality is decided by the stores, and hashCode also uses the store's hash, so the two
        // stay consistent.
        return this.store.equals(that.store);
    }

    @Override public ImageSource getTeamLogo() {
        return (ImageSource) get(TeamProperties.teamLogo);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    public void prepare(Transaction2 values) {
        // The Builder has no hidden-flag setter, so a built model gets this default:
        // BooleanValueReader reads a Boolean from a map whose "value" entry is false. A value
        // already in the transaction is left alone.
        if (values.get(TeamProperties.isHidden) == null) {
            Map<String, Object> map = MapBuilder.<String, Object>create()
                .put("value", false)
                .build();

            values.put(TeamProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class,
                    map));
        }
    }

    @Override
    public final void release() {
        this.store.release();
    }

    @Override public TextModel getClinchIndicator() {
        return (TextModel) get(TeamProperties.clinchIndicator);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableSupport.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean getHidden() {
        // The cast matches the key's Boolean type; the value comes from prepare's default.
        return (Boolean) get(TeamProperties.isHidden);
    }

    @Override public TextModel getTeamCode() {
        return (TextModel) get(TeamProperties.teamCode);
    }

    /**
     * Single model per Builder; setters buffer values in the transaction, and build commits them
     * together with prepare's default.
     */
    public static class Builder {
        private final TeamViewModelImpl model;

        /**
         * Collects all property values until build() applies them.
         */
        private final Transaction2 values;

        /**
         * Creates the model and opens a transaction on it.
         */
        Builder() {
            this.model = new TeamViewModelImpl();
            this.values = model.newBinder();
        }

        /**
         * Lets the model set its defaults, commits the values and returns the model.
         *
         * @return the initialized model
         */
        public TeamViewModelImpl build() {
            // prepare runs before apply so that its hidden-flag default lands in the same commit
            // as the caller's values.
            model.prepare(values);
            values.apply();
            return model;
        }

        public TeamViewModelImpl.Builder setClinchIndicator(TextModel value) {
            values.put(TeamProperties.clinchIndicator, value);

            return this;
        }

        public TeamViewModelImpl.Builder setTap(Action value) {
            values.put(TeamProperties.tap, value);

            return this;
        }

        public TeamViewModelImpl.Builder setTeamCode(TextModel value) {
            values.put(TeamProperties.teamCode, value);

            return this;
        }

        public TeamViewModelImpl.Builder setTeamLogo(ImageSource value) {
            values.put(TeamProperties.teamLogo, value);

            return this;
        }

        public TeamViewModelImpl.Builder setTeamPosition(TextModel value) {
            values.put(TeamProperties.teamPosition, value);

            return this;
        }

    }

    /**
     * Replaces one value on a built model, for example a new tap action, without opening a
     * transaction.
     */
    public void setTap(Action value) {
        set(TeamProperties.tap, value);
    }

    public void setTeamCode(TextModel value) {
        set(TeamProperties.teamCode, value);
    }

    public void setTeamLogo(ImageSource value) {
        set(TeamProperties.teamLogo, value);
    }

    public void setTeamPosition(TextModel value) {
        set(TeamProperties.teamPosition, value);
    }

    public void setClinchIndicator(TextModel value) {
        set(TeamProperties.clinchIndicator, value);
    }
}
