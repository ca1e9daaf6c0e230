/*
 * Contract for elements that expose an events wrapper, a hidden flag and a test identifier,
 * implemented by BaseElement.
 */
package ui.element;

import app.flow2.FlowWrapper;

import events.EventSource;

import property.PropertyHolder;

public interface TestableElement extends PropertyHolder, EventSource {
    FlowWrapper getEvents();

    boolean isHidden();

    void setHidden(boolean hidden);

    String getTestIdentifier();
}
