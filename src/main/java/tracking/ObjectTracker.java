package tracking;

/**
 * Told about each object registered with its owner, for debugging leaks.
 */
public interface ObjectTracker {

    void track(Object object);

    interface Factory {
        ObjectTracker create();
    }
}
