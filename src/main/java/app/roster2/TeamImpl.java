/*
 * Keeps a team's name, number, logo and hidden flag in a CallbackViewModel keyed by
 * TeamProperties. TeamBuilder opens one transaction on a new TeamImpl and each setter stages a
 * value in it. build() fills in the hidden default and then applies the transaction. Reads go
 * through getProperty with a cast, observers connect via the ScratchObservableBridge or per-key
 * observables, and equality and hashing are defined by the state.
 */
package app.roster2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class TeamImpl implements Team {
    private ScratchObservableBridge observers;
    private final CallbackViewModel state = new CallbackViewModel();

    TeamImpl() {
        // Runs after state's field initializer, so getObservable() returns the observable of the
        // existing state.
        this.observers = new ScratchObservableBridge(this, getObservable());
    }

    public static class TeamBuilder {
        private final TeamImpl team = new TeamImpl();

        /**
         * Must stay below the team field: initializers run in order, and team has to exist before
         * its transaction is opened.
         */
        private final Transaction2 pending = team.getPendingValues();

        TeamBuilder() {
        }

        public TeamImpl build() {
            // No setter here stages isHidden, so setDefaults supplies it; it must run before
            // apply() so the default is committed with the other values.
            team.setDefaults(pending);

            pending.apply();

            return team;
        }

        public TeamImpl.TeamBuilder setName(TextModel name) {
            pending.put(TeamProperties.name, name);

            return this;
        }

        public TeamImpl.TeamBuilder setNumber(TextModel number) {
            pending.put(TeamProperties.number, number);

            return this;
        }

        public TeamImpl.TeamBuilder setLogo(ImageSource logo) {
            pending.put(TeamProperties.logo, logo);

            return this;
        }
    }

    public static TeamImpl.TeamBuilder builder() {
        return new TeamImpl.TeamBuilder();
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
     * Each call begins a transaction on state; it holds this instance's monitor, as cancel() does,
     * so the two are serialized per instance.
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

        if (!(that instanceof TeamImpl))
            return false;

        TeamImpl thatTeam = (TeamImpl) that;

        // The instanceof check lets subclasses compare equal; both this comparison and hashCode
        // use only the state.
        return state.equals(thatTeam.state);
    }

    @Override
    public TextModel getName() {
        return (TextModel) getProperty(TeamProperties.name);
    }

    @Override
    public TextModel getNumber() {
        return (TextModel) getProperty(TeamProperties.number);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // Sets isHidden to false when the builder left it unset.
    public void setDefaults(Transaction2 pending) {
        NamedFieldKey isHidden = TeamProperties.isHidden;
        // If pending already holds a non-null isHidden, it stays; otherwise the Boolean returned
        // by BooleanValueReader.readBoolean over a one-entry map with "value" mapped to
        // Boolean.FALSE is stored.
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

    @Override
    public ImageSource getLogo() {
        return (ImageSource) getProperty(TeamProperties.logo);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(TeamProperties.isHidden);
    }

}
