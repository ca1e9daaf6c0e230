/*
 * Keeps a label's fields in one CallbackViewModel, keyed by LabelLogoProperties keys, and exposes
 * them through casting getters. Outside this package, a LabelCard is made with the nested builder.
 * The builder opens one transaction on a fresh card, collects the label and logo, and build() adds
 * the isHidden default and applies it. Property-change callbacks go through a
 * ScratchObservableBridge on the delegate's observable, and equality and hashing come from the
 * delegate.
 */
package app.model;

import androidx.databinding.Observable;

import app.button.ImageSource;
import util.MapBuilder;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class LabelCard implements LabelContent {
    /**
     * Single store for the label fields; getters, transactions, observables, equals and hashCode
     * all use it.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();
  private ScratchObservableBridge observers;
  
  LabelCard() {
    // delegate is set before this runs, because field initializers precede the constructor body.
    observers = new ScratchObservableBridge(this, getObservable());
  }
  
  public static LabelCardBuilder builder() {
    return new LabelCardBuilder();
  }
  
  /**
   * Every getter reads through here and casts the result; a wrong-typed value only fails at that
   * cast.
   */
  public Object getValue(FieldKey key){
    return delegate.get(key);
  }
  
  public SCRATCHObservable getObservable() {
    return delegate.observable();
  }
  
  @Override
  public final void release() {
    delegate.retain();
  }
  
  /**
   * Synchronized on the card, like cancel(), so opening a transaction and cancelling don't overlap
   * on one card.
   */
  public synchronized Transaction2 edit() {
    return delegate.beginTransaction();
  }
  
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
    observers.addOnPropertyChangedCallback(observer);
  }
  
        @Override
        public ImageSource getIcon() {
            // getIcon reads the logo key; the builder fills it through setLogo.
            return (ImageSource) getValue(LabelLogoProperties.logo);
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
    if (!(o instanceof LabelCard)) {
      return false;
    }
    LabelCard that = (LabelCard)o;
    // Equality rests only on the delegates, consistent with hashCode.
    return delegate.equals(that.delegate);
  }
  
        @Override
        public TextModel getLabel() {
            return (TextModel) getValue(LabelLogoProperties.label);
        }
        @Override
  public int hashCode() {
    return delegate.hashCode();
  }
  
  
  public void initDefaults(final Transaction2 transaction){
  // Writes false only when the transaction holds no isHidden value, keeping any value already
  // present.
  if (transaction.get(LabelLogoProperties.isHidden) == null) {
    // The default reaches readBoolean as a one-entry map with FALSE under "value", and its result
    // is stored.
    Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
    transaction.put(LabelLogoProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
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
            return (Boolean) getValue(LabelLogoProperties.isHidden);
        }
        public static class LabelCardBuilder {
        /**
         * The builder owns one card and one transaction opened with it; the setters write there
         * and return the builder for chaining.
         */
        private final LabelCard card = new LabelCard();
        private final Transaction2 t = card.edit();

        LabelCardBuilder() {
        }

        public LabelCard build() {
            // Defaults go in before apply() so they commit together with the label and logo.
            card.initDefaults(t);
            t.apply();
            return card;
        }
        public LabelCardBuilder setLabel(final TextModel value) {
            t.put(LabelLogoProperties.label, value);
            return this;
        }
        public LabelCardBuilder setLogo(final ImageSource value) {
            t.put(LabelLogoProperties.logo, value);
            return this;
        }
    }

}
