/*
 * Typed key-value storage; each getter returns the given default when the key is absent.
 */
package app.preferences;

import java.util.Set;

public interface PreferenceStore {

    boolean contains(String key);

    boolean getBoolean(String key, boolean defVal);

    long getLong(String key, long defVal);

    String getString(String key, String defVal);

    /**
     * Raw Set type; callers choose the element type.
     */
    Set getStringSet(String key, Set defVal);

    void putBoolean(String key, boolean val);

    void putLong(String key, long val);

    void putString(String key, String val);

    void putStringSet(String key, Set val);

    void remove(String key);
}
