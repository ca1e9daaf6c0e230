package tracking;

/**
 * Trackers for release builds.
 */
public final class ObjectTrackers {

    private ObjectTrackers() {
    }

    /**
     * Creates trackers that keep nothing.
     */
    public static class DefaultFactory implements ObjectTracker.Factory {
        @Override
        public ObjectTracker create() {
            return object -> {
            };
        }
    }
}
