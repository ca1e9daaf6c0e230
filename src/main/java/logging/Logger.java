/*
 * Every overload builds its message and passes it through log(LogLevel, String), which asks the
 * service isLoggable before writing. Tagged forms join the parts as "tag: message".
 * setLoggerService swaps the service for all threads, and null restores the silent NoOpLogger, so
 * service is never null.
 */
package logging;

import app.logging2.LogLevel;
import app.logging2.NoOpLogger;

/**
 * Static logging front. Messages go to the installed service (an app.logging2.Logger, which
 * drops those below its level); until one is installed, nothing is logged.
 */
public final class Logger {

    private static volatile app.logging2.Logger service = new NoOpLogger();

    private Logger() {
    }

    public static void setLoggerService(app.logging2.Logger loggerService) {
        service = loggerService != null ? loggerService : new NoOpLogger();
    }

    public static void log(LogLevel level, String message) {
        // Reading the field once keeps the check and the write on the same service even if
        // setLoggerService runs between them.
        app.logging2.Logger current = service;
        if (current.isLoggable(level)) {
            current.log(level, message);
        }
    }

    public static void log(String message) {
        log(LogLevel.DEBUG, message);
    }

    public static void log(String tag, String message) {
        log(LogLevel.DEBUG, tag + ": " + message);
    }

    public static void d(String message) {
        log(LogLevel.DEBUG, message);
    }

    public static void debug(String message) {
        log(LogLevel.DEBUG, message);
    }

    public static void debug(String tag, String message) {
        log(LogLevel.DEBUG, tag + ": " + message);
    }

    public static void i(String tag, String message) {
        log(LogLevel.INFO, tag + ": " + message);
    }

    public static void info(String tag, String message) {
        log(LogLevel.INFO, tag + ": " + message);
    }

    public static void warn(String tag, String message) {
        log(LogLevel.WARNING, tag + ": " + message);
    }

    public static void error(String message) {
        log(LogLevel.ERROR, message);
    }

    public static void error(String tag, String message) {
        log(LogLevel.ERROR, tag + ": " + message);
    }

    public static void error(String tag, String message, Throwable error) {
        // The throwable is added through its toString, so no stack trace is logged, e.g. "Net:
        // failed: java.io.IOException: timeout".
        log(LogLevel.ERROR, tag + ": " + message + ": " + error);
    }

    public static void logError(Throwable error) {
        log(LogLevel.ERROR, String.valueOf(error));
    }
}
