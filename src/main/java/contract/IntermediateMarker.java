/*
 * Adds no members, only placing this type directly under RootMarker.
 */
package contract;

public interface IntermediateMarker extends RootMarker {
}
