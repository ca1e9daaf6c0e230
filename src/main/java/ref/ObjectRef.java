/*
 * Serializable reference holding one object, which can be built only through its nested factory
 * because the constructor is private.
 */
package ref;

public final class ObjectRef implements Reference2 {

    private final Object reference;

    private ObjectRef(Object obj) {
        this.reference = obj;
    }

    public Object get() {
        return this.reference;
    }

    public static final class ObjectRefFactory implements Reference2.ReferenceFactory {

        /**
         * Each call returns a new wrapper, even when given the same object.
         */
        public Reference2 wrap(Object obj) {
            return new ObjectRef(obj);
        }

    }

}
