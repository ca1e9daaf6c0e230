/*
 * Implements PlayerLabeledValue as two TextModel entries, title and value, stored in a
 * CallbackViewModel under the TitleValueFields keys. TitleValueBuilder creates a model, opens its
 * transaction immediately and collects both values through its setters. Its build then runs
 * bindValues and applies the transaction before returning the model. Getters cast what getProperty
 * returns, and callbacks pass through a bridge over the view model's observable.
 */
package app.buttonlist;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class TitleValueModel
    implements
    PlayerLabeledValue {
  /**
   * Declared ahead of bridge, because bridge's initializer reads this field through getObservable
   * during construction.
   */
  private final CallbackViewModel viewModel = new CallbackViewModel();
  private ScratchObservableBridge bridge = new ScratchObservableBridge(this, getObservable());

  /**
   * Package-private, so outside app.buttonlist builder() is the only way to get an instance.
   */
  TitleValueModel() {
  }

  public static TitleValueBuilder builder() {
    return new TitleValueBuilder();
  }

  public Object getProperty(FieldKey property) {
    return viewModel.get(property);
  }

  public SCRATCHObservable getObservable() {
    return viewModel.observable();
  }

  @Override
  public final void retain() {
    viewModel.retain();
  }

  /**
   * Synchronized on the instance, as cancel is, so a new transaction and a cancel never interleave
   * on one model.
   */
  public synchronized Transaction2 newEditor() {
    return viewModel.beginTransaction();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    bridge.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey key) {
    return viewModel.observe(key);
  }

  @Override
  public synchronized void cancel() {
    viewModel.cancel();
  }

  /**
   * Equality falls back to the view model, which hashCode also uses, so the two stay consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TitleValueModel)) return false;
    TitleValueModel other = ((TitleValueModel) o);
    return viewModel.equals(other.viewModel);
  }

  @Override
  public TextModel getTitle() {
    return (TextModel) this.getProperty(TitleValueFields.title);
  }

  @Override
  public TextModel getValue() {
    return (TextModel) this.getProperty(TitleValueFields.value);
  }

  @Override
  public int hashCode() {
    return viewModel.hashCode();
  }

  public void bindValues(Transaction2 values) {
  }

  @Override
  public final void release() {
    viewModel.release();
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    bridge.removeOnPropertyChangedCallback(callback);
  }

  public static class TitleValueBuilder {
    private final TitleValueModel model;
    private final Transaction2 values;

    TitleValueBuilder() {
      model = new TitleValueModel();
      values = model.newEditor();
    }

    /**
     * Applies the single transaction opened in the constructor. Setters called after build still
     * write into that same transaction.
     */
    public TitleValueModel build() {
      model.bindValues(values);
      values.apply();
      return model;
    }

    public TitleValueBuilder setTitle(TextModel title) {
      values.put(TitleValueFields.title, title);
      return this;
    }

    public TitleValueBuilder setValue(TextModel value) {
      values.put(TitleValueFields.value, value);
      return this;
    }
  }
}
