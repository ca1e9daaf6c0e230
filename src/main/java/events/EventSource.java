package events;

/**
 * An element that publishes events (TestableElement.getEvents).
 */
public interface EventSource {
}
