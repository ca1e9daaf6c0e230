/*
 * Event wrapper whose only content is the Message2 it refers to.
 */
package messaging;

public interface ErrorEvent {
    Message2 getMessage();
}
