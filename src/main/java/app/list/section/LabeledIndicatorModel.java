/*
 * Holds an indicator and a label as text values inside a callback view model, keyed by the field
 * constants of the properties class. A model is made only through its nested builder. The builder
 * opens one transaction on the fresh model, collects values from the setters and commits them when
 * built. Getters read back through the binder and cast to the declared type. Change listeners are
 * routed through a bridge over the binder's observable, and equality and hashing both defer to the
 * binder.
 */
package app.list.section;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import app.model.state.TextModel;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public class LabeledIndicatorModel implements LabeledIndicator {
  private final CallbackViewModel dataBinder;

  private ScratchObservableBridge callbacks;

  /**
   * Package-private, so code outside this package creates instances only through builder(). The
   * binder must be assigned first because getObservable() reads it to build the callback bridge;
   * in the other order that call would throw NullPointerException.
   */
  LabeledIndicatorModel() {
    dataBinder = new CallbackViewModel();
    callbacks = new ScratchObservableBridge(this, getObservable());
  }

  public static LabeledIndicatorModel.Builder builder() {
    return new LabeledIndicatorModel.Builder();
  }

  public Object getProperty(FieldKey field) {
    return dataBinder.get(field);
  }

  public SCRATCHObservable getObservable() {
    return dataBinder.observable();
  }

  @Override
  public final void retain() {
    dataBinder.retain();
  }

  public synchronized Transaction2 getPropertyValues() {
    return dataBinder.beginTransaction();
  }

  @Override
  public void addOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback callback) {
    callbacks.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey field) {
    return dataBinder.observe(field);
  }

  @Override
  public synchronized void cancel() {
    dataBinder.cancel();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The instanceof test also rejects null, so equals(null) returns false.
    if (!(obj instanceof LabeledIndicatorModel)) {
      return false;
    }
    final LabeledIndicatorModel other = (LabeledIndicatorModel)obj;
    // Two models are equal exactly when their binders are equal, which keeps this consistent with
    // hashCode, which also defers to the binder.
    return dataBinder.equals(other.dataBinder);
  }

  @Override
  public TextModel getLabel() {
    return (TextModel)getProperty(LabeledIndicatorProperties.label);
  }

  @Override
  public int hashCode() {
    return dataBinder.hashCode();
  }

  /**
   * Adds no values, yet build() still calls it before committing, so an override can fill in any
   * missing field within the same transaction.
   */
  public void applyDefaults(Transaction2 values) {
  }

  @Override
  public final void release() {
    dataBinder.release();
  }

  @Override
  public void removeOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback callback) {
    callbacks.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public TextModel getIndicator() {
    return (TextModel)getProperty(LabeledIndicatorProperties.indicator);
  }

  public static class Builder {
    private final LabeledIndicatorModel model;

    private final Transaction2 values;

    Builder() {
      this.model = new LabeledIndicatorModel();
      this.values = model.getPropertyValues();
    }

    public LabeledIndicatorModel build() {
      // Defaults are put before apply() so they are committed together with the setter values.
      model.applyDefaults(values);
      values.apply();
      return model;
    }

  public LabeledIndicatorModel.Builder setIndicator(TextModel value) {
      values.put(LabeledIndicatorProperties.indicator, value);
      return this;
    }

  public LabeledIndicatorModel.Builder setLabel(TextModel value) {
      values.put(LabeledIndicatorProperties.label, value);
      return this;
    }
  }
}
