/*
 * Property delegate that holds only a weak reference to its assigned value, so a read returns null
 * if nothing was set or the value was collected.
 */
package app.delegate.weak;

import b00.e_2;

import concurrent.AtomicValue;

import f00.m;

public final class WeakReferenceProperty implements e_2 {

    private final AtomicValue holder = new AtomicValue(null);

    private Object currentValue() {
        WeakValue weakValue = (WeakValue) holder.get();
        if (weakValue == null) {
            return null;
        }
        return weakValue.getValue();
    }

    @Override
    public Object getValue(Object thisRef, m property) {
        return currentValue();
    }

    @Override
    public void setValue(Object thisRef, m property, Object value) {
        // A non-null value is stored wrapped in a new WeakValue, and a null value stores null, so
        // the next read returns null.
        holder.compareAndSet(holder.get(), value != null ? new WeakValue(value) : null);
    }
}
