package app.scoreboard2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import app.button.ButtonState;
import app.game.model.GameSummary;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

/**
 * Prediction entry view model. It adds an isHidden default and a few setters that write to the
 * store directly.
 */
public class PredictionItemImpl implements PredictionItem {
    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * This must stay below store: field initializers run in declaration order, and
     * createObservable() reads store.
     */
    private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, createObservable());

    PredictionItemImpl()
    {
    }

    /** Creates a new builder. */
    public static PredictionItemBuilder builder() {
        return new PredictionItemBuilder();
    }

    @Override
    public TextModel getVoteCount() {
        return (TextModel) getValue(PredictionItemProperties.voteCount);
    }

    /** Gets the value stored for the given field. */
    public Object getValue(FieldKey fieldKey)
    {
        return store.get(fieldKey);
    }

    @Override
    public TitledButtonsModel getFirstGoal() {
      return (TitledButtonsModel) getValue(PredictionItemProperties.firstGoal);
    }

    public SCRATCHObservable createObservable()
    {
        return store.observable();
    }

    /** Retains the underlying store. */
    @Override
    public final void retain()
    {
        store.retain();
    }

    /**
     * Writes to the store at once through setValue, not through a builder transaction.
     */
    public void setFirstGoal(TitledButtonsModel firstGoal) {
        setValue(PredictionItemProperties.firstGoal, firstGoal);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableHelper.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /** Observes changes to the given field. */
    @Override
    public SCRATCHObservable observe(FieldKey fieldKey)
    {
        return store.observe(fieldKey);
    }

    @Override
    public synchronized void cancel()
    {
        store.cancel();
    }

    /**
     * Equality rests on the store alone. Objects of other classes never match.
     */
    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj )
        {
            return true;
        }
        if ( obj instanceof PredictionItemImpl)
        {
            final PredictionItemImpl other = (PredictionItemImpl) obj;
            return this.store.equals(other.store);
        }
        return false;
    }

    public void setWinner(GameSummary value){
        setValue(PredictionItemProperties.winner, value);
    }

    /**
     * Shared by the direct setters. Each call goes to store.set on its own.
     */
    public void setValue(FieldKey key, Object value) {
        store.set( key, value );
    }

    /** Get the value of the field named "title". */
    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(PredictionItemProperties.title);
    }

    @Override
    public GameSummary getWinner() {
        return (GameSummary) getValue(PredictionItemProperties.winner);
    }

    /**
     * Uses only the store, in step with equals.
     */
    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    /** Assigns default values to fields that have them. */
    public void applyDefaults(Transaction2 values)
    {
        // Fills isHidden only when the transaction has no value for it, so a value already put
        // there is kept.
        if ( values.get( PredictionItemProperties.isHidden ) == null )
        {
            // The default is read from a one-entry map whose "value" entry is Boolean.FALSE.
            Map metaModel = MapBuilder.builder().put("value", Boolean.FALSE).build();
            values.put( PredictionItemProperties.isHidden, new BooleanValueReader().readBoolean( Boolean.class, metaModel ) );
        }
    }

    /** Releases the underlying store. */
    @Override
    public final void release()
    {
        store.release();
    }

    /** Get the value of the field named "predictorButton". */
    @Override
    public ButtonState getPredictorButton() {
        return (ButtonState) getValue(PredictionItemProperties.predictorButton);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableHelper.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /** Get the value of the field named "isHidden". */
    @Override
    public Boolean getHidden() {
        return (Boolean) getValue(PredictionItemProperties.isHidden);
    }

    /**
     * Opens the transaction the builder fills. It locks on this, as cancel() does.
     */
    public synchronized Transaction2 createValues()
    {
        return store.beginTransaction();
    }

    /** Collects field values and builds a PredictionItemImpl. */
    public static class PredictionItemBuilder
    {
        /**
         * The item and its transaction exist from construction. Nothing reaches the item until
         * build().
         */
        private final PredictionItemImpl item = new PredictionItemImpl();

        private final Transaction2 values = item.createValues();

        PredictionItemBuilder()
        {
        }

        /** Applies defaults and the collected values, then returns the item. */
        public PredictionItemImpl build()
        {
            // Defaults must be put before apply() so they take effect in the same transaction as
            // the collected values.
            item.applyDefaults( values );
            values.apply();
            return item;
        }

        /** Builder method to set the value of the field named "firstGoal". */
        public PredictionItemBuilder setFirstGoal(TitledButtonsModel firstGoal) {
            values.put( PredictionItemProperties.firstGoal, firstGoal );
            return this;
        }

        /** Builder method to set the value of the field named "predictorButton". */
        public PredictionItemBuilder setPredictorButton(ButtonState predictorButton) {
            values.put( PredictionItemProperties.predictorButton, predictorButton );
            return this;
        }

        /** Builder method to set the value of the field named "title". */
        public PredictionItemBuilder setTitle(TextModel title) {
            values.put( PredictionItemProperties.title, title );
            return this;
        }

        /** Builder method to set the value of the field named "voteCount". */
        public PredictionItemBuilder setVoteCount(TextModel voteCount) {
            values.put( PredictionItemProperties.voteCount, voteCount );
            return this;
        }

        /** Builder method to set the value of the field named "winner". */
        public PredictionItemBuilder setWinner(GameSummary winner) {
            values.put( PredictionItemProperties.winner, winner );
            return this;
        }
    }
}
