/*
 * Cancels a resource only when one is given, so a null is a no-op.
 */
package app.events2;

import com.dralanor.scratch.core.event.CancellableResource;

public abstract class CancelUtils {

    public static void cancelIfNotNull(CancellableResource subscription) {
        if (subscription != null) subscription.cancel();
    }
}
