/*
 * Pairs an optional model object with a long timestamp, as emitted by ModelCacheImpl.
 */
package app.store;

public class TimestampedValue {
    private final long timestamp;
    /**
     * Not final because the timestamp-only constructor leaves it null, which hasValue reports as
     * false; ModelCacheImpl uses timestamp 0 for that case.
     */
    private Object value;

    public TimestampedValue(long timestamp) {
        this.timestamp = timestamp;
    }

    public TimestampedValue(Object value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    public static TimestampedValue of(Object value, long timestamp) {
        return new TimestampedValue(value, timestamp);
    }

    public static TimestampedValue withTimestamp(long timestamp) {
        return new TimestampedValue(timestamp);
    }

    public boolean hasValue() {
        return this.value != null;
    }

    public Object getValue() {
        return this.value;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
