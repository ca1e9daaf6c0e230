package app.sso;

/**
 * What the app knows about a login to one backend (club account or ticketing account): the logged
 * state and, when logged in, the user's tokens and identity. Values not known are null.
 */
public abstract class BaseAuthenticationState {

    public LoggedState getLoggedState() {
        return null;
    }

    public boolean isLoggedIn() {
        return getLoggedState() == LoggedState.LOGGED_IN;
    }

    public boolean isNotLoggedIn() {
        return getLoggedState() == LoggedState.NOT_LOGGED_IN;
    }

    public boolean isPending() {
        return getLoggedState() == LoggedState.PENDING;
    }

    public String getAuthenticationToken() {
        return null;
    }

    public String getExternalAccessToken() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public String getFirstName() {
        return null;
    }

    public String getLastName() {
        return null;
    }

    public String getFullName() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getAccountId() {
        return null;
    }

    public String getTmAccountId() {
        return null;
    }

    public String getTelleLioId() {
        return null;
    }

    public String getPreviousAccountId() {
        return null;
    }
}
