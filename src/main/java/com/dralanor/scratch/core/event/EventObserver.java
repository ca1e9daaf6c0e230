/*
 * Base observer needing only onNext; the subscribe, error and completion callbacks default to
 * no-ops, so subclasses override just what they use.
 */
package com.dralanor.scratch.core.event;

import app.operation.ErrorInfo;

public abstract class EventObserver<T> {

    public void onSubscribe(SCRATCHObservable.CancellableToken token) {
        // do nothing
    }

    public abstract void onNext(T event);

    public void onError(ErrorInfo error) {
        // do nothing
    }

    public void onCompleted() {
        // do nothing
    }

}
