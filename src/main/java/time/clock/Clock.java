package time.clock;

/**
 * A source of time values in milliseconds.
 */
public interface Clock {
  /**
   * Get the current "time", as a single "millis" value.  Implementations may measure it from different
   * points of reference.
   */
  long currentTime();
}
