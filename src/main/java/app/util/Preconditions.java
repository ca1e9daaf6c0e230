/*
 * Static checks that throw NullPointerException, IllegalArgumentException or IllegalStateException
 * when a value is null or a condition is false; every throw passes through fail, so an installed
 * transformer sees each failure. requireNonNull, requireNonNullWithMessage and notNull just
 * forward to checkNotNull.
 */
package app.util;

/**
 * Argument and state checks used across the app. A failed check throws; an installed
 * {@link ExceptionTransformer} may rewrite the exception first (e.g. trim its stack trace).
 */
public final class Preconditions {

    /** Rewrites an exception before a failed check throws it. */
    public interface ExceptionTransformer {
        RuntimeException transform(RuntimeException e);
    }

    /**
     * Volatile so that a transformer set on one thread is seen by checks on other threads; null
     * means exceptions are thrown as created.
     */
    private static volatile ExceptionTransformer exceptionTransformer;

    private Preconditions() {
    }

    public static void setExceptionTransformer(ExceptionTransformer transformer) {
        exceptionTransformer = transformer;
    }

    /**
     * Reads the field once, so a concurrent change can't swap it between the null test and the
     * call; it returns rather than throws so that callers write throw fail(...).
     */
    private static RuntimeException fail(RuntimeException e) {
        ExceptionTransformer transformer = exceptionTransformer;
        return transformer != null ? transformer.transform(e) : e;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw fail(new NullPointerException());
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw fail(new NullPointerException(message));
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNullWithMessage(T value, String message) {
        return checkNotNull(value, message);
    }

    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    /**
     * Checks the array first, then each element in order; an empty array passes, and the first
     * null element fails without a message.
     */
    public static <T> T[] checkNotNullElements(T[] values) {
        checkNotNull(values);
        for (T value : values) {
            checkNotNull(value);
        }
        return values;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw fail(new IllegalArgumentException());
        }
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw fail(new IllegalArgumentException(message));
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw fail(new IllegalStateException());
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw fail(new IllegalStateException(message));
        }
    }
}
