/*
 * Ordered logging severities. Declaration order drives Logger.isLoggable, and NONE sorts last.
 */
package app.logging2;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
