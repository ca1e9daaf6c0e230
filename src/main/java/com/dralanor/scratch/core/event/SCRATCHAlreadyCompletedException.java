package com.dralanor.scratch.core.event;

/**
 * Thrown when an event is dispatched on an observable that has already completed.
 */
public class SCRATCHAlreadyCompletedException extends RuntimeException {

    public SCRATCHAlreadyCompletedException(String message) {
        super(message);
    }
}
