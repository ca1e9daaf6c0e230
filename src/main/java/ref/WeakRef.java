package ref;

import java.lang.ref.WeakReference;

/**
 * A weak reference that can be re-pointed; an empty one (or one whose referent was collected)
 * gives null.
 */
public class WeakRef<T> {

    private WeakReference<T> reference;

    public WeakRef() {
        this(null);
    }

    public WeakRef(T value) {
        set(value);
    }

    public T get() {
        return reference != null ? reference.get() : null;
    }

    public void set(T value) {
        reference = value != null ? new WeakReference<>(value) : null;
    }

    public void clear() {
        reference = null;
    }

    public boolean isEmpty() {
        return get() == null;
    }
}
