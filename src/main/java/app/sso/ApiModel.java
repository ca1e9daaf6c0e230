package app.sso;

/**
 * The account block ("data") of a club account response. Every field may be absent, for example
 * the token in a profile-only answer.
 */
public interface ApiModel {

    String getAuthenticationToken(); /* Nullable */

    String getEmail(); /* Nullable */

    Long getUserId(); /* Nullable */

    String getFirstName(); /* Nullable */

    String getLastName(); /* Nullable */

    String getFullName(); /* Nullable */

    String getExternalAccessToken(); /* Nullable */

    String getExternalRefNumber(); /* Nullable */

    String getPreviousAccountId(); /* Nullable */

}
