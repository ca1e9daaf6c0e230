/*
 * Holds the game-details screen's child components in one CallbackViewModel, each stored under a
 * key from GameDetailsProperties. The typed getters read a value back by its key and cast it.
 * Builder stages several values on one Transaction2 so that they are applied together. The bridge
 * connects the view model's SCRATCHObservable to Android data-binding property callbacks.
 * Lifecycle calls (retain, release, cancel), equality and hashing all go straight to the view
 * model.
 */
package gamedetails;

import androidx.databinding.Observable;

import app.boxscore.BoxScoreItem;
import app.card.model.GameDetailContent;
import app.cards.ListViewModel;
import app.indicator.ButtonViewModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import game.coverage.CoverageViewModel;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import scratch.binding.ScratchObservableBridge;

public abstract class AbstractGameDetailsLayout implements GameDetailsLayout
{
    private final CallbackViewModel viewModel = new CallbackViewModel();
    /**
     * Field initializers run in textual order, so viewModel already exists when createObservable()
     * is called here; declaring bridge above viewModel would call it on a null field.
     */
    private ScratchObservableBridge bridge = new ScratchObservableBridge(this, createObservable());

    AbstractGameDetailsLayout()
    {
    }

    /**
     * Each call opens a fresh transaction through getEditor, so two builders never share staged
     * values.
     */
    public Builder builder()
    {
        return new Builder(getEditor());
    }

    public static class Builder 
    {
        private final Transaction2 transaction;

        Builder(Transaction2 transaction)
        {
            this.transaction = transaction;
        }

        /**
         * The setters only call put on the transaction; apply is the step that hands the staged
         * values over, so a chain that omits it stores nothing through this builder.
         */
        public void apply()
        {
            transaction.apply();
        }

        /**
         * Every setter returns the same builder so calls can be chained, as initialize does for
         * all six children.
         */
        public Builder setBackButton(ButtonViewModel backButton)
        {
            transaction.put(GameDetailsProperties.backButton, backButton);
            return this;
        }

        public Builder setCoverage(CoverageViewModel coverage)
        {
            transaction.put(GameDetailsProperties.coverage, coverage);
            return this;
        }

        public Builder setHeader(GameDetailContent header)
        {
            transaction.put(GameDetailsProperties.header, header);
            return this;
        }

        public Builder setSeldeZa(ListViewModel seldeZa)
        {
            transaction.put(GameDetailsProperties.seldeZa, seldeZa);
            return this;
        }

        public Builder setStats(app.gamedetails2.GameDetailsTab stats)
        {
            transaction.put(GameDetailsProperties.stats, stats);
            return this;
        }

        public Builder setSummary(BoxScoreItem summary)
        {
            transaction.put(GameDetailsProperties.summary, summary);
            return this;
        }
    }

    @Override
    public final void retain()
    {
        viewModel.retain();
    }

    public SubscriptionGroup getEvents()
    {
        return viewModel.getEventQueue();
    }

    /**
     * Writes one field directly on the view model, outside any Builder transaction; it accepts any
     * Object regardless of the key's declared type.
     */
    public void putValue(FieldKey field, Object value)
    {
        viewModel.set(field, value);
    }

    @Override
    public ListViewModel getSeldeZa()
    {
        // The cast throws ClassCastException if putValue stored a value of another type under this
        // key; the other typed getters below behave the same way.
        return (ListViewModel) getValue(GameDetailsProperties.seldeZa);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        bridge.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field)
    {
        return viewModel.observe(field);
    }

    @Override
    public GameDetailContent getHeader()
    {
        return (GameDetailContent) getValue(GameDetailsProperties.header);
    }

    @Override
    public synchronized void cancel()
    {
        viewModel.cancel();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof AbstractGameDetailsLayout))
        {
            return false;
        }
        final AbstractGameDetailsLayout that = (AbstractGameDetailsLayout)obj;
        // Two layouts are equal when their view models are equal, whatever their concrete
        // subclass; hashCode uses the same view model, so the two stay consistent.
        return viewModel.equals(that.viewModel);
    }

    @Override
    public ButtonViewModel getBackButton()
    {
        return (ButtonViewModel) getValue(GameDetailsProperties.backButton);
    }

    @Override
    public BoxScoreItem getSummary()
    {
        return (BoxScoreItem) getValue(GameDetailsProperties.summary);
    }

    @Override
    public int hashCode()
    {
        return viewModel.hashCode();
    }

    @Override
    public app.gamedetails2.GameDetailsTab getStats()
    {
        return (app.gamedetails2.GameDetailsTab) getValue(GameDetailsProperties.stats);
    }

    @Override
    public final void release()
    {
        viewModel.release();
    }

    public Object getValue(FieldKey field)
    {
        return viewModel.get(field);
    }

    public SCRATCHObservable createObservable()
    {
        return viewModel.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        bridge.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public CoverageViewModel getCoverage()
    {
        return (CoverageViewModel) getValue(GameDetailsProperties.coverage);
    }

    /**
     * The int is boxed to Integer, which matches the Integer type declared on the initialTabIndex
     * key.
     */
    public void setInitialTabIndex(int value)
    {
        putValue(GameDetailsProperties.initialTabIndex, value);
    }

    /**
     * Synchronized on this, like cancel, and each call begins a separate transaction on the view
     * model.
     */
    public synchronized Transaction2 getEditor()
    {
        return viewModel.beginTransaction();
    }
}
