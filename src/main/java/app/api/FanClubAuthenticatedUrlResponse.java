/*
 * Read-only view of a response carrying a single URL string.
 */
package app.api;

public interface FanClubAuthenticatedUrlResponse {
    String getFanClubAuthenticatedWebsiteUrl();
}
