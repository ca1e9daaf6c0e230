/*
 * Survey answer view model whose values all live in a CallbackViewModel keyed by the NamedFieldKey
 * constants, except the id, which is kept in a plain field. Getters cast what the delegate
 * returns; edit() opens a transaction whose Editor stages several values that apply() writes at
 * once, while setSelected and setClickAction write one value directly. Observation,
 * retain/release/cancel and data binding callbacks are all forwarded to the delegate, the last
 * through a ScratchObservableBridge over its observable.
 */
package app.feed2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import app.button.ImageSource;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

/**
 * One answer option of the survey card (ChallengeSurveyPresenter): a prefix (letter or
 * percentage), the answer's label, its selected/clickable flags, an icon, a loading state and the
 * action a tap runs.
 */
public class AnswerViewModel implements ProgressStatusItem {
  /**
   * Each key carries the property name, its accessor names and its value type; the raw Class cast
   * only widens the type to Class<Object>.
   */
  static final NamedFieldKey prefix = new NamedFieldKey("prefix", "getPrefix", "setPrefix", (Class<Object>)(Class)TextModel.class);
  static final NamedFieldKey label = new NamedFieldKey("label", "getLabel", "setLabel", (Class<Object>)(Class)TextModel.class);
  static final NamedFieldKey selected = new NamedFieldKey("selected", "getSelected", "setSelected", (Class<Object>)(Class)Boolean.class);
  static final NamedFieldKey clickable = new NamedFieldKey("clickable", "getClickable", "setClickable", (Class<Object>)(Class)Boolean.class);
  static final NamedFieldKey icon = new NamedFieldKey("icon", "getIcon", "setIcon", (Class<Object>)(Class)ImageSource.class);
  static final NamedFieldKey loadingState = new NamedFieldKey("loadingState", "getLoadingState", "setLoadingState", (Class<Object>)(Class)LoadingState.class);
  static final NamedFieldKey clickAction = new NamedFieldKey("clickAction", "getClickAction", "setClickAction", (Class<Object>)(Class)Action.class);

  /**
   * Set once in the constructor and held outside the delegate, so it is neither observed nor part
   * of any transaction.
   */
  private final String id;
  private final CallbackViewModel delegate = new CallbackViewModel();
  /**
   * Must stay after delegate: field initializers run in textual order.
   */
  private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, delegate.observable());

  public AnswerViewModel(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public Editor edit() {
    // Each call starts a new transaction; nothing changes until the returned Editor's apply runs.
    return new Editor(delegate.beginTransaction());
  }

  @Override
  public SCRATCHObservable observe(FieldKey fieldKey) {
    return delegate.observe(fieldKey);
  }

  @Override
  public final void retain() {
    delegate.retain();
  }

  @Override
  public final void release() {
    delegate.release();
  }

  /**
   * Synchronized on this instance, unlike retain and release, which forward without locking.
   */
  @Override
  public synchronized void cancel() {
    delegate.cancel();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    observableHelper.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    observableHelper.removeOnPropertyChangedCallback(callback);
  }

  public TextModel getPrefix() {
    return (TextModel) delegate.get(prefix);
  }

  public TextModel getLabel() {
    return (TextModel) delegate.get(label);
  }

  public Boolean getSelected() {
    return (Boolean) delegate.get(selected);
  }

  public void setSelected(Boolean rhs) {
    // Writes straight to the delegate, outside any Editor transaction.
    delegate.set(selected, rhs);
  }

  public Boolean getClickable() {
    return (Boolean) delegate.get(clickable);
  }

  public ImageSource getIcon() {
    return (ImageSource) delegate.get(icon);
  }

  public LoadingState getLoadingState() {
    return (LoadingState) delegate.get(loadingState);
  }

  public Action getClickAction() {
    return (Action) delegate.get(clickAction);
  }

  // The row binding (ProgressStatusBinding) reads the same values under these names.
  @Override
  public LoadingState getLoading() {
    return getLoadingState();
  }

  @Override
  public Action getAction() {
    return getClickAction();
  }

  @Override
  public Boolean isHighlighted() {
    return getSelected();
  }

  @Override
  public TextModel getTitle() {
    // The row's title slot is the prefix (letter or percentage), not the label; getLabel serves
    // the row unchanged.
    return getPrefix();
  }

  public void setClickAction(Action rhs) {
    // The click action has no Editor setter, so this direct write is the only way to set it.
    delegate.set(clickAction, rhs);
  }

  /**
   * Values are staged in one transaction and applied together in apply.
   */
  public static class Editor {
    private final Transaction2 transaction;

    Editor(Transaction2 transaction) {
      this.transaction = transaction;
    }

    public void apply() {
      transaction.apply();
    }

    public Editor setPrefix(TextModel parameter) {
      transaction.put(prefix, parameter);
      return this;
    }

    public Editor setLabel(TextModel parameter) {
      transaction.put(label, parameter);
      return this;
    }

    /**
     * The primitive is boxed to Boolean before it is staged.
     */
    public Editor setSelected(boolean parameter) {
      transaction.put(selected, parameter);
      return this;
    }

    public Editor setClickable(boolean parameter) {
      transaction.put(clickable, parameter);
      return this;
    }

    public Editor setIcon(ImageSource parameter) {
      transaction.put(icon, parameter);
      return this;
    }

    public Editor setLoadingState(LoadingState parameter) {
      transaction.put(loadingState, parameter);
      return this;
    }
  }
}
