/*
 * Wraps an object in a WeakReference, and getValue returns null once the object has been
 * collected.
 */
package app.delegate.weak;

import java.lang.ref.WeakReference;

public final class WeakValue {

    private WeakReference reference;

    public WeakValue(Object obj) {
        this.reference = new WeakReference(obj);
    }

    public final Object getValue() {
        return this.reference.get();
    }
}
