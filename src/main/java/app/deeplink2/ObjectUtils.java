package app.deeplink2;

public abstract class ObjectUtils {

    /**
     * Null test in method form, usable as a predicate method reference.
     */
    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
