/*
 * View model for eleven TextModel labels plus an isHidden flag, all kept in a CallbackViewModel
 * delegate keyed by GameLabelsProperties. GameLabelsModelBuilder creates the model, opens its
 * transaction and takes labels through its with-methods. Its build method runs applyDefaults
 * before apply, so isHidden is filled in. Getters cast the delegate's value for their key, and
 * binding callbacks pass through a ScratchObservableBridge over the delegate's observable.
 */
package app.calendar2;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import util.MapBuilder;
import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;

public class GameLabelsModel implements GameLabels {

  private final CallbackViewModel delegate = new CallbackViewModel();
  private ScratchObservableBridge callbacks;

  /**
   * The constructor is package-private, so code outside the package gets instances from
   * newBuilder. The delegate is set by its field initializer before the bridge reads it.
   */
  GameLabelsModel() {
    this.callbacks = new ScratchObservableBridge(this, getObservable());
  }

  public static GameLabelsModelBuilder newBuilder() {
    return new GameLabelsModelBuilder();
  }

  public static class GameLabelsModelBuilder {
    private final GameLabelsModel model;
    private final Transaction2 values;

    /**
     * The model and its transaction are made once per builder, and every with-method puts into
     * that transaction.
     */
    GameLabelsModelBuilder() {
      this.model = new GameLabelsModel();
      this.values = model.getValues();
    }

    public GameLabelsModelBuilder withAwayLabel(TextModel value) {
      values.put(GameLabelsProperties.awayLabel, value);
      return this;
    }

    /**
     * applyDefaults runs before apply, so the isHidden default is part of what apply commits.
     */
    public GameLabelsModel build() {
      model.applyDefaults(values);
      values.apply();
      return model;
    }

    public GameLabelsModelBuilder withHomeLabel(TextModel value) {
      values.put(GameLabelsProperties.homeLabel, value);
      return this;
    }

    public GameLabelsModelBuilder withLossIndicator(TextModel value) {
      values.put(GameLabelsProperties.lossIndicator, value);
      return this;
    }

    public GameLabelsModelBuilder withLossLabel(TextModel value) {
      values.put(GameLabelsProperties.lossLabel, value);
      return this;
    }

    public GameLabelsModelBuilder withOvertimeLossIndicator(TextModel value) {
      values.put(GameLabelsProperties.overtimeLossIndicator, value);
      return this;
    }

    public GameLabelsModelBuilder withOvertimeLossLabel(TextModel value) {
      values.put(GameLabelsProperties.overtimeLossLabel, value);
      return this;
    }

    public GameLabelsModelBuilder withPreseasonLabel(TextModel value) {
      values.put(GameLabelsProperties.preseasonLabel, value);
      return this;
    }

    public GameLabelsModelBuilder withSpecialEventLabel(TextModel value) {
      values.put(GameLabelsProperties.specialEventLabel, value);
      return this;
    }

    public GameLabelsModelBuilder withTitleLabel(TextModel value) {
      values.put(GameLabelsProperties.titleLabel, value);
      return this;
    }

    public GameLabelsModelBuilder withWinIndicator(TextModel value) {
      values.put(GameLabelsProperties.winIndicator, value);
      return this;
    }

    public GameLabelsModelBuilder withWinLabel(TextModel value) {
      values.put(GameLabelsProperties.winLabel, value);
      return this;
    }

  }

  /**
   * Each getter casts the delegate's value for its key, and a value of another type makes the cast
   * throw ClassCastException.
   */
  @Override public TextModel getAwayLabel() {
    return (TextModel) getValue(GameLabelsProperties.awayLabel);
  }

  public Object getValue(FieldKey key) {
    return delegate.get(key);
  }

  @Override public TextModel getWinLabel() {
    return (TextModel) getValue(GameLabelsProperties.winLabel);
  }

  @Override public TextModel getPreseasonLabel() {
    return (TextModel) getValue(GameLabelsProperties.preseasonLabel);
  }

  @Override public TextModel getLossIndicator() {
    return (TextModel) getValue(GameLabelsProperties.lossIndicator);
  }

  public SCRATCHObservable getObservable() {
    return delegate.observable();
  }

  /**
   * retain and release are final, so subclasses cannot route them around the delegate.
   */
  @Override public final void retain() {
    delegate.retain();
  }

  /**
   * This method is synchronized, and each call begins a new transaction on the delegate.
   */
  public synchronized Transaction2 getValues() {
    return delegate.beginTransaction();
  }

  @Override public TextModel getWinIndicator() {
    return (TextModel) getValue(GameLabelsProperties.winIndicator);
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

  @Override public TextModel getHomeLabel() {
    return (TextModel) getValue(GameLabelsProperties.homeLabel);
  }

  @Override public TextModel getLossLabel() {
    return (TextModel) getValue(GameLabelsProperties.lossLabel);
  }

  @Override public TextModel getOvertimeLossIndicator() {
    return (TextModel) getValue(GameLabelsProperties.overtimeLossIndicator);
  }

  /**
   * Equality and hashCode both come from the delegate, so two models match when their delegates
   * do.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GameLabelsModel)) {
      return false;
    }
    GameLabelsModel that = (GameLabelsModel)o;
    return delegate.equals(that.delegate);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  public void applyDefaults(Transaction2 values) {
    // isHidden is filled only when the transaction holds nothing for it. The builder has no
    // with-method for isHidden, so this is the only place a build puts it.
    if (values.get(GameLabelsProperties.isHidden) == null) {
      // Builds a one-entry map from "value" to Boolean.FALSE and lets BooleanValueReader turn it
      // into the Boolean stored for isHidden.
      Map jsonMap = MapBuilder.create()
        .put("value", Boolean.FALSE)
        .build();

      BooleanValueReader reader = new BooleanValueReader();
      values.put(GameLabelsProperties.isHidden, reader.readBoolean(Boolean.class, jsonMap));
    }
  }

  @Override public final void release() {
    delegate.release();
  }

  @Override public TextModel getTitleLabel() {
    return (TextModel) getValue(GameLabelsProperties.titleLabel);
  }

  @Override public TextModel getSpecialEventLabel() {
    return (TextModel) getValue(GameLabelsProperties.specialEventLabel);
  }

  @Override public TextModel getOvertimeLossLabel() {
    return (TextModel) getValue(GameLabelsProperties.overtimeLossLabel);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    callbacks.removeOnPropertyChangedCallback(callback);
  }

  @Override public Boolean getIsHidden() {
    return (Boolean) getValue(GameLabelsProperties.isHidden);
  }

}
