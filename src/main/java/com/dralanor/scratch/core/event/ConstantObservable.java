/*
 * Wraps one fixed value as a ValueObservable; TRUE is a shared instance for Boolean.TRUE, and from
 * is shorthand for the constructor.
 */
package com.dralanor.scratch.core.event;

/**
 * Observable of one constant value.
 */
public class ConstantObservable<T> extends ValueObservable<T> {

    public static final ConstantObservable<Boolean> TRUE = new ConstantObservable<>(Boolean.TRUE);

    public ConstantObservable(T value) {
        super(value);
    }

    public static <T> ConstantObservable<T> from(T value) {
        return new ConstantObservable<>(value);
    }
}
