/*
 * Holds one value that is either given up front or produced by a wrapped Provider on the first get
 * call, after which every caller gets that same result.
 */
package app.core;

import injection.Provider;

public class LazyValue implements Provider {
    private Provider instanceSupplier;
    private Object instance;
    /**
     * Volatile, so a thread that sees it true also sees the instance written before it was set.
     */
    private volatile boolean instantiated = false;

    public LazyValue(Provider instanceSupplier) {
        this.instanceSupplier = instanceSupplier;
    }

    public LazyValue(Object instance) {
        if (instance == null) throw new IllegalArgumentException("instance must not be null");
        this.instance = instance;
        this.instantiated = true;
    }

    // Double-checked locking so the supplier is asked only once.
    @Override
    public Object get() {
        if (!instantiated) {
            synchronized (this) {
                if (!instantiated) {
                    instance = instanceSupplier.get();
                    // Set only after the instance is stored. A null from the supplier is still
                    // cached, and the supplier is not asked again.
                    instantiated = true;
                }
            }
        }
        return instance;
    }
}
