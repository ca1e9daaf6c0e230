package com.dralanor.scratch.core.event;

/**
 * Observable that callers feed with notifyEvent; with dispatchLastResultOnSubscribe the last value
 * is replayed to each new subscriber.
 */
public class EventSubject<T> extends StatefulObservable<T> {

    public EventSubject(boolean dispatchLastResultOnSubscribe) {
        super(dispatchLastResultOnSubscribe);
    }

    public EventSubject(boolean dispatchLastResultOnSubscribe, T initialValue) {
        super(dispatchLastResultOnSubscribe, initialValue);
    }
}
