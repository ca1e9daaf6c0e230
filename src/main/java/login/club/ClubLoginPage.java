/*
 * Lists the three pages the club login flow can show.
 */
package login.club;

public enum ClubLoginPage {
    LOGIN, RESET_PASSWORD_REQUEST, RESET_PASSWORD_CONFIRMATION
}
