/*
 * Abstract store-backed base for the badge UI state: content, error and loading live in a
 * CallbackViewModel, and each getter reads its key through getValue and casts. Changes go through
 * edit(), which wraps a new transaction from getValues() in a builder whose setters only put into
 * that transaction until the caller calls apply(). observe, getObservable, getEvents and the
 * property-change callbacks expose the store, and equality, hashing and lifecycle calls delegate
 * to it.
 */
package app.feed.challenge;

import androidx.databinding.Observable;
import scratch.binding.ScratchObservableBridge;
import app.button.ErrorState2;
import app.button.LoadingState;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

/**
 * Values live in the store, keyed by EvneRexProperties. Getters cast whatever is stored for
 * their key.
 */
public abstract class BadgeUiStateImpl implements BadgeUiState {
  private final CallbackViewModel store = new CallbackViewModel();
  /**
   * Declared after store because its initializer calls getObservable(), which dereferences store;
   * field initializers run in textual order.
   */
  private ScratchObservableBridge propertyChangeCallbacks
      = new ScratchObservableBridge(this, getObservable());

  /**
   * Setters chain by returning the builder; apply() returns void, ends the chain and applies the
   * one transaction the builder was given.
   */
  public static class BadgeUiStateBuilder {
    private final Transaction2 transaction;

    BadgeUiStateBuilder(Transaction2 transaction2) {
      this.transaction = transaction2;
    }

    public void apply() {
      this.transaction.apply();
    }

    public BadgeUiStateBuilder setContent(BadgeContent item) {
      this.transaction.put(EvneRexProperties.content, item);
      return this;
    }

    public BadgeUiStateBuilder setError(ErrorState2 readObject) {
      this.transaction.put(EvneRexProperties.error, readObject);
      return this;
    }

    public BadgeUiStateBuilder setLoading(LoadingState readObject) {
      this.transaction.put(EvneRexProperties.loading, readObject);
      return this;
    }
  }

  /**
   * Package-private, so subclasses have to live in this package.
   */
  BadgeUiStateImpl() {}

  public SCRATCHObservable getObservable() {
    return this.store.observable();
  }

  @Override
  public final void retain() {
    this.store.retain();
  }

  /**
   * Each call opens its own transaction through getValues(); the returned builder applies only
   * through its own apply().
   */
  public BadgeUiStateBuilder edit() {
    return new BadgeUiStateBuilder(getValues());
  }

  public SubscriptionGroup getEvents() {
    return this.store.getEventQueue();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.propertyChangeCallbacks.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey field) {
    return this.store.observe(field);
  }

  @Override
  public synchronized void cancel() {
    this.store.cancel();
  }

  @Override
  public LoadingState getLoading() {
    return (LoadingState) getValue(EvneRexProperties.loading);
  }

  /**
   * Compares stores only, with instanceof on the abstract base, so two different subclasses
   * holding equal stores compare equal; hashCode delegates as well to stay consistent.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BadgeUiStateImpl)) return false;
    return this.store.equals(((BadgeUiStateImpl) other).store);
  }

  @Override
  public BadgeContent getContent() {
    return (BadgeContent) getValue(EvneRexProperties.content);
  }

  @Override
  public ErrorState2 getError() {
    return (ErrorState2) getValue(EvneRexProperties.error);
  }

  @Override
  public int hashCode() {
    return this.store.hashCode();
  }

  @Override
  public final void release() {
    this.store.release();
  }

  public synchronized Transaction2 getValues() {
    return this.store.beginTransaction();
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.propertyChangeCallbacks.removeOnPropertyChangedCallback(callback);
  }

  public Object getValue(FieldKey field) {
    return this.store.get(field);
  }
}
