/*
 * Base logger that holds a minimum level and leaves output to subclasses. isLoggable passes a
 * level only when it sits at or after that minimum.
 */
package app.logging2;

import kotlin.jvm.internal.Intrinsics;

public abstract class Logger {

    private LogLevel level;

    public Logger(LogLevel level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }

    public abstract void log(LogLevel level, String message);

    public final boolean isLoggable(LogLevel lvl) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        // Compares enum ordinals. With minimum INFO, DEBUG gives 1 and fails, while ERROR gives -2
        // and passes.
        return this.level.compareTo(lvl) <= 0;
    }
}
