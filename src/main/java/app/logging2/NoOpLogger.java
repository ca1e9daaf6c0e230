/*
 * Logger that discards every message. Its level NONE sorts last, so isLoggable is true only for
 * NONE.
 */
package app.logging2;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpLogger extends Logger {
    public NoOpLogger() {
        super(LogLevel.NONE);
    }

    @Override
    public void log(app.logging2.LogLevel level, String msg) {
        // Null arguments still throw, even though nothing is written.
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
