/*
 * Holds the reset token and the new password twice, in package-private fields; the builder sets
 * each one and the getters hand them back unchanged.
 */
package app.sso;

/**
 * Reset body built by AuthService.register. The two passwords are sent as given; the server
 * compares them.
 */
public class ResetPasswordBodyModel implements ResetPasswordBody {

    String resetToken; /* NonNull */
    String newPassword; /* NonNull */
    String confirmPassword; /* NonNull */

    ResetPasswordBodyModel() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getResetToken() {
        return resetToken;
    }

    @Override
    public String getNewPassword() {
        return newPassword;
    }

    @Override
    public String getConfirmPassword() {
        return confirmPassword;
    }

    public static class Builder {

        /**
         * build() returns this one instance on each call, so setters called after build change the
         * body already returned, and any field never set stays null.
         */
        private final ResetPasswordBodyModel body = new ResetPasswordBodyModel();

        public Builder resetToken(String arg) {
            body.resetToken = arg;
            return this;
        }

        public Builder newPassword(String arg) {
            body.newPassword = arg;
            return this;
        }

        public Builder confirmPassword(String arg) {
            body.confirmPassword = arg;
            return this;
        }

        public ResetPasswordBodyModel build() {
            return body;
        }
    }

}
