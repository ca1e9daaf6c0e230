package com.dralanor.scratch.core.event;

/**
 * Short factories: a new subject, or an observable of one value.
 */
public abstract class k {

    public static <T> SimpleObservable<T> a() {
        return new SimpleObservable<>();
    }

    public static <T> ValueObservable<T> c(T value) {
        return ValueObservable.from(value);
    }
}
