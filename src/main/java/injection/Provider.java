package injection;

/**
 * Supplies the instance of a binding. A provider registered in an {@link InjectionContext} is
 * handed that context before each get().
 */
public interface Provider<T> {

    T get();

    default void setContext(InjectionContext context) {
    }
}
