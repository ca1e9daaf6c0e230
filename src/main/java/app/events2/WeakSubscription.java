package app.events2;

import com.dralanor.scratch.core.event.c_2;
import ref.WeakRef;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class WeakSubscription implements c_2 {

   /**
    * Holds each target strongly until cancel removes its entry.
    */
   private static final ConcurrentHashMap subscriptionOwners = new ConcurrentHashMap();

   protected final AtomicReference target;

   public WeakSubscription(final Object target) {
      this.target = new AtomicReference<>(new WeakRef<>(target));
      subscriptionOwners.put(this, target);
   }

   @Override
   public final void cancel() {
      // After this, the weak reference is gone and the target no longer reaches through this
      // subscription.
      target.set(null);
      subscriptionOwners.remove(this);
   }
}
