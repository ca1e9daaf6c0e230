/*
 * A LogSink that throws SCRATCHAlreadyCompletedException carrying each logged message.
 */
package com.dralanor.scratch.core.event;

import app.events2.LogSink;

class AlreadyCompletedThrowingStrategy implements LogSink {
    @Override
    public void log(String message) {
        throw new SCRATCHAlreadyCompletedException(message);
    }
}
