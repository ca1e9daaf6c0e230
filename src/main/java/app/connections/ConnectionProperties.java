/*
 * Declares the five typed keys that ConnectionStateImpl reads and writes, and passes them in a
 * fixed order to DirtyTrackedModel along with a ConnectionStateImpl store and two flags.
 */
package app.connections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import color.Color2;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ConnectionProperties extends DirtyTrackedModel {
    /**
     * Each key pairs a field name and two accessor-name strings with its value class, which the
     * impl's casts must agree with.
     */
    public static final NamedFieldKey<Boolean> isConnected = new NamedFieldKey<>("isConnected", "isConnected", "setIsConnected", Boolean.class);

    public static final NamedFieldKey<Boolean> isLoading = new NamedFieldKey<>("isLoading", "isLoading", "setIsLoading", Boolean.class);

    public static final NamedFieldKey<String> text = new NamedFieldKey<>("text", "getText", "setText", String.class);

    public static final NamedFieldKey<Color2> textColor = new NamedFieldKey<>("textColor", "getTextColor", "setTextColor", Color2.class);

    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // The static initializer comes after the key fields, so all five list entries are already
        // assigned; the unmodifiable wrapper makes add, remove and set throw
        // UnsupportedOperationException.
        propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{
                isConnected,
                isLoading,
                text,
                textColor,
                isHidden
        }));
    }

    public ConnectionProperties(ConnectionStateImpl store, boolean override, boolean nullifyError) {
        super(store, override, nullifyError, propertyFields);
    }
}
