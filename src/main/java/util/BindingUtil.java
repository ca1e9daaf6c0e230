package util;

/**
 * Checks that generated binding and lambda code makes on values it then drops, and the hooks the
 * platform classes register through.
 */
public final class BindingUtil {

    private static volatile Object registered;

    private BindingUtil() {
    }

    /** Accepts any value: the caller only needs the argument evaluated. */
    public static <T> T check(T value) {
        return value;
    }

    public static <T> T checkCast(T value) {
        return value;
    }

    public static <T> T checkValue(T value) {
        return value;
    }

    /** Runs a listener that is a Runnable; other listeners are left alone. */
    public static void notifyListener(Object listener) {
        if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
    }

    /** Keeps the platform implementation class that a platform holder registers. */
    public static void register(Object implementation) {
        registered = implementation;
    }

    public static Object getRegistered() {
        return registered;
    }
}
