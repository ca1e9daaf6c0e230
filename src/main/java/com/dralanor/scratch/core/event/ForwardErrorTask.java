/*
 * A ConditionTask that, when run, passes the ErrorInfo captured at construction to the downstream
 * observer of its TakeWhileConditionCallback.
 */
package com.dralanor.scratch.core.event;

import app.operation.ErrorInfo;

class ForwardErrorTask extends ConditionTask {
    final TakeWhileConditionCallback callback;
    final ErrorInfo error;

    ForwardErrorTask(TakeWhileConditionCallback callback, ErrorInfo error) {
        super(callback);
        this.callback = callback;
        this.error = error;
    }

    @Override
    void run() {
        callback.downstream.onError(error);
    }
}
