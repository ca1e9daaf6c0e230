/*
 * Stores a goalie block's title, name section, stats list and hidden flag in one
 * CallbackViewModel, keyed by the GoaliesProperties keys. The nested builder opens a single
 * transaction on a fresh instance and stages each setter's value there. build() then adds the
 * hidden default and applies the transaction, so setters belong before build(). Getters read the
 * state by key and cast the result. Listeners attach through the ScratchObservableBridge for
 * data-binding callbacks or per key through getPropertyObservable, and equals and hashCode both
 * rest on the state.
 */
package app.roster2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class GoaliesImpl implements Goalies {
    private ScratchObservableBridge observers;
    private final CallbackViewModel state = new CallbackViewModel();

    GoaliesImpl() {
        // Field initializers run before the constructor body, so state already exists when
        // getObservable() hands its observable to the bridge.
        this.observers = new ScratchObservableBridge(this, getObservable());
    }

    public static class GoaliesBuilder {
        private final GoaliesImpl goalies = new GoaliesImpl();

        /**
         * Field initializers run in textual order, so goalies must stay declared above this line;
         * if the order were reversed, getPendingValues would be called on null.
         */
        private final Transaction2 pending = goalies.getPendingValues();

        GoaliesBuilder() {
        }

        public GoaliesImpl build() {
            // The default goes into the same transaction before apply(), so it is committed
            // together with the staged values.
            goalies.setDefaults(pending);

            pending.apply();

            return goalies;
        }

        public GoaliesImpl.GoaliesBuilder setTitle(TextModel title) {
            pending.put(GoaliesProperties.title, title);

            return this;
        }

        public GoaliesImpl.GoaliesBuilder setGoaliesName(Section goaliesName) {
            pending.put(GoaliesProperties.goaliesName, goaliesName);

            return this;
        }

        public GoaliesImpl.GoaliesBuilder setGoaliesStats(List goaliesStats) {
            pending.put(GoaliesProperties.goaliesStats, goaliesStats);

            return this;
        }

        /**
         * A null argument counts as unset: setDefaults checks only for null, so build() replaces
         * it with the default.
         */
        public GoaliesImpl.GoaliesBuilder setIsHidden(Boolean isHidden) {
            this.pending.put(GoaliesProperties.isHidden, isHidden);

            return this;
        }
    }

    public static GoaliesImpl.GoaliesBuilder builder() {
        return new GoaliesImpl.GoaliesBuilder();
    }

    public Object getProperty(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void dispose() {
        state.retain();
    }

    /**
     * Each call begins a transaction on state; the method shares this instance's monitor with
     * cancel(), so the two never run at once on the same object.
     */
    public synchronized Transaction2 getPendingValues() {
        return state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable getPropertyObservable(FieldKey key) {
        return state.observe(key);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object that) {
        if (this == that)
            return true;

        if (!(that instanceof GoaliesImpl))
            return false;

        GoaliesImpl thatGoalies = (GoaliesImpl) that;

        // Compares state only; instanceof admits subclasses, and hashCode hashes the same state,
        // so the two stay consistent.
        return state.equals(thatGoalies.state);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(GoaliesProperties.title);
    }

    @Override
    public Section getGoaliesName() {
        return (Section) getProperty(GoaliesProperties.goaliesName);
    }

    @Override
    public List getGoaliesStats() {
        return (List) getProperty(GoaliesProperties.goaliesStats);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // Sets isHidden to false when the builder left it unset.
    public void setDefaults(Transaction2 pending) {
        NamedFieldKey isHidden = GoaliesProperties.isHidden;
        // Example: after setIsHidden(true), get is non-null and TRUE is kept; after
        // setIsHidden(null), the check sees null and stores what BooleanValueReader.readBoolean
        // reads from a one-entry map with "value" set to Boolean.FALSE.
        if(pending.get(isHidden) == null) pending.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", Boolean.FALSE).build()));
    }

    @Override
    public final void initialize() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Overrides a method inherited through BindableModel, since Goalies itself declares no
     * isHidden.
     */
    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(GoaliesProperties.isHidden);
    }

}
