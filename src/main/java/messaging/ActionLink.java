/*
 * Read-only view of one action: id, closing flag, URL and UrlTarget.
 */
package messaging;

public interface ActionLink {
    String getActionId();

    boolean getClosingMessage();

    String getUrl();

    UrlTarget getUrlTarget();
}
