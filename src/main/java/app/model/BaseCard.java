/*
 * Abstract base for content cards that keeps every field in a CallbackViewModel keyed by
 * CardProperties keys and returns them through casting getters. It has no static builder. Instead,
 * newBuilder() opens a transaction on an existing card and wraps it, and nothing is committed
 * until the builder's apply() is called. setValue and setAction skip transactions and write one
 * key straight to the delegate. No defaults are filled in, so isHidden() returns whatever was
 * stored. CardContent methods not defined here, such as getFooter, are left to concrete
 * subclasses.
 */
package app.model;

import androidx.databinding.Observable;

import action.Action;
import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseCard implements CardContent {
  private final CallbackViewModel delegate = new CallbackViewModel();
  /**
   * Adapts the delegate's observable to data-binding callbacks; it is created once in the
   * constructor and used by add/removeOnPropertyChangedCallback.
   */
  private ScratchObservableBridge observers;
  
  BaseCard() {
    // delegate is already assigned here because field initializers run before the constructor
    // body.
    observers = new ScratchObservableBridge(this, getObservable());
  }
  

  /**
   * Shared by every getter; a value of the wrong type under a key only fails when a getter casts
   * it.
   */
  public Object getValue(FieldKey key){
    return delegate.get(key);
  }
  
        /**
         * Not part of CardContent, so it is reachable only through a BaseCard reference.
         */
        public TextModel getSubtitleShort() {
            return (TextModel) getValue(CardProperties.subtitleShort);
        }
        public BaseCardBuilder newBuilder() {
    // Each call opens a fresh transaction through getEditor(). The builder never calls apply() on
    // its own, so the caller must finish the chain with apply() for the values to be committed.
    return new BaseCardBuilder(getEditor());
  }
  
  @Override
  public final void release() {
    delegate.retain();
  }
  
  public void setValue(FieldKey key, Object value){
    // Writes one key immediately, outside any transaction.
    delegate.set(key, value);
  }
  
    public SCRATCHObservable getObservable() {
    return delegate.observable();
  }
  
  /**
   * Synchronized on the card, as is cancel(), so opening a transaction and cancelling never run at
   * once on the same card.
   */
  public synchronized Transaction2 getEditor() {
    return delegate.beginTransaction();
  }
  
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
    observers.addOnPropertyChangedCallback(observer);
  }
  
        @Override
        public ImageSource getLogo() {
            return (ImageSource) getValue(CardProperties.logo);
        }
        @Override
  public SCRATCHObservable observeProperty(FieldKey field) {
    return delegate.observe(field);
  }
  
  @Override
  public synchronized void cancel() {
    delegate.cancel();
  }
        
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BaseCard)) {
      return false;
    }
    BaseCard that = (BaseCard)o;
    // Cards compare by their delegates only, consistent with hashCode.
    return delegate.equals(that.delegate);
  }
        
        @Override
        public TextModel getMessageShort() {
            return (TextModel) getValue(CardProperties.messageShort);
        }
        @Override
        public Action getAction() {
      // The action has no builder setter; setAction below is its only writer in this class.
      return (Action) getValue(CardProperties.action) ;
    }
      @Override
      public ButtonState getActionButton() {
            return (ButtonState) getValue(CardProperties.actionButton);
        }
        @Override
        public ImageSource getBackground() {
            return (ImageSource) getValue(CardProperties.background);
        }
        @Override
        public TextModel getDate() {
            return (TextModel) getValue(CardProperties.date);
        }
        @Override
        public TextModel getMessage() {
            return (TextModel) getValue(CardProperties.message);
        }
        @Override
        public TextModel getSubtitle() {
            return (TextModel) getValue(CardProperties.subtitle);
        }
        @Override
        public TextModel getTitle() {
            return (TextModel) getValue(CardProperties.title);
        }
        @Override
  public int hashCode() {
    return delegate.hashCode();
  }
  

    
  @Override
  public final void destroy() {
    delegate.release();
  }
  
  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
    observers.removeOnPropertyChangedCallback(observer);
  }
        
        @Override
        public Boolean isHidden() {
            return (Boolean) getValue(CardProperties.isHidden);
        }
        @Override
        public ButtonViewModel getRetryButton() {
            // Stored as a ButtonViewModel, while actionButton is a ButtonState.
            return (ButtonViewModel) getValue(CardProperties.retryButton);
        }
        public void setAction(Action value) {
            // Goes through setValue, so the action is stored at once rather than through a
            // transaction.
            setValue(CardProperties.action, value);
        }
        public static class BaseCardBuilder {
        /**
         * Holds only the transaction, not the card; the card's getEditor() supplies it.
         */
        private final Transaction2 transaction;

        BaseCardBuilder(final Transaction2 transaction) {
            this.transaction = transaction;
        }
        public BaseCardBuilder setActionButton(final ButtonState value) {
            transaction.put(CardProperties.actionButton, value);
            return this;
        }
        public void apply() {
            // Commits everything the setters put into the transaction.
            transaction.apply();
        }
        public BaseCardBuilder setBackground(final ImageSource value) {
            transaction.put(CardProperties.background, value);
            return this;
        }
        public BaseCardBuilder setDate(final TextModel value) {
            transaction.put(CardProperties.date, value);
            return this;
        }
        public BaseCardBuilder setLogo(final ImageSource value) {
            transaction.put(CardProperties.logo, value);
            return this;
        }
        public BaseCardBuilder setMessage(final TextModel value) {
            transaction.put(CardProperties.message, value);
            return this;
        }
        public BaseCardBuilder setMessageShort(final TextModel value) {
            transaction.put(CardProperties.messageShort, value);
            return this;
        }
        public BaseCardBuilder setRetryButton(final ButtonViewModel value) {
            transaction.put(CardProperties.retryButton, value);
            return this;
        }
        public BaseCardBuilder setSubtitle(final TextModel value) {
            transaction.put(CardProperties.subtitle, value);
            return this;
        }
        public BaseCardBuilder setSubtitleShort(final TextModel value) {
            transaction.put(CardProperties.subtitleShort, value);
            return this;
        }
        public BaseCardBuilder setTitle(final TextModel value) {
            transaction.put(CardProperties.title, value);
            return this;
        }
    }
}
