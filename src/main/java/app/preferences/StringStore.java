/*
 * Minimal string get, put and remove store; getString takes no default.
 */
package app.preferences;

public interface StringStore {

    String getString(String key);

    void putString(String key, String value);

    void remove(String key);
}
