/*
 * Holds a calendar tab's grid and header in a CallbackViewModel delegate and forwards reads,
 * observation, retain, release and cancel to it. Values go in through CalendarContentBaseBuilder,
 * which wraps the transaction from getValues, puts grid and header into it, and commits them when
 * build calls apply. Data binding callbacks pass through a ScratchObservableBridge tied to the
 * delegate's observable.
 */
package app.calendar2;

import androidx.databinding.Observable;

import app.game.GameViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class CalendarContentBase implements CalendarContent {

  private final CallbackViewModel delegate = new CallbackViewModel();
  private ScratchObservableBridge callbacks;

  /**
   * The delegate field initializer runs before this body, so getObservable already reads a live
   * delegate when the bridge is built.
   */
  CalendarContentBase() {
    this.callbacks = new ScratchObservableBridge(this, getObservable());
  }

  public static class CalendarContentBaseBuilder {
    private final Transaction2 values;

    /**
     * Each with-method puts into this one transaction and returns the builder for chaining, and
     * build then calls apply on it.
     */
    CalendarContentBaseBuilder(Transaction2 values) {
      this.values = values;
    }

    public void build() {
      values.apply();
    }

    public CalendarContentBaseBuilder withGrid(CalendarState value) {
      values.put(LayoutProperties.grid, value);
      return this;
    }

    public CalendarContentBaseBuilder withHeader(GameViewModel value) {
      values.put(LayoutProperties.header, value);
      return this;
    }

  }

  public CalendarContentBaseBuilder newBuilder() {
    return new CalendarContentBaseBuilder(getValues());
  }

  /**
   * This method is synchronized, and each call begins a new transaction, so every builder from
   * newBuilder works on its own transaction.
   */
  public synchronized Transaction2 getValues() {
    return delegate.beginTransaction();
  }

  @Override public final void retain() {
    delegate.retain();
  }

  @Override public CalendarState getGrid() {
    return (CalendarState) getValue(LayoutProperties.grid);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    callbacks.addOnPropertyChangedCallback(callback);
  }

  @Override public SCRATCHObservable observe(FieldKey key) {
    return delegate.observe(key);
  }

  @Override public GameViewModel getHeader() {
    return (GameViewModel) getValue(LayoutProperties.header);
  }

  @Override public synchronized void cancel() {
    delegate.cancel();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The check uses instanceof, so subclass instances are compared only by their delegates and
    // any fields a subclass adds are ignored.
    if (!(o instanceof CalendarContentBase)) {
      return false;
    }
    CalendarContentBase that = (CalendarContentBase)o;
    return delegate.equals(that.delegate);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  public Object getValue(FieldKey key) {
    return delegate.get(key);
  }

  @Override public final void release() {
    delegate.release();
  }

  public SCRATCHObservable getObservable() {
    return delegate.observable();
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    callbacks.removeOnPropertyChangedCallback(callback);
  }

}
