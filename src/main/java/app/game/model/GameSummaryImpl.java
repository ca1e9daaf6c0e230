/*
 * Stores predictor-summary values in a CallbackViewModel and reads and writes them through field
 * keys. Instances come from the builder: its constructor opens a transaction on a new instance,
 * each setter stages a value, and build fills in the isHidden default before committing. After
 * construction, setProperty writes directly without a transaction. Android data-binding callbacks
 * go through a ScratchObservableBridge onto the same observable, and equality, hashing and
 * retain/release all delegate to that observable.
 */
package app.game.model;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import feed.predictor.PredictorItemProperties;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

public class GameSummaryImpl
    implements GameSummary
{
    public static class GameSummaryBuilder
    {

        private final GameSummaryImpl game = new GameSummaryImpl();
        private final Transaction2 properties;

        public GameSummaryBuilder setAwayTeam(PredictorItemProperties value)
        {
            properties.put(GameSummaryProperties2.awayTeam, value);
            return this;
        }

        public GameSummaryImpl build()
        {
            game.applyDefaults(properties);
            properties.apply();
            return game;
        }

        public GameSummaryBuilder setHabsAtHome(boolean value)
        {
            properties.put(GameSummaryProperties2.areHabsAtHome, Boolean.valueOf(value));
            return this;
        }

        public GameSummaryBuilder setHomeTeam(PredictorItemProperties value)
        {
            properties.put(GameSummaryProperties2.homeTeam, value);
            return this;
        }

        public GameSummaryBuilder setIsHidden(Boolean value)
        {
            properties.put(GameSummaryProperties2.isHidden, value);
            return this;
        }

        public GameSummaryBuilder setVoteCount(TextModel value)
        {
            properties.put(GameSummaryProperties2.voteCount, value);
            return this;
        }

        public GameSummaryBuilder setWinnerTitle(TextModel value)
        {
            properties.put(GameSummaryProperties2.winnerTitle, value);
            return this;
        }

        /**
         * Package-private; callers obtain a builder through builder().
         */
        GameSummaryBuilder()
        {
            properties = game.getPropertyMap();
        }
    }


    private final CallbackViewModel observable;
    /**
     * Bridges Android OnPropertyChangedCallback registrations onto the observable returned by
     * getObservable.
     */
    private ScratchObservableBridge callbacks;

    GameSummaryImpl()
    {
        observable = new CallbackViewModel();
        callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static GameSummaryBuilder builder()
    {
        return new GameSummaryBuilder();
    }

    /**
     * Two summaries are equal when their underlying view models are equal, which keeps equals
     * consistent with hashCode.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o instanceof GameSummaryImpl)
        {
            GameSummaryImpl that = (GameSummaryImpl)o;
            return observable.equals(that.observable);
        } else
        {
            return false;
        }
    }

    @Override
    public PredictorItemProperties getAwayTeam()
    {
        return (PredictorItemProperties)getProperty(GameSummaryProperties2.awayTeam);
    }

    @Override
    public PredictorItemProperties getHomeTeam()
    {
        return (PredictorItemProperties)getProperty(GameSummaryProperties2.homeTeam);
    }

    @Override
    public TextModel getVoteCount()
    {
        return (TextModel)getProperty(GameSummaryProperties2.voteCount);
    }

    @Override
    public TextModel getWinnerTitle()
    {
        return (TextModel)getProperty(GameSummaryProperties2.winnerTitle);
    }

    @Override
    public int hashCode()
    {
        return observable.hashCode();
    }

    @Override
    public boolean isHabsAtHome()
    {
        // Unboxes directly, so a non-null areHabsAtHome value must be stored; applyDefaults
        // supplies a default only for isHidden.
        return ((Boolean)getProperty(GameSummaryProperties2.areHabsAtHome)).booleanValue();
    }

    @Override
    public Boolean isHidden()
    {
        return (Boolean)getProperty(GameSummaryProperties2.isHidden);
    }

    public void setHabsAtHome(boolean value)
    {
        setProperty(GameSummaryProperties2.areHabsAtHome, Boolean.valueOf(value));
    }

    @Override
    public final void retain()
    {
        observable.retain();
    }

    @Override
    public final void release()
    {
        observable.release();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field)
    {
        return observable.observe(field);
    }

    @Override
    public synchronized void cancel()
    {
        observable.cancel();
    }

    /**
     * Fills in only isHidden, with Boolean.FALSE read through BooleanValueReader from a one-entry
     * map, and only when no value was staged; other staged values are untouched.
     */
    public void applyDefaults(Transaction2 properties)
    {
        NamedFieldKey isHidden = GameSummaryProperties2.isHidden;
        if (properties.get(isHidden) == null)
        {
            Map delegate = MapBuilder.create().put("value", Boolean.FALSE).build();
            properties.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, delegate));
        }
    }

    public Object getProperty(FieldKey field)
    {
        return observable.get(field);
    }

    public SCRATCHObservable getObservable()
    {
        return observable.observable();
    }

    /**
     * Each call begins a new transaction on the view model; the builder calls it once and commits
     * that transaction in build.
     */
    public synchronized Transaction2 getPropertyMap()
    {
        return observable.beginTransaction();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    public void setAwayTeam(PredictorItemProperties value)
    {
        setProperty(GameSummaryProperties2.awayTeam, value);
    }

    /**
     * Writes straight to the view model, outside any transaction.
     */
    public void setProperty(FieldKey field, Object value)
    {
        observable.set(field, value);
    }

    public void setHomeTeam(PredictorItemProperties value)
    {
        setProperty(GameSummaryProperties2.homeTeam, value);
    }

}
