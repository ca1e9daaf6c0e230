/*
 * A ConditionTask that, when run, passes completion on to the downstream observer of the
 * TakeWhileConditionCallback it was built with.
 */
package com.dralanor.scratch.core.event;

class ForwardCompletedTask extends ConditionTask {
    final TakeWhileConditionCallback callback;

    ForwardCompletedTask(TakeWhileConditionCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    void run() {
        callback.downstream.onCompleted();
    }
}
