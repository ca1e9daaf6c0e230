/*
 * Declares cancel, plus a nested interface for asking whether something is released.
 */
package com.dralanor.scratch.core.event;

public interface Subscription {

    void cancel();

    interface Cancelable {

        boolean isReleased();
    }

}
