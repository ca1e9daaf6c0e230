/*
 * Static helpers; the private constructor stops instances.
 */
package app.lang;

/** Null and equality checks of generated value classes. */
public final class RuntimeChecks {

    private RuntimeChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * Two nulls count as equal. Otherwise first.equals(second) decides, so only second may be
     * null.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
