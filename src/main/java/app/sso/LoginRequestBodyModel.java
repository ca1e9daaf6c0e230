/*
 * Holds the login credentials in package-private fields that the builder fills and the getters
 * return unchanged.
 */
package app.sso;

/**
 * Login body built by AuthService.login.
 */
public class LoginRequestBodyModel implements LoginRequestBody {

    String username; /* NonNull */
    String password; /* NonNull */

    LoginRequestBodyModel() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // The password is left out.
        return "LoginRequestBody{username=" + username + "}";
    }

    public static class Builder {

        /**
         * Each builder wraps one body and build() returns that same body, so a username or
         * password call made after build also changes the built object.
         */
        private final LoginRequestBodyModel body = new LoginRequestBodyModel();

        public Builder username(String arg) {
            body.username = arg;
            return this;
        }

        public Builder password(String arg) {
            body.password = arg;
            return this;
        }

        public LoginRequestBodyModel build() {
            return body;
        }
    }

}
