/*
 * Base for standings rows, keeping every property in a CallbackViewModel keyed by
 * StandingsRowProperties. Getters read a key and cast the value. Writes go through a transaction
 * from getEditor, which StandingsRowBuilder wraps and commits with apply. A
 * ScratchObservableBridge built in the constructor from the store's observable forwards
 * data-binding callbacks. Equality, hashing and the retain, release and cancel calls all delegate
 * to the store.
 */
package app.standings2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class AbstractStandingsRow implements StandingsRow {
    /**
     * Field initializers run before the constructor body, so the store already exists when the
     * constructor asks it for an observable.
     */
    private final CallbackViewModel propertyStore = new CallbackViewModel();
    private ScratchObservableBridge observableHelper;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    AbstractStandingsRow() {
        this.observableHelper = new ScratchObservableBridge(this, createObservable());
    }

    @Override
    public TextModel getTeamCity() {
        return (TextModel) getProperty(StandingsRowProperties.teamCity);
    }

    /**
     * Each builder opens a fresh transaction; none of its values reach the store until apply.
     */
    public StandingsRowBuilder newBuilder() {
        return new StandingsRowBuilder(getEditor());
    }

    @Override
    public LabelPair getLossesLabelPair() {
        return (LabelPair) getProperty(StandingsRowProperties.lossesLabelPair);
    }

    /**
     * Synchronized, so concurrent callers open transactions one at a time.
     */
    public synchronized Transaction2 getEditor() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public final void retain() {
        this.propertyStore.retain();
    }

    @Override
    public StandingPosition getConferencePosition() {
        return (StandingPosition) getProperty(StandingsRowProperties.conferencePosition);
    }

    @Override
    public LabelPair getPointsLabelPair() {
        return (LabelPair) getProperty(StandingsRowProperties.pointsLabelPair);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.observableHelper.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.propertyStore.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.propertyStore.cancel();
    }

    /**
     * The instanceof check lets any two subclasses compare equal when their stores are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbstractStandingsRow)) {
            return false;
        }
        return this.propertyStore.equals(((AbstractStandingsRow) other).propertyStore);
    }

    @Override
    public TextModel getTeamName() {
        return (TextModel) getProperty(StandingsRowProperties.teamName);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    /**
     * Returns the stored object as is; each typed getter casts it, so a value of another type
     * fails at that cast.
     */
    public Object getProperty(FieldKey fieldKey) {
        return this.propertyStore.get(fieldKey);
    }

    @Override
    public final void release() {
        this.propertyStore.release();
    }

    @Override
    public ImageSource getActionShot() {
        return (ImageSource) getProperty(StandingsRowProperties.actionShot);
    }

    @Override
    public StandingPosition getDivisionPosition() {
        return (StandingPosition) getProperty(StandingsRowProperties.divisionPosition);
    }

    /**
     * Called from the constructor to feed the bridge.
     */
    public SCRATCHObservable createObservable() {
        return this.propertyStore.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.observableHelper.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(StandingsRowProperties.isHidden);
    }

    @Override
    public LabelPair getOtLossesLabelPair() {
        return (LabelPair) getProperty(StandingsRowProperties.otLossesLabelPair);
    }

    @Override
    public LabelPair getWinsLabelPair() {
        return (LabelPair) getProperty(StandingsRowProperties.winsLabelPair);
    }

    /**
     * Each with* method puts one value into the transaction and returns the builder for chaining;
     * apply commits them together.
     */
    public static class StandingsRowBuilder {
        private final Transaction2 editor;

        StandingsRowBuilder(Transaction2 editor) {
            this.editor = editor;
        }

        public StandingsRowBuilder withActionShot(ImageSource value) {
            this.editor.put(StandingsRowProperties.actionShot, value);
            return this;
        }

        public void apply() {
            this.editor.apply();
        }

        public StandingsRowBuilder withConferencePosition(StandingPosition value) {
            this.editor.put(StandingsRowProperties.conferencePosition, value);
            return this;
        }

        public StandingsRowBuilder withDivisionPosition(StandingPosition value) {
            this.editor.put(StandingsRowProperties.divisionPosition, value);
            return this;
        }

        public StandingsRowBuilder withLoading(Boolean value) {
            this.editor.put(StandingsRowProperties.isLoading, value);
            return this;
        }

        public StandingsRowBuilder withLossesLabelPair(LabelPair value) {
            this.editor.put(StandingsRowProperties.lossesLabelPair, value);
            return this;
        }

        public StandingsRowBuilder withOtLossesLabelPair(LabelPair value) {
            this.editor.put(StandingsRowProperties.otLossesLabelPair, value);
            return this;
        }

        public StandingsRowBuilder withPointsLabelPair(LabelPair value) {
            this.editor.put(StandingsRowProperties.pointsLabelPair, value);
            return this;
        }

        public StandingsRowBuilder withTeamCity(TextModel value) {
            this.editor.put(StandingsRowProperties.teamCity, value);
            return this;
        }

        public StandingsRowBuilder withTeamName(TextModel value) {
            this.editor.put(StandingsRowProperties.teamName, value);
            return this;
        }

        public StandingsRowBuilder withWinsLabelPair(LabelPair value) {
            this.editor.put(StandingsRowProperties.winsLabelPair, value);
            return this;
        }
    }
}
