/*
 * Backs a feed's bindable model with one CallbackViewModel that stores every property under a
 * FeedProperties key. Typed getters read and cast from that store, observeProperty and the
 * data-binding callbacks watch it, and retain, release and cancel pass lifecycle calls straight to
 * it. Writes go through BaseFeedBuilder, which is handed a transaction from getValues and finishes
 * with commit. Equality and hashing depend only on the stored state.
 */
package app.feed2;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseFeed implements Feed {
   /**
    * Single store for all property values; getters, observation, transactions, the event queue and
    * lifecycle calls all delegate here.
    */
   private final CallbackViewModel state = new CallbackViewModel();
   private ScratchObservableBridge propertyCallbacks;

   BaseFeed() {
      // The state field initializer has already run when this body executes, so getObservable
      // returns a live observable for the bridge to adapt to data-binding callbacks.
      this.propertyCallbacks = new ScratchObservableBridge(this, this.getObservable());
   }

   public Object getProperty(FieldKey key) {
      return this.state.get(key);
   }

   public SCRATCHObservable getObservable() {
      return this.state.observable();
   }

   /**
    * Synchronized like cancel, so starting a transaction and cancelling the state never interleave
    * on this feed; each call begins a new transaction.
    */
   public synchronized Transaction2 getValues() {
      return this.state.beginTransaction();
   }

   @Override
   public final void detach() {
      this.state.retain();
   }

   /**
    * Each builder owns its own transaction; callers chain setters and end with commit, which calls
    * apply on that transaction.
    */
   public BaseFeedBuilder newBuilder() {
      return new BaseFeedBuilder(this.getValues());
   }

   @Override
   public Jumbotron getRendezVous() {
      // The cast throws ClassCastException if a value of another type was stored under this key;
      // the same holds for every typed getter here.
      return (Jumbotron)this.getProperty(FeedProperties.rendezVous);
   }

   @Override
   public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
      this.propertyCallbacks.addOnPropertyChangedCallback(callback);
   }

   @Override
   public SCRATCHObservable observeProperty(FieldKey key) {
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
      } else if (!(o instanceof BaseFeed)) {
         return false;
      } else {
         BaseFeed that = (BaseFeed)o;
         // Both sides are compared by state alone, so two feeds of different subclasses with equal
         // state are equal, matching hashCode.
         return this.state.equals(that.state);
      }
   }

   @Override
   public QuizState getSurvey() {
      return (QuizState)this.getProperty(FeedProperties.survey);
   }

   @Override
   public FeedKind getType() {
      return (FeedKind)this.getProperty(FeedProperties.type);
   }

   @Override
   public int hashCode() {
      return this.state.hashCode();
   }

   @Override
   public final void release() {
      this.state.release();
   }

   @Override
   public RendezvousViewModel getSurprise() {
      return (RendezvousViewModel)this.getProperty(FeedProperties.surprise);
   }

   @Override
   public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
      this.propertyCallbacks.removeOnPropertyChangedCallback(callback);
   }

   @Override
   public Boolean getIsHidden() {
      return (Boolean)this.getProperty(FeedProperties.isHidden);
   }

   /**
    * FeedController registers its participation-result subscription on this queue, not on its own
    * eventBus field.
    */
   public SubscriptionGroup getEventBus() {
      return this.state.getEventQueue();
   }

   /**
    * Collects property writes into a transaction taken from the feed; setters return the builder
    * for chaining.
    */
   public static class BaseFeedBuilder {
      private final Transaction2 values;

      BaseFeedBuilder(Transaction2 values) {
         this.values = values;
      }

      public void commit() {
         this.values.apply();
      }

      public BaseFeedBuilder setRendezVous(Jumbotron rendezVous) {
         this.values.put(FeedProperties.rendezVous, rendezVous);
         return this;
      }

      public BaseFeedBuilder setSurprise(RendezvousViewModel surprise) {
         this.values.put(FeedProperties.surprise, surprise);
         return this;
      }

      public BaseFeedBuilder setSurvey(QuizState survey) {
         this.values.put(FeedProperties.survey, survey);
         return this;
      }

      public BaseFeedBuilder setType(FeedKind type) {
         this.values.put(FeedProperties.type, type);
         return this;
      }
   }
}
