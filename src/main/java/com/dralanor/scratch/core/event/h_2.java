package com.dralanor.scratch.core.event;

/**
 * Observable that callers feed with notifyEvent; with dispatchLastResultOnSubscribe the last value
 * is replayed to each new subscriber.
 */
public class h_2<T> extends StatefulObservable<T> {

    public h_2(boolean dispatchLastResultOnSubscribe) {
        super(dispatchLastResultOnSubscribe);
    }

    public h_2(boolean dispatchLastResultOnSubscribe, T initialValue) {
        super(dispatchLastResultOnSubscribe, initialValue);
    }
}
