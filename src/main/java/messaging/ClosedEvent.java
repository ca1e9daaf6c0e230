/*
 * Event wrapper whose only content is the Message2 it refers to.
 */
package messaging;

public interface ClosedEvent {
    Message2 getMessage();
}
