/*
 * Wraps a Class as the key of a binding. The constructor rejects null, so equals and hashCode can
 * use the type without checks, and of and create build equal keys.
 */
package keys;

/** The key of a binding in an injection context: the bound type. */
public final class TypeKey<T> {

    private final Class<T> type;

    private TypeKey(Class<T> type) {
        if (type == null) {
            throw new IllegalArgumentException("type must not be null");
        }
        this.type = type;
    }

    public static <T> TypeKey<T> of(Class<T> type) {
        return new TypeKey<>(type);
    }

    public static <T> TypeKey<T> create(Class<T> type) {
        return new TypeKey<>(type);
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // Class equality is exact, so a key for a subtype never matches its supertype's key.
        return o instanceof TypeKey && ((TypeKey<?>) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "TypeKey(" + type.getName() + ")";
    }
}
