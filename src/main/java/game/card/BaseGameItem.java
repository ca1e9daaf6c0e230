/*
 * Holds the game row's display values (team names, logos, scores, date, tap action and hidden
 * flag) in one CallbackViewModel, keyed by the GameItemProperties keys. Each typed setter and
 * getter goes through setProperty and getProperty, and the getters cast on the way out. A value
 * stored under a key with the wrong type therefore fails only when it is read. Data-binding
 * callbacks are reached through a bridge built over the store's observable, while per-key
 * observation and the retain, release and cancel calls go straight to the store.
 */
package game.card;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import action.Action;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public abstract class BaseGameItem implements GameItem
{
    /**
     * Every accessor reads or writes here, and equals and hashCode also depend on this store.
     */
    private final CallbackViewModel propertyStore = new CallbackViewModel();
    /**
     * Built in a field initializer that calls createObservable, so it depends on propertyStore
     * being declared above it, because initializers run in textual order. createObservable is
     * public and not final, so a subclass override would run before that subclass's own fields are
     * assigned.
     */
    private ScratchObservableBridge propertyCallbacks = new ScratchObservableBridge(this, createObservable());

    BaseGameItem()
    {
    }

    @Override
    public TextModel getHomeTeamName()
    {
        return (TextModel) getProperty(GameItemProperties.homeTeamName);
    }

    public void setAwayTeamLogo(ImageSource value)
    {
        setProperty(GameItemProperties.awayTeamLogo, value);
    }

    public void setAwayTeamName(TextModel value)
    {
        setProperty(GameItemProperties.awayTeamName, value);
    }

    public void setTapAction(Action value)
    {
        setProperty(GameItemProperties.tapAction, value);
    }

    /**
     * Final, like release, so subclasses can't stop these calls from being forwarded to the store.
     */
    @Override
    public final void retain()
    {
        propertyStore.retain();
    }

    /**
     * Public and untyped: any object can be stored under any key, and only the casts in the
     * getters check the type.
     */
    public void setProperty(FieldKey key, Object value)
    {
        propertyStore.set(key, value);
    }

    public void setAwayTeamScore(TextModel value)
    {
        setProperty(GameItemProperties.awayTeamScore, value);
    }

    @Override
    public TextModel getAwayTeamName()
    {
        return (TextModel) getProperty(GameItemProperties.awayTeamName);
    }

    @Override
    public Action getTapAction()
    {
        return (Action) getProperty(GameItemProperties.tapAction);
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

    /**
     * Synchronized on this item, unlike retain and release.
     */
    @Override
    public synchronized void cancel()
    {
        propertyStore.cancel();
    }

    /**
     * Two distinct items are equal when their stores compare equal, and hashCode delegates to the
     * same store so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }

        if(!(obj instanceof BaseGameItem))
        {
            return false;
        }

        BaseGameItem rhs = (BaseGameItem) obj;
        return propertyStore.equals(rhs.propertyStore);
    }

    public void setDate(TextModel value)
    {
        setProperty(GameItemProperties.date, value);
    }

    public void setHomeTeamLogo(ImageSource value)
    {
        setProperty(GameItemProperties.homeTeamLogo, value);
    }

    @Override
    public TextModel getAwayTeamScore()
    {
        return (TextModel) getProperty(GameItemProperties.awayTeamScore);
    }

    @Override
    public TextModel getDate()
    {
        return (TextModel) getProperty(GameItemProperties.date);
    }

    @Override
    public TextModel getHomeTeamScore()
    {
        return (TextModel) getProperty(GameItemProperties.homeTeamScore);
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

    @Override
    public ImageSource getHomeTeamLogo()
    {
        return (ImageSource) getProperty(GameItemProperties.homeTeamLogo);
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
    public ImageSource getAwayTeamLogo()
    {
        return (ImageSource) getProperty(GameItemProperties.awayTeamLogo);
    }

    /**
     * This class has no typed setter for this key, so a value is stored only through setProperty
     * with GameItemProperties.isHidden.
     */
    @Override
    public Boolean isHidden()
    {
        return (Boolean) getProperty(GameItemProperties.isHidden);
    }

    public void setHomeTeamName(TextModel value)
    {
        setProperty(GameItemProperties.homeTeamName, value);
    }

    public void setHomeTeamScore(TextModel value)
    {
        setProperty(GameItemProperties.homeTeamScore, value);
    }
}
