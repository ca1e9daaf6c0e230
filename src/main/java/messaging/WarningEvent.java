/*
 * Event wrapper whose only content is the Message2 it refers to.
 */
package messaging;

public interface WarningEvent {
    Message2 getMessage();
}
