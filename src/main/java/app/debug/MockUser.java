/*
 * Authentication state that wraps a given token, always reports logged in, and returns constant
 * placeholder email, names and account id; createLoginEvent copies its token, email and names into
 * the debug login state.
 */
package app.debug;

import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;

public class MockUser extends BaseAuthenticationState {
    private final String token;

    public MockUser(final String token) {
        this.token = token;
    }

    @Override
    public String getAuthenticationToken() {
        return this.token;
    }

    @Override
    public LoggedState getLoggedState() {
        return LoggedState.LOGGED_IN;
    }

    @Override
    public String getEmail() {
        return "johndoe@debug.example";
    }

    @Override
    public String getFirstName() {
        return "John";
    }

    @Override
    public String getAccountId() {
        return "1234";
    }

    @Override
    public String getLastName() {
        return "Doe";
    }
}
