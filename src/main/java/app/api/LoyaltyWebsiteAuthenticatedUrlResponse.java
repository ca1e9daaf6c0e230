/*
 * Read-only view of a response carrying one authenticated URL string.
 */
package app.api;

public interface LoyaltyWebsiteAuthenticatedUrlResponse {
  String getLoyaltyWebsiteAuthenticatedUrl();
}
