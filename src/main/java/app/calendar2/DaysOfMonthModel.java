/*
 * View model that holds one list of days of the month in a CallbackViewModel delegate and forwards
 * get, set, observation, retain, release and cancel to it. The builder creates the model, opens
 * its transaction and puts the list; build then runs applyDefaults and apply and returns the
 * model. Data binding callbacks are relayed through a ScratchObservableBridge over the delegate's
 * observable.
 */
package app.calendar2;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import scratch.binding.ScratchObservableBridge;

public class DaysOfMonthModel implements CalendarView {

  private final CallbackViewModel delegate = new CallbackViewModel();
  private ScratchObservableBridge callbacks;

  /**
   * The constructor is package-private, so code outside the package gets models from newBuilder.
   */
  DaysOfMonthModel() {
    this.callbacks = new ScratchObservableBridge(this, getObservable());
  }

  public static DaysOfMonthModelBuilder newBuilder() {
    return new DaysOfMonthModelBuilder();
  }

  public static class DaysOfMonthModelBuilder {
    private final DaysOfMonthModel model;
    private final Transaction2 values;

    /**
     * Opens the model's transaction here, and every with-call and build act on that same
     * transaction.
     */
    DaysOfMonthModelBuilder() {
      this.model = new DaysOfMonthModel();
      this.values = model.getValues();
    }

    public DaysOfMonthModel build() {
      model.applyDefaults(values);
      values.apply();
      return model;
    }

    public DaysOfMonthModelBuilder withDaysOfMonth(List value) {
      values.put(DaysOfMonthProperties.daysOfMonth, value);
      return this;
    }

  }

  public Object getValue(FieldKey key) {
    return delegate.get(key);
  }

  public SCRATCHObservable getObservable() {
    return delegate.observable();
  }

  @Override public final void retain() {
    delegate.retain();
  }

  /**
   * Writes through delegate.set rather than through a Transaction2, unlike the builder.
   */
  public void setDaysOfMonth(List value) {
    this.setValue(DaysOfMonthProperties.daysOfMonth, value);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    callbacks.addOnPropertyChangedCallback(callback);
  }

  @Override public SCRATCHObservable observe(FieldKey key) {
    return delegate.observe(key);
  }

  @Override public synchronized void cancel() {
    delegate.cancel();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DaysOfMonthModel)) {
      return false;
    }
    DaysOfMonthModel that = (DaysOfMonthModel)o;
    // Two models are equal when their delegates are, and hashCode also comes from the delegate.
    return delegate.equals(that.delegate);
  }

  public void setValue(FieldKey key, Object value) {
    delegate.set(key, value);
  }

  public synchronized Transaction2 getValues() {
    return delegate.beginTransaction();
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  /**
   * Puts nothing, so build commits only what withDaysOfMonth put.
   */
  public void applyDefaults(Transaction2 values) {
  }

  @Override public final void release() {
    delegate.release();
  }

  @Override public List getDaysOfMonth() {
    return (List) getValue(DaysOfMonthProperties.daysOfMonth);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    callbacks.removeOnPropertyChangedCallback(callback);
  }

}
