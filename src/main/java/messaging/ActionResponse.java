/*
 * Pairs a Message2 with the ActionLink returned as its result.
 */
package messaging;

public interface ActionResponse {
    Message2 getMessage();

    ActionLink getResult();
}
