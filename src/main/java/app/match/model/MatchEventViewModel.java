/*
 * Implements the match event contract on top of a CallbackViewModel store. Each getter looks up
 * its key and casts the result to the type declared in MatchEventProperties. Android data-binding
 * callbacks are routed through a bridge over the store's observable, while observe and
 * getObservable expose the store's own observables directly. Construction normally goes through
 * the builder. It stages up to six values in one transaction, adds the hidden default, and applies
 * everything in a single commit. Retain, release and cancel are forwarded unchanged to the store.
 */
package app.match.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class MatchEventViewModel implements MatchEvent {
    private final CallbackViewModel store;
    /**
     * Built in the constructor from this view model and the store's observable, so the store must
     * already be set.
     */
    private ScratchObservableBridge callbackRegistry;

    @Override
    public TextModel getPlayerName() {
        return (TextModel)getProperty(MatchEventProperties.playerName);
    }

    @Override
    public TextModel getPenaltyInfo() {
        return (TextModel)getProperty(MatchEventProperties.penaltyInfo);
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource)getProperty(MatchEventProperties.image);
    }

    @Override
    public TextModel getTime() {
        return (TextModel)getProperty(MatchEventProperties.time);
    }

    @Override
    public ImageSource getBigTeamLogo() {
        return (ImageSource)getProperty(MatchEventProperties.bigTeamLogo);
    }

    @Override
    public ImageSource getTeamLogo() {
        return (ImageSource)getProperty(MatchEventProperties.teamLogo);
    }

    @Override
    public Boolean getIsHidden() {
        // Not settable through the builder, so after a build it carries the FALSE default staged
        // by applyDefaults.
        return (Boolean)getProperty(MatchEventProperties.isHidden);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return store.observe(key);
    }

    /**
     * Shared by every getter; a value of the wrong type under a key would fail only at the cast in
     * that getter.
     */
    public Object getProperty(FieldKey key) {
        return store.get(key);
    }

    /** Begins a new transaction on the underlying model. */
    public synchronized Transaction2 newValues() {
        // Each call opens a separate transaction on the store, synchronized on this instance like
        // cancel.
        return store.beginTransaction();
    }

    @Override
    public final void retain() {
        store.retain();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback c) {
        // The bridge adapts these callbacks to the store's observable, letting data-binding code
        // observe fields without touching the store directly.
        callbackRegistry.addOnPropertyChangedCallback(c);
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    public synchronized void cancel() {
        // Synchronized on the same monitor as newValues.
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
     * Only fills isHidden when nothing is staged for it, using the Boolean read from a map whose
     * "value" entry is FALSE; an existing staged value is left as is.
     */
    public void applyDefaults(Transaction2 values) {
        if (values.get(MatchEventProperties.isHidden) == null) {
            values.put(MatchEventProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create()
                            .put("value", Boolean.FALSE)
                      .build()));
        }
    }

    public static app.match.model.MatchEventViewModel.MatchEventBuilder builder() {
        return new app.match.model.MatchEventViewModel.MatchEventBuilder();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof app.match.model.MatchEventViewModel)) return false;
        // Identity is the store's, not the getter values, matching the store-based hashCode below.
        return store.equals(((app.match.model.MatchEventViewModel) other).store);
    }

    MatchEventViewModel() {
        this.store = new CallbackViewModel();
        // Order is required: getObservable reads the store assigned just above.
        this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    public static class MatchEventBuilder {
        public MatchEventViewModel build() {
            // Defaults join the staged values before apply, so one apply commits both; the same
            // view model instance the builder created is returned.
            MatchEventViewModel viewModel = this.viewModel;                             viewModel.applyDefaults(this.values);
                        this.values.apply();
            return viewModel;
        }

        public app.match.model.MatchEventViewModel.MatchEventBuilder setImage(ImageSource image) {
            values.put(MatchEventProperties.image, image);
            return this;
        }

        public app.match.model.MatchEventViewModel.MatchEventBuilder setBigTeamLogo(ImageSource bigTeamLogo) {
            values.put(MatchEventProperties.bigTeamLogo, bigTeamLogo);
            return this;
        }

        public app.match.model.MatchEventViewModel.MatchEventBuilder setPlayerName(TextModel playerName) {
            values.put(MatchEventProperties.playerName, playerName);
            return this;
        }

        public app.match.model.MatchEventViewModel.MatchEventBuilder setPenaltyInfo(TextModel penaltyInfo) {
            values.put(MatchEventProperties.penaltyInfo, penaltyInfo);
            return this;
        }

        public app.match.model.MatchEventViewModel.MatchEventBuilder setTime(TextModel time) {
            values.put(MatchEventProperties.time, time);
            return this;
        }

        /**
         * One transaction per builder, opened on its own view model; setters only stage into it
         * until build applies it.
         */
        private final Transaction2 values;

        private final MatchEventViewModel viewModel;

        /**
         * Package-private; callers outside the package obtain builders through the static builder
         * method.
         */
        MatchEventBuilder() {
            super();
            this.viewModel = new MatchEventViewModel();
            this.values = this.viewModel.newValues();
        }

        public app.match.model.MatchEventViewModel.MatchEventBuilder setTeamLogo(ImageSource teamLogo) {
            values.put(MatchEventProperties.teamLogo, teamLogo);
            return this;
        }
    }
}
