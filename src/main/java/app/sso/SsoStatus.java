package app.sso;

/**
 * Status block of an SSO response. Every part of it may be missing.
 */
public interface SsoStatus {

    String getCode(); /* Nullable */

    String message(); /* Nullable */

    String version(); /* Nullable */

}
