/*
 * A StatefulObservable that replays its last non-null value to new subscribers.
 */
package com.dralanor.scratch.core.event;

public class SimpleObservable<T> extends StatefulObservable<T> {

    SimpleObservable() {
        super(true);
    }

    SimpleObservable(Object initialValue) {
        super(true, initialValue);
    }
}
