package app.deeplink2;

public abstract class ObjectUtils {

    /**
     * Null test in method form, usable as a predicate method reference.
     */
    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /** Objects.equals: true when both are null or the first equals the second. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
