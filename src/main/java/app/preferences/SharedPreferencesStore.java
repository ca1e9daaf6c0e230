/*
 * Implements PreferenceStore on top of one SharedPreferences instance, passing each read straight
 * through. Each write builds its own editor and saves it at once through persist, so writes are
 * never batched. The commit flag chooses between synchronous and background saving.
 */
package app.preferences;

import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferencesStore implements PreferenceStore {
    private final SharedPreferences prefs;
    /**
     * True makes every write block until it is on disk; false queues it.
     */
    private final boolean commit;

    public SharedPreferencesStore(SharedPreferences prefs, boolean commit) {
        this.prefs = prefs;
        this.commit = commit;
    }

    private void persist(SharedPreferences.Editor editor) {
        if (commit) {
            // The boolean result of commit() is not checked, so a failed save is not reported.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    @Override
    public long getLong(String key, long defVal) {
        return prefs.getLong(key, defVal);
    }

    @Override
    public String getString(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    @Override
    public Set getStringSet(String key, Set defVal) {
        // The Android platform returns the stored set itself, so callers must not change it.
        return prefs.getStringSet(key, defVal);
    }

    @Override
    public void putBoolean(String key, boolean val) {
        persist(prefs.edit().putBoolean(key, val));
    }

    @Override
    public void putLong(String key, long val) {
        persist(prefs.edit().putLong(key, val));
    }

    @Override
    public void putString(String key, String val) {
        persist(prefs.edit().putString(key, val));
    }

    @Override
    public void putStringSet(String key, Set val) {
        persist(prefs.edit().putStringSet(key, val));
    }

    @Override
    public void remove(String key) {
        persist(prefs.edit().remove(key));
    }
}
