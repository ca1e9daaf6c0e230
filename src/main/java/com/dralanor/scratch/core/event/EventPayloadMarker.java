/*
 * Empty generic marker bound to an event type; declares nothing.
 */
package com.dralanor.scratch.core.event;

public abstract class EventPayloadMarker<T extends Marker.EventType> {

}
