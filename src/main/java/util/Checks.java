package util;

import app.util.Preconditions;

/** Null checks; the same as {@link Preconditions}, under the name some callers use. */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
