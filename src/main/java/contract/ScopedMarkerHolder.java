/*
 * Declares no members beyond a nested interface; both extend RootMarker.
 */
package contract;

public interface ScopedMarkerHolder extends RootMarker {

    /**
     * Implicitly public and static; it does not extend ScopedMarkerHolder itself.
     */
    interface ChildMarker extends RootMarker {
    }
}
