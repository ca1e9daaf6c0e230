/*
 * Keeps the related-games section's title, game list and hidden flag in a CallbackViewModel, in
 * the same way as the game-row base class: typed getters cast what the store holds, notification
 * is bridged to data-binding callbacks, and lifetime calls are forwarded. It adds batched editing.
 * edit() opens a store transaction and returns a Builder whose chained setters put values into
 * that transaction. The Builder's apply() then hands the transaction on.
 */
package game.card;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

public abstract class BaseRelatedGamesSection implements RelatedGamesSection
{
    private final CallbackViewModel propertyStore = new CallbackViewModel();
    /**
     * Must stay below propertyStore because its initializer calls createObservable, which reads
     * that field.
     */
    private ScratchObservableBridge propertyCallbacks = new ScratchObservableBridge(this, createObservable());

    BaseRelatedGamesSection()
    {
    }

    public void setIsHidden(Boolean value)
    {
        setProperty(RelatedGamesProperties.isHidden, value);
    }

    public void setRelatedGames(List value)
    {
        setProperty(RelatedGamesProperties.relatedGames, value);
    }

    @Override
    public final void retain()
    {
        propertyStore.retain();
    }

    /**
     * Each call opens a fresh transaction through snapshotValues. The Builder's setters write to
     * that transaction instead of calling setProperty, and apply() passes the values on with one
     * call.
     */
    public Builder edit()
    {
        return new Builder(snapshotValues());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        propertyCallbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(final FieldKey key)
    {
        return propertyStore.observe(key);
    }

    @Override
    public synchronized void cancel()
    {
        propertyStore.cancel();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }

        if(!(obj instanceof BaseRelatedGamesSection))
        {
            return false;
        }

        BaseRelatedGamesSection rhs = (BaseRelatedGamesSection) obj;
        return propertyStore.equals(rhs.propertyStore);
    }

    public void setProperty(FieldKey key, Object value)
    {
        propertyStore.set(key, value);
    }

    @Override
    public List getRelatedGames()
    {
        return (List) getProperty(RelatedGamesProperties.relatedGames);
    }

    /**
     * Synchronized on this section, which is the same lock that cancel takes in this class.
     */
    public synchronized Transaction2 snapshotValues()
    {
        return propertyStore.beginTransaction();
    }

    @Override
    public TextModel getTitle()
    {
        return (TextModel) getProperty(RelatedGamesProperties.title);
    }

    @Override
    public int hashCode()
    {
        return propertyStore.hashCode();
    }

    public Object getProperty(FieldKey key)
    {
        return propertyStore.get(key);
    }

    @Override
    public final void release()
    {
        propertyStore.release();
    }

    public SCRATCHObservable createObservable()
    {
        return propertyStore.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        propertyCallbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden()
    {
        return (Boolean) getProperty(RelatedGamesProperties.isHidden);
    }

    /**
     * A fluent writer over one transaction: each setter returns the same builder so calls can
     * chain, and apply() ends the chain. The title can only be set through this builder, because
     * the section class has no setTitle.
     */
    public static class Builder
    {
        private final Transaction2 values;

        Builder(Transaction2 values)
        {
            this.values = values;
        }

        public void apply()
        {
            values.apply();
        }

        public Builder setIsHidden(Boolean value)
        {
            values.put(RelatedGamesProperties.isHidden, value);
            return this;
        }

        public Builder setRelatedGames(List value)
        {
            values.put(RelatedGamesProperties.relatedGames, value);
            return this;
        }

        public Builder setTitle(TextModel value)
        {
            values.put(RelatedGamesProperties.title, value);
            return this;
        }
    }
}
