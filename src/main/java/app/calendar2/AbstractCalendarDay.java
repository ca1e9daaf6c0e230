/*
 * Holds one calendar cell's values in a CallbackViewModel keyed by the CalendarDayProperties
 * fields. Every getter reads the store through getProperty and casts the result to the key's type.
 * Writes go through edit(), which opens a transaction and wraps it in a CalendarDayBuilder whose
 * chained setters put values and whose commit() applies them. Data-binding callbacks are served by
 * a ScratchObservableBridge over the store's observable. Equality, hashing, retain, release and
 * cancel all delegate to the same store.
 */
package app.calendar2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class AbstractCalendarDay implements CalendarDay {

    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observers;

    AbstractCalendarDay() {
        // The store field is initialised before this body runs, so getObservable() already has a
        // store to read from. The bridge forwards that observable to callbacks added through
        // addOnPropertyChangedCallback.
        this.observers = new ScratchObservableBridge(this, this.getObservable());
    }

    @Override
    public Action getTap() {
        return (Action)this.getProperty(CalendarDayProperties.tap);
    }

    @Override
    public boolean isDayOfCurrentMonth() {
        // The cast and unboxing need a Boolean stored under this key. GameCalendarDay's
        // constructor commits one for every day it builds.
        return ((Boolean)this.getProperty(CalendarDayProperties.isDayOfCurrentMonth)).booleanValue();
    }

    public CalendarDayBuilder edit() {
        // Each call starts a fresh transaction from the store. The returned builder writes into
        // that transaction, and its commit() applies it.
        return new CalendarDayBuilder(this.getMutableStore());
    }

    /**
     * Synchronized together with cancel(), so beginning a transaction and cancelling the store do
     * not interleave on the same day.
     */
    public synchronized Transaction2 getMutableStore() {
        return this.store.beginTransaction();
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    @Override
    public ItemState getGameTypeIndicator() {
        return (ItemState)this.getProperty(CalendarDayProperties.gameTypeIndicator);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observers.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.store.observe(key);
    }

    @Override
    public TextModel getDayOfMonth() {
        return (TextModel)this.getProperty(CalendarDayProperties.dayOfMonth);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AbstractCalendarDay)) {
            return false;
        } else {
            AbstractCalendarDay properties = (AbstractCalendarDay)object;
            // Only the stores are compared, so the concrete subclass and its own fields, such as
            // GameCalendarDay's cache key, play no part. hashCode also uses the store, which keeps
            // the two consistent.
            return this.store.equals(properties.store);
        }
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource)this.getProperty(CalendarDayProperties.image);
    }

    @Override
    public TextModel getResult() {
        return (TextModel)this.getProperty(CalendarDayProperties.result);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    @Override
    public TeamSide getEventType() {
        return (TeamSide)this.getProperty(CalendarDayProperties.eventType);
    }

    @Override
    public TextModel getInfo() {
        return (TextModel)this.getProperty(CalendarDayProperties.info);
    }

    /**
     * Returns whatever the store holds for the key with no type check. The typed getters above do
     * the cast.
     */
    public Object getProperty(FieldKey key) {
        return this.store.get(key);
    }

    @Override
    public final void release() {
        this.store.release();
    }

    public SCRATCHObservable getObservable() {
        return this.store.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observers.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public boolean isToday() {
        // Needs a committed Boolean under isToday, just as isDayOfCurrentMonth does.
        return ((Boolean)this.getProperty(CalendarDayProperties.isToday)).booleanValue();
    }

    /**
     * Setters only put a value into the transaction given at construction and return this for
     * chaining. commit() applies the collected values to the store.
     */
    public static class CalendarDayBuilder {
        private final Transaction2 store;

        CalendarDayBuilder(Transaction2 store) {
            this.store = store;
        }

        public void commit() {
            this.store.apply();
        }

        public CalendarDayBuilder setDayOfMonth(TextModel dayOfMonth) {
            this.store.put(CalendarDayProperties.dayOfMonth, dayOfMonth);
            return this;
        }

        public CalendarDayBuilder setEventType(TeamSide eventType) {
            this.store.put(CalendarDayProperties.eventType, eventType);
            return this;
        }

        public CalendarDayBuilder setGameTypeIndicator(ItemState gameTypeIndicator) {
            this.store.put(CalendarDayProperties.gameTypeIndicator, gameTypeIndicator);
            return this;
        }

        public CalendarDayBuilder setImage(ImageSource image) {
            this.store.put(CalendarDayProperties.image, image);
            return this;
        }

        public CalendarDayBuilder setInfo(TextModel info) {
            this.store.put(CalendarDayProperties.info, info);
            return this;
        }

        public CalendarDayBuilder setDayOfCurrentMonth(boolean isDayOfCurrentMonth) {
            // The value is boxed because the store holds objects. The isDayOfCurrentMonth and
            // isToday getters unbox it again.
            this.store.put(CalendarDayProperties.isDayOfCurrentMonth, Boolean.valueOf(isDayOfCurrentMonth));
            return this;
        }

        public CalendarDayBuilder setToday(boolean today) {
            this.store.put(CalendarDayProperties.isToday, Boolean.valueOf(today));
            return this;
        }

        public CalendarDayBuilder setResult(TextModel result) {
            this.store.put(CalendarDayProperties.result, result);
            return this;
        }

        public CalendarDayBuilder setTap(Action tap) {
            this.store.put(CalendarDayProperties.tap, tap);
            return this;
        }
    }
}
