package app.viewmodel2;

import tracking.TrackableProperty;

/**
 * A trackable property that can also serve as a field key.
 */
public class NamedFieldKey extends TrackableProperty implements FieldKey {
    public NamedFieldKey(String name, String namespace, String label, Class<Object> type) {
        super(name, namespace, label, type);
    }
}
