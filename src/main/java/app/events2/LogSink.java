/*
 * Single-method interface that accepts one log message string.
 */
package app.events2;

public interface LogSink {
   void log(final String message);
}
