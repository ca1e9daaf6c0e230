/*
 * Stores the team tab's child view-models in a CallbackViewModel and exposes them through typed
 * getters, a staged Builder, key-based observation and Android data-binding callbacks. Writes go
 * through newBuilder: getValues begins a transaction on the state, the with-methods put values
 * keyed by TeamProperties, and apply commits them. Reads use getValue with the same keys and cast
 * the result to the expected type. Lifecycle calls (retain, release, cancel), equality and hashing
 * all defer to the single state object.
 */
package app.team;

import androidx.databinding.Observable;

import app.header.HeaderViewModel;
import app.roster.ContainerSection;
import app.standings3.StandingsHeaderViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import scratch.binding.ScratchObservableBridge;

public abstract class TeamViewModelBase implements TeamViewModels {

    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * This field must stay declared after state. Its initializer calls createObservable, which
     * reads state, and would hit a null field if the order were swapped.
     */
    private ScratchObservableBridge observable = new ScratchObservableBridge(this, createObservable());

    TeamViewModelBase() {}

    public TeamViewModelBase.Builder newBuilder() {
        return new TeamViewModelBase.Builder(getValues());
    }

    /**
     * Each with-method returns this, so the calls chain before a single apply() on the shared
     * transaction.
     */
    public static class Builder {
        private final Transaction2 values;

        Builder(Transaction2 values) {
            this.values = values;
        }

        public void apply() {
            values.apply();
        }

        public Builder withRosterViewModel(ContainerSection value) {
            values.put(
                TeamProperties.rosterViewModel,
                value
            );
            return this;
        }

        public Builder withStandingsViewModel(StandingsHeaderViewModel value) {
            values.put(
                TeamProperties.standingsViewModel,
                value
            );
            return this;
        }

        public Builder withStatsViewModel(HeaderViewModel value) {
            values.put(
                TeamProperties.statsViewModel,
                value
            );
            return this;
        }
    }

    public SubscriptionGroup getEventStream() {
        return state.getEventQueue();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Synchronized on this, as is cancel, so beginning a transaction and cancelling don't
     * interleave.
     */
    public synchronized Transaction2 getValues() {
        return state.beginTransaction();
    }

    @Override
    public StandingsHeaderViewModel getStandingsViewModel() {
        return (StandingsHeaderViewModel) getValue(TeamProperties.standingsViewModel);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observable.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return state.observe(key);
    }

    @Override
    public ContainerSection getRosterViewModel() {
        return (ContainerSection) getValue(TeamProperties.rosterViewModel);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality and hashCode both come from state alone, so instances of different subclasses
        // with equal state compare equal.
        if (!(o instanceof TeamViewModelBase)) return false;
        TeamViewModelBase that = (TeamViewModelBase) o;
        return this.state.equals(that.state);
    }

    @Override
    public HeaderViewModel getStatsViewModel() {
        return (HeaderViewModel) getValue(TeamProperties.statsViewModel);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Returns whatever state holds for the key. The typed getters cast that value, so a value of
     * another type stored under a key throws ClassCastException there.
     */
    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    @Override
    public final void release() {
        state.release();
    }

    public SCRATCHObservable createObservable() {
        return state.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observable.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }
}
