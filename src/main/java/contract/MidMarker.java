/*
 * Adds no members; sits between IntermediateMarker and LeafMarker in the chain.
 */
package contract;

public interface MidMarker extends IntermediateMarker {
}
