package com.dralanor.scratch.core.event;

/**
 * Short factories: a new subject, or an observable of one value.
 */
public abstract class Observables {

    public static <T> SimpleObservable<T> newSubject() {
        return new SimpleObservable<>();
    }

    public static <T> ValueObservable<T> of(T value) {
        return ValueObservable.from(value);
    }
}
