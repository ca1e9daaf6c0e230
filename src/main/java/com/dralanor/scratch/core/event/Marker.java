package com.dralanor.scratch.core.event;

/**
 * Holder of the marker type that EventMarker, EventTypeMarker and EventPayloadMarker are bound to.
 */
public interface Marker {

    interface EventType {
    }
}
