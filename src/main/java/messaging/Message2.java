/*
 * Minimal message handle; its string id is the only exposed attribute.
 */
package messaging;

public interface Message2 {
    String getMessageId();
}
