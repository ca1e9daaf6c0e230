/*
 * A TrackableProperty, built from name, namespace, label and type, usable as a FieldKey.
 */
package app.viewmodel2;

import tracking.TrackableProperty;

public class NamedFieldKey<T> extends TrackableProperty<T> implements FieldKey {
    public NamedFieldKey(String name, String namespace, String label, Class<T> type) {
        super(name, namespace, label, type);
    }
}
