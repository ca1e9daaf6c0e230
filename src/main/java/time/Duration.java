/*
 * Immutable length of time stored as whole milliseconds and built through static factories that
 * convert from other units. Equality and hashing compare only that millisecond count.
 */
package time;

import java.util.concurrent.TimeUnit;

public class Duration {
    public static final Duration ZERO = ofMillis(0);
    private final long millis;

    Duration(long millis) {
        this.millis = millis;
    }

    /**
     * TimeUnit.toMillis saturates rather than wrapping, so very large values clamp to
     * Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public static Duration ofUnit(long value, TimeUnit timeUnit) {
        return new Duration(timeUnit.toMillis(value));
    }

    public static Duration ofMillis(long millis) {
        return new Duration(TimeUnit.MILLISECONDS.toMillis(millis));
    }

    public static Duration ofMinutes(long minutes) {
        return new Duration(TimeUnit.MINUTES.toMillis(minutes));
    }

    public long getMillis() {
        return this.millis;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a plain Duration with the
        // same millis.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Duration duration = (Duration) o;
        return this.millis == duration.millis;
    }

    public int hashCode() {
        long value = this.millis;
        return (int) (value ^ (value >>> 32));
    }

    public String toString() {
        return "SCRATCHDuration{millis=" + this.millis + "}";
    }

}
