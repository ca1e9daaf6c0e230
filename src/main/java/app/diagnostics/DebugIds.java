package app.diagnostics;

/**
 * Util class used to describe objects in a unique and meaningful way (to the developer).
 * <p>
 * If the object implements the {@link HasDebugId} interface, it will be used, if not, the class name is used.
 */
public abstract class DebugIds {

    /**
     * Interface that shall be implemented by the object when you wish to have a unique debug id returned when
     * calling {@link DebugIds#describe(Object)}.
     */
    public interface HasDebugId {
        String getDebugId();
    }

    /**
     * Describes the given object by either using the {@link HasDebugId#getDebugId()} if the object is of type {@link HasDebugId}
     * or by using the object's {@link Class#getName() class name} otherwise.
     *
     * @param object the object to describe.
     * @return the debug id or the object's class name.
     */
    public static String describe(Object object) {
        String description;
        // A null argument gives the literal "null" instead of throwing.
        if (object == null) {
            description = "null";
        } else if (object instanceof HasDebugId) {
            // The id is returned as the object gives it. Uniqueness depends entirely on the
            // HasDebugId implementation.
            description = ((HasDebugId) object).getDebugId();
        } else {
            // Two instances of the same class get identical descriptions here.
            description = object.getClass().getName();
        }

        return description;
    }

}
