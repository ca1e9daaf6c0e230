/*
 * Abstract base for a selectable points entry that stores points, points label, selected flag and
 * hidden flag in a CallbackViewModel keyed by SelectablePointsPropertyFields. Updates go through
 * edit(), whose builder puts values into a transaction from getValues() until its apply() is
 * called, and getters read the store through getValue and cast. Observation, equality, hashing and
 * lifecycle calls all delegate to the store.
 */
package app.feed.challenge;

import androidx.databinding.Observable;
import scratch.binding.ScratchObservableBridge;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class SelectablePointsItem implements BadgeItem {
  private final CallbackViewModel store = new CallbackViewModel();
  /**
   * Kept below store since its initializer calls getObservable(), which reads store; field
   * initializers run in textual order.
   */
  private ScratchObservableBridge propertyChangeCallbacks =
      new ScratchObservableBridge(this, getObservable());

  /**
   * Setters return the builder for chaining; there is no builder setter for isHidden.
   */
  public static class SelectablePointsItemBuilder {
    private final Transaction2 transaction;

    SelectablePointsItemBuilder(Transaction2 transaction2) {
      this.transaction = transaction2;
    }

    public void apply() {
      this.transaction.apply();
    }

    public SelectablePointsItemBuilder setPoints(TextModel textModel) {
      this.transaction.put(SelectablePointsPropertyFields.points, textModel);
      return this;
    }

    public SelectablePointsItemBuilder setPointsLabel(TextModel textModel) {
      this.transaction.put(SelectablePointsPropertyFields.pointsLabel, textModel);
      return this;
    }

    public SelectablePointsItemBuilder setSelected(Boolean readBoolean) {
      this.transaction.put(SelectablePointsPropertyFields.isSelected, readBoolean);
      return this;
    }
  }

  /**
   * Package-private, so subclasses such as PointsItem must sit in this package.
   */
  SelectablePointsItem() {
  }

  public SCRATCHObservable getObservable() {
    return this.store.observable();
  }

  public SelectablePointsItemBuilder edit() {
    return new SelectablePointsItemBuilder(getValues());
  }

  public Boolean isSelected() {
    return (Boolean) getValue(SelectablePointsPropertyFields.isSelected);
  }

  @Override
  public final void retain() {
    this.store.retain();
  }

  /**
   * Opens a new store transaction on each call; synchronized on the item, like cancel().
   */
  public synchronized Transaction2 getValues() {
    return this.store.beginTransaction();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.propertyChangeCallbacks.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observeProperty(FieldKey field) {
    return this.store.observe(field);
  }

  @Override
  public synchronized void cancel() {
    this.store.cancel();
  }

  /**
   * Compares stores only, so subclass fields such as PointsItem's title play no part, and any two
   * SelectablePointsItem subclasses with equal stores are equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SelectablePointsItem)) {
      return false;
    }
    return this.store.equals(((SelectablePointsItem) other).store);
  }

  @Override
  public int hashCode() {
    return this.store.hashCode();
  }

  public Object getValue(FieldKey field) {
    return this.store.get(field);
  }

  @Override
  public final void release() {
    this.store.release();
  }

  public TextModel getPoints() {
    return (TextModel) getValue(SelectablePointsPropertyFields.points);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.propertyChangeCallbacks.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public Boolean isHidden() {
    return (Boolean) getValue(SelectablePointsPropertyFields.isHidden);
  }

  public TextModel getPointsLabel() {
    return (TextModel) getValue(SelectablePointsPropertyFields.pointsLabel);
  }
}
