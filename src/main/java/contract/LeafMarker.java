/*
 * Bottom of the chain LeafMarker, MidMarker, IntermediateMarker, RootMarker; declares nothing.
 */
package contract;

public interface LeafMarker extends MidMarker {
}
