/*
 * Four launch sources: in-app, notification, dynamic link and deep link.
 */
package app.deeplink2;

public enum LaunchSource {
  IN_APP,
  NOTIFICATION,
  DYNAMIC_LINK,
  DEEP_LINK
}
