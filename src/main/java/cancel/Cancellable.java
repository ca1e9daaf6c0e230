/*
 * Declares the single cancel operation that managers, scopes and registered entries all implement.
 */
package cancel;

public interface Cancellable {
    void cancel();
}
