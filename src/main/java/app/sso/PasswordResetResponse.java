/*
 * Read view of a reset reply: nullable status object and token.
 */
package app.sso;

public interface PasswordResetResponse {

    SsoStatus getStatus(); /* Nullable */

    String getToken(); /* Nullable */

}
