/*
 * Contract for storing a callback object and reporting whether one is set.
 */
package subscription;

public interface CallbackHolder {
    boolean getHasCallback();

    void set(Object obj);
}
