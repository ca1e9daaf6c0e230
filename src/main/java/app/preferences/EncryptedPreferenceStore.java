/*
 * A string key-value store backed by AndroidX EncryptedSharedPreferences. Key names are encrypted
 * with AES-256 SIV, which is deterministic so a lookup finds the same entry, and values with
 * AES-256 GCM. Reads and writes lock on the store instance.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

public class EncryptedPreferenceStore implements StringStore {
    private final SharedPreferences prefs;

    public EncryptedPreferenceStore(String preferenceName, String masterKey, Context context) {
        try {
            prefs = EncryptedSharedPreferences.create(
                    preferenceName,
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            // Key or file setup failures become an unchecked error naming the preference file.
            throw new IllegalStateException("Cannot open encrypted preferences " + preferenceName, e);
        }
    }


    @Override
    public synchronized String getString(String key) {
        String value;
        try {
            value = prefs.getString(key, null);
        } catch (NullPointerException e) {
            value = null;
        }
        return value;

    }

    @Override
    public synchronized void putString(String key, String value) {
        // apply() saves in the background; passing a null value removes the key, as on any
        // SharedPreferences editor.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public synchronized void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
