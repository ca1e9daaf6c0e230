/*
 * A DispatchQueue under this name that adds no members; DeepLinkRouter receives one.
 */
package app.deeplink2;

import app.operation.DispatchQueue;

public interface NotificationViewModel extends DispatchQueue
{

}
