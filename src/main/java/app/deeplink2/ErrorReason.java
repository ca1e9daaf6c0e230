/*
 * Enumerates seven error reason constants; the enum carries no fields or behavior.
 */
package app.deeplink2;

public enum ErrorReason {
    AX2_401,
    AX2_JWT,
    DAILY_QUIZ_CATEGORY_CHOSEN,
    TICKETMASTER_FLOW_ERROR,
    TICKETMASTER_INIT_ERROR,
    TICKETMASTER_LOGIN_ERROR,
    TICKETMASTER_MISSING_DATA,
}
