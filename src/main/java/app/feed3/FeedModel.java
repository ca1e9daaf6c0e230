/*
 * Holds a feed's card list and isHidden flag in a CallbackViewModel delegate under
 * FeedModelProperties keys, and exposes them to data binding through a ScratchObservableBridge.
 * Values can be written one at a time with setCards and setIsHidden. They can also be collected by
 * FeedModelBuilder in a Transaction2, which build() fills with defaults and then applies. Equality
 * and hash code come from the delegate alone.
 */
package app.feed3;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

import java.util.List;
import java.util.Map;

public class FeedModel implements FeedCards {
  private final CallbackViewModel delegate;
  private ScratchObservableBridge observableHelper;

  FeedModel() {
    delegate = new CallbackViewModel();
    // Must come after the delegate is assigned, because getObservable() reads it.
    observableHelper = new ScratchObservableBridge(this, getObservable());
  }

  @NonNull
  public static FeedModel.FeedModelBuilder newBuilder() {
    return new FeedModel.FeedModelBuilder();
  }

  public Object getProperty(FieldKey field) {
    return delegate.get(field);
  }

  public SCRATCHObservable getObservable() {
    return delegate.observable();
  }

  @Override
  public final void retain() {
    delegate.retain();
  }

  /**
   * Writes straight to the delegate, with no transaction and no defaults applied.
   */
  public void setCards(@Nullable List cards) {
    setProperty(FeedModelProperties.cards, cards);
  }

  @CallSuper
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    observableHelper.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey field) {
    return delegate.observe(field);
  }

  @Override
  public synchronized void cancel() {
    delegate.cancel();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FeedModel)) {
      return false;
    } else {
      FeedModel customOther = (FeedModel) other;
      // Only the delegates are compared; instanceof lets subclasses match.
      return delegate.equals(customOther.delegate);
    }
  }

  public void setIsHidden(Boolean isHidden) {
    setProperty(FeedModelProperties.isHidden, isHidden);
  }

  public void setProperty(FieldKey field, Object value) {
    delegate.set(field, value);
  }

  @Nullable
  @Override
  public List getCards() {
    // Null when cards was never set, since no default is applied for this key.
    return (List) getProperty(FeedModelProperties.cards);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  /**
   * Only isHidden gets a default; any non-null value already put, false included, is kept.
   */
  public void applyDefaults(@NonNull Transaction2 properties) {
    // isHidden falls back to false when the builder left it unset
    if (properties.get(FeedModelProperties.isHidden) == null) {
      // The default is read by BooleanValueReader from a one-entry map whose value key holds
      // false, rather than written as a literal.
      Map isHiddenDefaultPropertyMap = MapBuilder.create().put("value", false).build();
      BooleanValueReader isHiddenDefaultValueReader = new BooleanValueReader();
      Boolean propertyValue =
          isHiddenDefaultValueReader.readBoolean(Boolean.class, isHiddenDefaultPropertyMap);
      properties.put(FeedModelProperties.isHidden, propertyValue);
    }
  }

  @Override
  public final void release() {
    delegate.release();
  }

  @CallSuper
  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    observableHelper.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public Boolean getIsHidden() {
    return (Boolean) getProperty(FeedModelProperties.isHidden);
  }

  /**
   * Synchronized on this, the same lock cancel() uses.
   */
  public synchronized Transaction2 getPropertyBuilder() {
    return delegate.beginTransaction();
  }

  public static class FeedModelBuilder {
    /**
     * Field initializers run top to bottom, so model exists before the next line opens its
     * transaction.
     */
    private final FeedModel model = new FeedModel();
    private final Transaction2 properties = model.getPropertyBuilder();

    FeedModelBuilder() {}

    @CheckResult
    @NonNull
    public FeedModel build() {
      // Defaults are put before apply() so they are applied together with the caller's values.
      model.applyDefaults(properties);
      properties.apply();
      return model;
    }

    @NonNull
    public FeedModel.FeedModelBuilder setCards(@Nullable List cards) {
      properties.put(FeedModelProperties.cards, cards);
      return this;
    }

    @NonNull
    public FeedModel.FeedModelBuilder setIsHidden(Boolean isHidden) {
      properties.put(FeedModelProperties.isHidden, isHidden);
      return this;
    }
  }
}
