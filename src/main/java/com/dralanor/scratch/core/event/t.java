package com.dralanor.scratch.core.event;

/**
 * Observable of one constant value.
 */
public class t<T> extends ValueObservable<T> {

    public static final t<Boolean> TRUE = new t<>(Boolean.TRUE);

    public t(T value) {
        super(value);
    }

    public static <T> t<T> from(T value) {
        return new t<>(value);
    }
}
