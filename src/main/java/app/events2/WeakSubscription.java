/*
 * Cancellable handle that refers to its target weakly but also stores the target in a static map,
 * which keeps it strongly reachable until cancel. cancel clears the reference and removes the map
 * entry. A null target throws NullPointerException, because ConcurrentHashMap rejects null values.
 */
package app.events2;

import com.dralanor.scratch.core.event.CancellableResource;
import ref.WeakRef;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class WeakSubscription implements CancellableResource {

   private static final ConcurrentHashMap subscriptionOwners = new ConcurrentHashMap();

   protected final AtomicReference target;

   public WeakSubscription(final Object target) {
      this.target = new AtomicReference<>(new WeakRef<>(target));
      subscriptionOwners.put(this, target);
   }

   @Override
   public final void cancel() {
      // Clearing the reference lets code that reads target see the null and know the subscription
      // was cancelled; calling cancel twice is harmless.
      target.set(null);
      subscriptionOwners.remove(this);
   }
}
