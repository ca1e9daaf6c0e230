/*
 * Factory that returns a new weak-reference property delegate on each call.
 */
package app.delegate.weak;

public abstract class WeakProperties {

    public static final WeakReferenceProperty create() {
        return new WeakReferenceProperty();
    }
}
