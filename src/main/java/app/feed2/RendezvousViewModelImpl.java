/*
 * Keeps every rendezvous property in a CallbackViewModel, keyed by the RendezvousProperties keys.
 * The getters read from it and cast; setProperty and setTapAction write to it. Builder creates a
 * model, stages values in one transaction and applies them together in build. observableHelper
 * connects androidx callbacks to the delegate's observable, and equality, hashing, retain, release
 * and cancel all pass through to the delegate.
 */
package app.feed2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import app.indicator.ButtonViewModel;
import app.button.ButtonState;
import app.button.ImageSource;
import app.model.state.TextModel;
import action.Action;
import scratch.binding.ScratchObservableBridge;

public class RendezvousViewModelImpl implements RendezvousViewModel {
  /**
   * Must stay declared above observableHelper: field initializers run in order, and the bridge's
   * initializer calls getObservable(), which reads this field.
   */
  private final CallbackViewModel delegate = new CallbackViewModel();
  /**
   * Connects androidx property-change callbacks to the delegate's observable; adding and removing
   * callbacks both go through it.
   */
  private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, this.getObservable());

  RendezvousViewModelImpl() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Returns whatever the delegate holds for the key. The typed getters cast that value, so a value
   * of the wrong type fails in the getter.
   */
  public Object getProperty(FieldKey fieldKey) {
    return delegate.get(fieldKey);
  }

  public SCRATCHObservable getObservable() {
    return delegate.observable();
  }

  @Override
  public final void retain() {
    delegate.retain();
  }

  @Override
  public ButtonViewModel getInfoButton() {
    return (ButtonViewModel) getProperty(RendezvousProperties.infoButton);
  }

  /**
   * Writes straight to the delegate, outside any transaction.
   */
  public void setTapAction(Action rhs) {
    setProperty(RendezvousProperties.tapAction, rhs);
  }

  @Override
  public Action getTapAction() {
    return (Action) getProperty(RendezvousProperties.tapAction);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    observableHelper.addOnPropertyChangedCallback(callback);
  }

  @Override
  public ImageSource getLogo() {
    return (ImageSource) getProperty(RendezvousProperties.logo);
  }

  @Override
  public SCRATCHObservable observe(FieldKey fieldKey) {
    return delegate.observe(fieldKey);
  }

  @Override
  public synchronized void cancel() {
    delegate.cancel();
  }

  /**
   * Two models are equal when their delegates are equal; hashCode follows the same rule.
   */
  @Override
  public boolean equals(final Object rhs) {
    if (this == rhs) {
      return true;
    }
    if (!(rhs instanceof RendezvousViewModelImpl)) {
      return false;
    }
    final RendezvousViewModelImpl another = (RendezvousViewModelImpl) rhs;
    return delegate.equals(another.delegate);
  }

  public void setProperty(FieldKey fieldKey, Object rhs) {
    delegate.set(fieldKey, rhs);
  }

  /**
   * Opens a delegate transaction; values put into it take effect only when it is applied.
   */
  public synchronized Transaction2 createPropertyValues() {
    return delegate.beginTransaction();
  }

  @Override
  public ButtonState getActionButton() {
    return (ButtonState) getProperty(RendezvousProperties.actionButton);
  }

  @Override
  public TextModel getMessage() {
    return (TextModel) getProperty(RendezvousProperties.message);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  /**
   * build calls this before applying the transaction; as written it accepts every transaction
   * unchanged.
   */
  public void validate(Transaction2 transaction2) {
  }

  @Override
  public final void release() {
    delegate.release();
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    observableHelper.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public ButtonViewModel getRetryButton() {
    return (ButtonViewModel) getProperty(RendezvousProperties.retryButton);
  }

  /**
   * Each Builder owns one model and the transaction opened in its constructor. Its setters only
   * stage values in that transaction.
   */
  public static class Builder {
    private final RendezvousViewModelImpl viewModel;

    private final Transaction2 transaction;

    Builder() {
      viewModel = new RendezvousViewModelImpl();
      transaction = viewModel.createPropertyValues();
    }

    public Builder setActionButton(ButtonState parameter) {
      transaction.put(RendezvousProperties.actionButton, parameter);
      return this;
    }

    /**
     * Validates, applies all staged values at once and returns the model.
     */
    public RendezvousViewModelImpl build() {
      viewModel.validate(transaction);
      transaction.apply();
      return viewModel;
    }

    public Builder setInfoButton(ButtonViewModel parameter) {
      transaction.put(RendezvousProperties.infoButton, parameter);
      return this;
    }

    public Builder setLogo(ImageSource parameter) {
      transaction.put(RendezvousProperties.logo, parameter);
      return this;
    }

    public Builder setMessage(TextModel parameter) {
      transaction.put(RendezvousProperties.message, parameter);
      return this;
    }

    public Builder setRetryButton(ButtonViewModel parameter) {
      transaction.put(RendezvousProperties.retryButton, parameter);
      return this;
    }

    public Builder setTapAction(Action parameter) {
      transaction.put(RendezvousProperties.tapAction, parameter);
      return this;
    }
  }
}
