/*
 * Shares in-flight operations by string id. startOrReuse stores an operation, starts it and
 * removes its entry when the first result arrives. While an entry exists, USE_CACHED returns the
 * stored operation and leaves the new one unstarted; CANCEL_CACHED releases the old one and
 * replaces it.
 */
package app.auth2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.HashMap;
import java.util.Map;

import app.operation.Operation;

public abstract class ObservableCache {
    private final Map cache = new HashMap();

    public enum CachePolicy {
        USE_CACHED,
        CANCEL_CACHED
    }

    private void evict(String key, SCRATCHObservable.CancellableToken token, Object obj) {
        synchronized (this.cache) {
            this.cache.remove(key);
        }
    }

    protected Operation startOrReuse(String id, Operation operation, CachePolicy cachePolicy) {
        Operation cachedOp = null;

        synchronized (this.cache) {
            cachedOp = (Operation) this.cache.get(id);

            if (cachedOp != null) {
                if (cachePolicy == CachePolicy.USE_CACHED) {
                    return cachedOp;
                }
                cachedOp.release2();
                this.cache.remove(id);
            }

            this.cache.put(id, operation);
        }

        // The subscription is made before start() so that a result arriving during start() still
        // removes the entry.
        operation.getObservable().first().subscribe((token, result) -> this.evict(id, token, result));
        operation.start();
        return operation;
    }
}
