/*
 * Backs a game view model's error, game and loading fields with a CallbackViewModel delegate.
 * Reads go through getValue to the delegate. Writes go through a Builder that collects puts in a
 * transaction from getValues and commits them only on apply. Lifecycle calls, equality and hashing
 * all forward to the delegate. Property-change callbacks are routed through a bridge that wraps
 * the delegate's observable.
 */
package app.game;

public abstract class BaseGameViewModel implements app.game.GameViewModel {

  private final app.viewmodel2.CallbackViewModel delegate = new app.viewmodel2.CallbackViewModel();

  /**
   * This initializer calls getObservable, which reads delegate, so this field must stay declared
   * after delegate; if the order were swapped, delegate would still be null here.
   */
  private scratch.binding.ScratchObservableBridge callbacks = new scratch.binding.ScratchObservableBridge(
      this, getObservable());

  BaseGameViewModel() {}

  public static class Builder {

    private final app.viewmodel2.Transaction2 values;

    Builder(app.viewmodel2.Transaction2 values) {this.values = values;}

    /**
     * Puts made through the setters below are not visible to getLoading, getError or getGame until
     * this commits the transaction.
     */
    public void apply() {
      values.apply();
    }

    public app.game.BaseGameViewModel.Builder setError(app.button.ErrorState2 val) {
      values.put(GameViewModelKeys.error, val);
      return this;
    }

    public app.game.BaseGameViewModel.Builder setGame(app.game.GameFields val) {
      values.put(GameViewModelKeys.game, val);
      return this;
    }

    public app.game.BaseGameViewModel.Builder setLoading(app.button.LoadingState val) {
      values.put(GameViewModelKeys.loading, val);
      return this;
    }
  }

  public app.game.BaseGameViewModel.Builder builder() {
    // Each builder holds its own fresh transaction, so two builders do not share pending puts.
    return new app.game.BaseGameViewModel.Builder(getValues());
  }

  public com.dralanor.scratch.core.event.SubscriptionGroup getEvents() {
    return delegate.getEventQueue();
  }

  @Override
  public final void retain() {
    delegate.retain();
  }

  /**
   * Every call opens a new transaction on the delegate rather than returning a shared one.
   */
  public synchronized app.viewmodel2.Transaction2 getValues() {
    return delegate.beginTransaction();
  }

  @Override
  public void addOnPropertyChangedCallback(
      androidx.databinding.Observable.OnPropertyChangedCallback listener) {
    callbacks.addOnPropertyChangedCallback(listener);
  }

  @Override
  public com.dralanor.scratch.core.event.SCRATCHObservable observe(app.viewmodel2.FieldKey field) {
    return delegate.observe(field);
  }

  @Override
  public synchronized void cancel() {
    delegate.cancel();
  }

  @Override
  public app.button.LoadingState getLoading() {
    return (app.button.LoadingState) getValue(GameViewModelKeys.loading);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof app.game.BaseGameViewModel)) {
      return false;
    }
    app.game.BaseGameViewModel rhs = ((app.game.BaseGameViewModel) obj);
    // Two view models are equal exactly when their delegates are equal, so identity of the wrapper
    // does not matter; hashCode follows the same rule.
    return delegate.equals(rhs.delegate);
  }

  @Override
  public app.button.ErrorState2 getError() {
    return (app.button.ErrorState2) getValue(GameViewModelKeys.error);
  }

  @Override
  public app.game.GameFields getGame() {
    return (app.game.GameFields) getValue(GameViewModelKeys.game);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  /**
   * Getters cast this untyped result, so a value stored under a key must match that getter's type
   * or the cast throws.
   */
  public Object getValue(app.viewmodel2.FieldKey prop) {
    return delegate.get(prop);
  }

  @Override
  public final void release() {
    delegate.release();
  }

  public com.dralanor.scratch.core.event.SCRATCHObservable getObservable() {
    return delegate.observable();
  }

  @Override
  public void removeOnPropertyChangedCallback(
      androidx.databinding.Observable.OnPropertyChangedCallback listener) {
    callbacks.removeOnPropertyChangedCallback(listener);
  }
}
