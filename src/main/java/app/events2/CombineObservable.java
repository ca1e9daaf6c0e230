/*
 * Base for observables that subscribe to a fixed set of sources and emit a combined value once
 * every source has emitted at least once, and again on each later emission from any source. Each
 * connect creates a fresh subscription group, registers it with the parent group, and subscribes
 * every source through one SerialQueue. Each source writes into its own slot of a shared array,
 * and subclasses turn that array into the emitted value in createCombinedResultFromArray. An error
 * from any source cancels the current group before the error is dispatched.
 */
package app.events2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.GroupedColdObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import app.json.DataListBuilder;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import app.operation.DispatchQueue;
import app.operation.ErrorInfo;
import app.operation.ImmediateQueue;
import app.operation.SerialQueue;
import ref.WeakRef;
import app.util.Preconditions;

public abstract class CombineObservable<T> extends GroupedColdObservable<T> {

   /**
    * Replaced on every connect, so dispatchOnError cancels only the group of the most recent
    * connection.
    */
   private transient SubscriptionGroup subscriptionGroup = new SubscriptionGroup();
   private final SCRATCHObservable[] observables;

   public CombineObservable(boolean eagerSync, SCRATCHObservable... observables) {
      this(eagerSync, null, observables);
   }

   public CombineObservable(boolean eagerSync, DispatchQueue dispatchQueue, SCRATCHObservable... observables) {
      super(eagerSync, dispatchQueue);
      // The caller's varargs array is copied, so later changes to it do not change the sources.
      this.observables = new SCRATCHObservable[observables.length];
      System.arraycopy(observables, 0, this.observables, 0, observables.length);
      Preconditions.checkNotNullElements(this.observables);
   }

   protected abstract T createCombinedResultFromArray(Object[] values);

   /**
    * Lets the static IndexedValueSink emit on the owner it receives together with each value.
    */
   static void notifyFromArray(CombineObservable self, Object[] values) {
      self.notifyCombined(values);
   }

   private void notifyCombined(Object[] values) {
      notifyEvent(this.createCombinedResultFromArray(values));
   }

   private void subscribeAll(SubscriptionGroup subscriptionGroup) {
      // A new SerialQueue over the ImmediateQueue instance is created for each connection, and all
      // sources of that connection share it.
      SerialQueue serialScheduler = new SerialQueue(ImmediateQueue.getInstance());
      int arity = observables.length;

      // The value buffer is created per connection and shared by every sink, so values from an
      // earlier connection are never reused.
      final Object[] valueSet = new Object[arity];

      // A fresh private object marks unset slots, so a source that emits null still counts as
      // having emitted.
      final Object SENTINEL = new Object();

      // every slot stays pending until its source has emitted once
      if (arity > 0) {
         for (int i = 0; i < arity; i++) {
            valueSet[i] = SENTINEL;
         }

         // One forwarder is shared by all sources of this connection.
         ErrorForwarder errorForwarder = new ErrorForwarder(this);
         int i = 0;
         for (SCRATCHObservable observable : observables) {
            SCRATCHObservable obs = observable.observeOn(serialScheduler);
            // Each sink writes only its own slot; for example, the second source updates
            // valueSet[1].
            IndexedValueSink indexedValueSink = new IndexedValueSink(valueSet, SENTINEL, i);
            obs.subscribe(subscriptionGroup, this, indexedValueSink, errorForwarder);
            i++;
         }
      } else {
         // no sources: emit the empty result right away
         notifyCombined(valueSet);
      }
   }

   /**
    * Creates the group before subscribing, so dispatchOnError during subscription already targets
    * this connection's group.
    */
   protected void connect(SubscriptionGroup parentSubscriptionGroup) {
      this.subscriptionGroup = new SubscriptionGroup();
      parentSubscriptionGroup.addSubscription(subscriptionGroup);
      subscribeAll(subscriptionGroup);
   }

   /**
    * Cancels the current connection's source group before handing the error to the superclass.
    */
   public void dispatchOnError(ErrorInfo error) {
      subscriptionGroup.cancel();
      super.dispatchOnError(error);
   }

   /**
    * Writes the name, the source count and each source's description in source order, then the
    * superclass fields.
    */
   protected void doDescribe(MapWriter root) {
      root.putString("name", getName());
      root.putInt("observablesCount", observables.length);
      DataListBuilder list = ScratchConfiguration.getStorageFactory().createArray();
      for (SCRATCHObservable o : observables) {
         list.add(o.describe());
      }
      root.putList("observables", list);
      super.doDescribe(root);
   }

   private static class ErrorForwarder implements ErrorConsumer {

      /**
       * The owner is held weakly, so an error that arrives after the owner has been collected is
       * dropped.
       */
      private final WeakRef owner;

      public ErrorForwarder(CombineObservable owner) {
         this.owner = new WeakRef(owner);
      }

      public void forwardError(ErrorInfo error) {
         CombineObservable owner = (CombineObservable) this.owner.get();
         if (owner != null) {
            owner.dispatchOnError(error);
         }
      }

      @Override
      public void accept(Object error) {
         forwardError((ErrorInfo) error);
      }

   }

   private static class IndexedValueSink implements PairConsumer {
      private final Object[] values;
      private final Object SENTINEL;
      private final int index;

      IndexedValueSink(Object[] values, Object sentinel, int index) {
         this.values = values;
         SENTINEL = sentinel;
         this.index = index;
      }

      /**
       * Scans every slot on each emission, so each check costs time in proportion to the number of
       * sources.
       */
      private boolean hasPendingValue() {
         for (Object value : values) {
            if (value == SENTINEL) {
               return true;
            }
         }
         return false;
      }

      public void onValue(Object value, CombineObservable self) {
         // Locking the shared array keeps writes and the completeness check from interleaving
         // across sources; the notification also runs while the lock is held.
         synchronized (values) {
            values[index] = value;

            // With three sources where only slots 0 and 2 have emitted, slot 1 still holds
            // SENTINEL and nothing is emitted; after slot 1 emits, every emission from any source
            // notifies.
            if (!hasPendingValue()) {
               CombineObservable.notifyFromArray(self, values);
            }
         }
      }

      /**
       * The second argument is cast to CombineObservable, so any other owner type throws
       * ClassCastException.
       */
      public void accept(Object value, Object owner) {
         onValue(value,  (CombineObservable) owner);
      }
   }
 }
