/*
 * Read-only contract that exposes one contest-authenticated website URL string.
 */
package app.api;

public interface HasContestAuthenticatedWebsiteUrl {
    String getContestAuthenticatedWebsiteUrl();
}
