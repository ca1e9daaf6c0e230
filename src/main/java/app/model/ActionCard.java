/*
 * Keeps the fields of an action card in one CallbackViewModel, keyed by the ActionCardProperties
 * keys, and exposes them through typed getters that cast the stored value. Outside this package,
 * cards are made with the nested builder. It opens one transaction on a fresh card and records
 * each setter's value there. build() then adds the isHidden default and applies the transaction.
 * Data-binding callbacks go through a ScratchObservableBridge built on the delegate's observable,
 * while observeProperty returns a separate observable for each field.
 */
package app.model;

import androidx.databinding.Observable;

import app.button.ButtonState;
import app.button.ImageSource;
import util.MapBuilder;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class ActionCard implements PollCardContent {
    /**
     * The single store for every field value; getters, transactions, observables, equals and
     * hashCode all read from it.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();
  private ScratchObservableBridge observers;
  
  ActionCard() {
    // getObservable() reads delegate here. That works because field initializers run before the
    // constructor body.
    observers = new ScratchObservableBridge(this, getObservable());
  }
  
  public static ActionCardBuilder builder() {
    return new ActionCardBuilder();
  }

  /**
   * Untyped read shared by every getter. The getters cast the result, so a value of the wrong type
   * put under a key fails with a ClassCastException in the getter, not when it is stored.
   */
  public Object getValue(FieldKey key){
    return delegate.get(key);
  }
  
        @Override
        public ButtonState getButtonState() {
            // The primary button is stored as a ButtonState, while the secondary one, returned by
            // getButton, is a ButtonViewModel.
            return (ButtonState) getValue(ActionCardProperties.primaryActionButton);
        }
        public SCRATCHObservable getObservable() {
    return delegate.observable();
  }
  
  @Override
  public final void release() {
    delegate.retain();
  }
  
  /**
   * Each call opens a new transaction. It is synchronized on the card, as cancel() is, so the two
   * never run at once on the same card.
   */
  public synchronized Transaction2 edit() {
    return delegate.beginTransaction();
  }
  
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
    observers.addOnPropertyChangedCallback(observer);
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
    if (!(o instanceof ActionCard)) {
      return false;
    }
    ActionCard that = (ActionCard)o;
    // The bridge is left out of the comparison: two cards are equal exactly when their delegates
    // are equal, which keeps equals in step with hashCode.
    return delegate.equals(that.delegate);
  }
  
        @Override
        public TextModel getDescription() {
            return (TextModel) getValue(ActionCardProperties.description);
        }
        @Override
        public ImageSource getIcon() {
            return (ImageSource) getValue(ActionCardProperties.icon);
        }
        @Override
        public TextModel getTitle() {
            return (TextModel) getValue(ActionCardProperties.title);
        }
        @Override
  public int hashCode() {
    return delegate.hashCode();
  }
  

  
  public void initDefaults(final Transaction2 transaction){
  // The default is written only when the transaction holds no value for isHidden, so a value
  // already present is kept.
  if (transaction.get(ActionCardProperties.isHidden) == null) {
    // The default reaches readBoolean as a one-entry map with FALSE under the key "value", and
    // whatever it returns is stored.
    Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
    transaction.put(ActionCardProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
  }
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
            return (Boolean) getValue(ActionCardProperties.isHidden);
        }
        @Override
        public ButtonViewModel getButton() {
            // Reads the secondaryActionButton key, not the primary one.
            return (ButtonViewModel) getValue(ActionCardProperties.secondaryActionButton);
        }
        
    public static class ActionCardBuilder {
        /**
         * The builder owns one card and one transaction, opened when the builder is created; every
         * setter writes into that transaction and returns the builder for chaining.
         */
        private final ActionCard card = new ActionCard();
        private final Transaction2 t = card.edit();

        ActionCardBuilder() {
        }

        public ActionCard build() {
            // Defaults are added before apply() so they are committed in the same transaction as
            // the setter values.
            card.initDefaults(t);
            t.apply();
            return card;
        }
        public ActionCardBuilder setDescription(final TextModel value) {
            t.put(ActionCardProperties.description, value);
            return this;
        }
        public ActionCardBuilder setIcon(final ImageSource value) {
            t.put(ActionCardProperties.icon, value);
            return this;
        }
        public ActionCardBuilder setPrimaryActionButton(final ButtonState value) {
            t.put(ActionCardProperties.primaryActionButton, value);
            return this;
        }
        public ActionCardBuilder setSecondaryActionButton(final ButtonViewModel value) {
            t.put(ActionCardProperties.secondaryActionButton, value);
            return this;
        }
        public ActionCardBuilder setTitle(final TextModel value) {
            t.put(ActionCardProperties.title, value);
            return this;
        }
    }

}
