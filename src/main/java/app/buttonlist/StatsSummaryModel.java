/*
 * Holds a stats summary's title, stat boxes and down arrow in a CallbackViewModel under the
 * StatsSummaryFields keys. A StatsSummaryBuilder creates the model, opens its transaction at once
 * and fills it through its setters. Its build passes the transaction to bindValues, applies it and
 * returns the model. Getters read back through getProperty with a cast, and data-binding callbacks
 * go through a bridge over the view model's observable.
 */
package app.buttonlist;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class StatsSummaryModel
    implements
    StatsSummary {
  /**
   * Must stay declared above bridge, because bridge's initializer calls getObservable, which would
   * otherwise hit a null viewModel.
   */
  private final CallbackViewModel viewModel = new CallbackViewModel();
  private ScratchObservableBridge bridge = new ScratchObservableBridge(this, getObservable());

  /**
   * Package-private, so code outside the package gets instances only through builder().
   */
  StatsSummaryModel() {
  }

  public static StatsSummaryBuilder builder() {
    return new StatsSummaryBuilder();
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
   * Two models are equal exactly when their view models are, and hashCode uses the same view
   * model.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StatsSummaryModel)) return false;
    StatsSummaryModel other = ((StatsSummaryModel) o);
    return viewModel.equals(other.viewModel);
  }

  @Override
  public TextModel getTitle() {
    return (TextModel) this.getProperty(StatsSummaryFields.title);
  }

  @Override
  public ImageSource getDownArrow() {
    return (ImageSource) this.getProperty(StatsSummaryFields.downArrow);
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

  @Override
  public List getStatBoxes() {
    // A raw List, so its elements are not type-checked here and readers cast each stat box
    // themselves.
    return (List) this.getProperty(StatsSummaryFields.statBoxes);
  }

  public static class StatsSummaryBuilder {
    private final StatsSummaryModel model;
    private final Transaction2 values;

    /**
     * The editor opens as soon as the builder exists, so each builder is tied to exactly one model
     * and one transaction.
     */
    StatsSummaryBuilder() {
      model = new StatsSummaryModel();
      values = model.newEditor();
    }

    public StatsSummaryModel build() {
      // bindValues sees the transaction before apply, so anything it puts is applied together with
      // the setters' values.
      model.bindValues(values);
      values.apply();
      return model;
    }

    public StatsSummaryBuilder setDownArrow(ImageSource downArrow) {
      values.put(StatsSummaryFields.downArrow, downArrow);
      return this;
    }

    public StatsSummaryBuilder setStatBoxes(List statBoxes) {
      values.put(StatsSummaryFields.statBoxes, statBoxes);
      return this;
    }

    public StatsSummaryBuilder setTitle(TextModel title) {
      values.put(StatsSummaryFields.title, title);
      return this;
    }
  }
}
