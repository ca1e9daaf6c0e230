/*
 * A ConditionTask bound to a TakeWhileConditionCallback whose run does nothing.
 */
package com.dralanor.scratch.core.event;

class NoOpTask extends ConditionTask {

    final TakeWhileConditionCallback callback;

    NoOpTask(TakeWhileConditionCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    void run() {

    }

}
