/*
 * Serializable read-only handle to an object, plus a factory that wraps objects in such handles.
 */
package ref;

import java.io.Serializable;

public interface Reference2 extends Serializable {
    Object get();

    public interface ReferenceFactory {
        Reference2 wrap(Object obj);
    }
}
