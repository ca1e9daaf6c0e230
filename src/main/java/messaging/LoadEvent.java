/*
 * Event wrapper whose only content is the Message2 it refers to.
 */
package messaging;

public interface LoadEvent {
    Message2 getMessage();
}
