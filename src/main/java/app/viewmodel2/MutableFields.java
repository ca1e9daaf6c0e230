/*
 * Holds field values as a layer over an optional parent Fields, with lookups falling back to the
 * parent for keys absent locally. Each Transaction2 layers over the previous snapshot, so chains
 * grow until the constructor merges them. equals and hashCode compare merged maps, and
 * cancelAllChilds cancels cancellable values, searching nested collections and maps.
 */
package app.viewmodel2;

import com.dralanor.scratch.core.event.CancellableResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MutableFields implements Fields {
    public static final int MAXIMUM_NESTING_LEVEL = 20;

    /**
     * transient, so a serialized copy keeps only this layer's own values.
     */
    private transient Fields parent;
    private Map<FieldKey, Object> values = new HashMap<>();

    public MutableFields(Fields parent) {
        this.parent = parent;

        // Example: a parent chain of 20 MutableFields layers gives this one level 21, which
        // exceeds 20 and triggers flatten.
        if (nestingLevel() > MAXIMUM_NESTING_LEVEL) {
            flatten();
        }
    }

    /**
     * Copies only the listed keys from otherFields into this layer, with no parent; each listed
     * key is stored even when its value is null.
     */
    public MutableFields(Fields otherFields, List<? extends FieldKey> fieldKeys) {
        for (FieldKey fieldKey : fieldKeys) {
            this.put(fieldKey, otherFields.get(fieldKey));
        }
    }

    private void cancelAll(Iterable iterable) {
        for (Object childObject : iterable) {
            cancelObjectifIsCancellable(childObject);
        }
    }

    private synchronized void flatten() {
        if (this.parent != null) {
            values = this.getFlattened();
            parent = null;
        }
    }

    public void cancelAllChilds() {
        // Flattening first moves inherited values into this layer's map, so they are cancelled
        // too.
        flatten();
        for (Object object : values.values()) {
            cancelObjectifIsCancellable(object);
        }
    }

    /**
     * Recurses into iterables and into both keys and values of maps; a CancellableResource is only
     * cancelled, not searched.
     */
    protected void cancelObjectifIsCancellable(Object object) {
        if (object instanceof CancellableResource) {
            ((CancellableResource) object).cancel();
        } else if (object instanceof Iterable<?>) {
            Iterable iterable = (Iterable) object;
            this.cancelAll(iterable);
        } else if (object instanceof Map<?, ?>) {
            Map map = (Map) object;
            this.cancelAll(map.keySet());
            this.cancelAll(map.values());
        }
    }

    @Override
    public boolean equals(Object o) {
        // Compares the merged values of the two instances.

        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Map<FieldKey, Object> valuesObjectToCompare = ((MutableFields) o).getFlattened();

        return getFlattened().equals(valuesObjectToCompare);
    }

    @Override
    public synchronized <T> T get(FieldKey key) {
        T result;

        // containsKey rather than a null check, so a key stored locally as null hides the parent's
        // value.
        if (!values.containsKey(key) && this.parent != null) {
            result = this.parent.get(key);
        } else {
            result = (T) this.values.get(key);
        }

        return result;
    }

    protected Map<FieldKey, Object> getFlattened() {
        Map<FieldKey, Object> values;

        if (this.parent instanceof MutableFields) {
            values = new HashMap<>();
            values.putAll(((MutableFields) this.parent).getFlattened());
            // Added after the parent's entries, so this layer's values win on shared keys.
            values.putAll(this.values);
        } else {
            // Returns the live own map, not a copy, when there is no MutableFields parent.
            values = this.values;
        }

        return values;
    }

    @Override
    public Set<FieldKey> getTransactionFields() {
        // Only keys set in this layer, not inherited ones.
        return this.values.keySet();
    }

    @Override
    public int hashCode() {
        return getFlattened().hashCode();
    }

    protected int nestingLevel() {
        int level = 1;

        if (this.parent instanceof MutableFields) {
            level += ((MutableFields) this.parent).nestingLevel();
        }

        return level;
    }

    public synchronized <T> MutableFields put(FieldKey key, T value) {
        values.put(key, value);
        return this;
    }
}
