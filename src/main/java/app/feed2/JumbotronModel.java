/*
 * Implements Jumbotron by storing each value in a CallbackViewModel under a JumbotronProperties
 * key, with typed getters reading and casting from it. Construction goes through the builder,
 * which creates a model, opens one transaction on it, collects puts, runs the initValues hook and
 * applies the transaction. Single values can also be written later through setValue, as
 * setTapAction does. Data-binding callbacks are bridged from the state's observable, and equality
 * and hashing depend only on the state.
 */
package app.feed2;

import action.Action;

import androidx.databinding.Observable;

import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public class JumbotronModel implements Jumbotron {
   private ScratchObservableBridge callbacks;
   private final CallbackViewModel state = new CallbackViewModel();

   JumbotronModel() {
      // The state field initializer runs before this body, so getObservable already returns the
      // live observable.
      this.callbacks = new ScratchObservableBridge(this, this.getObservable());
   }

   /**
    * The constructor is package-private, so code outside app.feed2 creates models only through
    * this builder.
    */
   public static JumbotronModelBuilder builder() {
      return new JumbotronModelBuilder();
   }

   @Override
   public TextModel getJumbotronTitle() {
      // The cast throws ClassCastException if a value of another type was stored under the key;
      // every typed getter behaves the same.
      return (TextModel)this.getProperty(JumbotronProperties.jumbotronTitle);
   }

   @Override
   public TextModel getTitlePart1() {
      return (TextModel)this.getProperty(JumbotronProperties.titlePart1);
   }

   public Object getProperty(FieldKey key) {
      return this.state.get(key);
   }

   @Override
   public TextModel getTitlePart2() {
      return (TextModel)this.getProperty(JumbotronProperties.titlePart2);
   }

   public SCRATCHObservable getObservable() {
      return this.state.observable();
   }

   /**
    * Final, like release, so subclasses cannot change how the lifecycle reaches the state.
    */
   @Override
   public final void retain() {
      this.state.retain();
   }

   @Override
   public ButtonViewModel getInfoButton() {
      return (ButtonViewModel)this.getProperty(JumbotronProperties.infoButton);
   }

   @Override
   public TextModel getMessageLine1() {
      return (TextModel)this.getProperty(JumbotronProperties.messageLine1);
   }

   /**
    * The builder has no tap action setter, so the action is set with this after build, written
    * directly to the state rather than through a transaction.
    */
   public void setTapAction(Action value) {
      this.setValue(JumbotronProperties.tapAction, value);
   }

   @Override
   public TextModel getMessageLine3() {
      return (TextModel)this.getProperty(JumbotronProperties.messageLine3);
   }

   @Override
   public Action getTapAction() {
      return (Action)this.getProperty(JumbotronProperties.tapAction);
   }

   @Override
   public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
      this.callbacks.addOnPropertyChangedCallback(callback);
   }

   @Override
   public SCRATCHObservable observe(FieldKey key) {
      return this.state.observe(key);
   }

   @Override
   public synchronized void cancel() {
      this.state.cancel();
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof JumbotronModel)) {
         return false;
      } else {
         JumbotronModel that = (JumbotronModel)o;
         // Two models are equal when their states are equal, consistent with hashCode.
         return this.state.equals(that.state);
      }
   }

   public void setValue(FieldKey key, Object object) {
      this.state.set(key, object);
   }

   /**
    * Synchronized with cancel; each call begins a new transaction on the state.
    */
   public synchronized Transaction2 getValues() {
      return this.state.beginTransaction();
   }

   @Override
   public ButtonState getActionButton() {
      return (ButtonState)this.getProperty(JumbotronProperties.actionButton);
   }

   @Override
   public int hashCode() {
      return this.state.hashCode();
   }

   /**
    * Does nothing here; build calls it with the pending transaction right before apply, so an
    * override can add values that are applied together with the builder's.
    */
   public void initValues(Transaction2 values) {
   }

   @Override
   public final void release() {
      this.state.release();
   }

   @Override
   public TextModel getJumbotronMessage() {
      return (TextModel)this.getProperty(JumbotronProperties.jumbotronMessage);
   }

   @Override
   public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
      this.callbacks.removeOnPropertyChangedCallback(callback);
   }

   @Override
   public TextModel getErrorMessage() {
      return (TextModel)this.getProperty(JumbotronProperties.errorMessage);
   }

   @Override
   public TextModel getMessageLine2() {
      return (TextModel)this.getProperty(JumbotronProperties.messageLine2);
   }

   @Override
   public ButtonViewModel getRetryButton() {
      return (ButtonViewModel)this.getProperty(JumbotronProperties.retryButton);
   }

   public static class JumbotronModelBuilder {
      /**
       * The model exists from builder creation, and the constructor takes its single transaction
       * from it.
       */
      private final JumbotronModel jumbotron = new JumbotronModel();
      private final Transaction2 values;

      JumbotronModelBuilder() {
         this.values = this.jumbotron.getValues();
      }

      public JumbotronModelBuilder setActionButton(ButtonState actionButton) {
         this.values.put(JumbotronProperties.actionButton, actionButton);
         return this;
      }

      /**
       * initValues must precede apply so its additions land in the same apply; each call returns
       * the same model instance.
       */
      public JumbotronModel build() {
         this.jumbotron.initValues(this.values);
         this.values.apply();
         return this.jumbotron;
      }

      public JumbotronModelBuilder setErrorMessage(TextModel errorMessage) {
         this.values.put(JumbotronProperties.errorMessage, errorMessage);
         return this;
      }

      public JumbotronModelBuilder setInfoButton(ButtonViewModel infoButton) {
         this.values.put(JumbotronProperties.infoButton, infoButton);
         return this;
      }

      public JumbotronModelBuilder setJumbotronMessage(TextModel jumbotronMessage) {
         this.values.put(JumbotronProperties.jumbotronMessage, jumbotronMessage);
         return this;
      }

      public JumbotronModelBuilder setJumbotronTitle(TextModel jumbotronTitle) {
         this.values.put(JumbotronProperties.jumbotronTitle, jumbotronTitle);
         return this;
      }

      public JumbotronModelBuilder setMessageLine1(TextModel messageLine1) {
         this.values.put(JumbotronProperties.messageLine1, messageLine1);
         return this;
      }

      public JumbotronModelBuilder setMessageLine2(TextModel messageLine2) {
         this.values.put(JumbotronProperties.messageLine2, messageLine2);
         return this;
      }

      public JumbotronModelBuilder setMessageLine3(TextModel messageLine3) {
         this.values.put(JumbotronProperties.messageLine3, messageLine3);
         return this;
      }

      public JumbotronModelBuilder setRetryButton(ButtonViewModel retryButton) {
         this.values.put(JumbotronProperties.retryButton, retryButton);
         return this;
      }

      public JumbotronModelBuilder setTitlePart1(TextModel titlePart1) {
         this.values.put(JumbotronProperties.titlePart1, titlePart1);
         return this;
      }

      public JumbotronModelBuilder setTitlePart2(TextModel titlePart2) {
         this.values.put(JumbotronProperties.titlePart2, titlePart2);
         return this;
      }
   }
}
