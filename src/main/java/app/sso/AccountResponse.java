package app.sso;

/**
 * Reply of the club account API (login, token check, account, reset): a status block and the
 * account data.
 */
public interface AccountResponse {

    SsoStatus status(); /* Nullable */

    ApiModel data(); /* Nullable */

}
