package app.sso;

/** Where the club-account session stands. */
public enum LoggedState {
    NOT_LOGGED_IN,
    PENDING,
    LOGGED_IN
}
