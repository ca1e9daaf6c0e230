package app.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Differences and comparisons between dates. */
public final class DateDiff {

    private DateDiff() {
    }

    /** Milliseconds from start to end (negative when end is before start). */
    public static long between(Date start, Date end) {
        return end.getTime() - start.getTime();
    }

    public static long secondsBetween(Date start, Date end) {
        return TimeUnit.MILLISECONDS.toSeconds(between(start, end));
    }

    public static long daysBetween(Date start, Date end) {
        return TimeUnit.MILLISECONDS.toDays(between(start, end));
    }

    /** Epoch seconds to milliseconds. */
    public static long toMillis(long epochSeconds) {
        return TimeUnit.SECONDS.toMillis(epochSeconds);
    }

    public static boolean isNotBefore(Date date, Date reference) {
        return reference == null || !date.before(reference);
    }

    /** True when date is at or after start and before end; a null bound is open. */
    public static boolean isBetween(Date date, Date start, Date end) {
        return (start == null || !date.before(start)) && (end == null || date.before(end));
    }
}
