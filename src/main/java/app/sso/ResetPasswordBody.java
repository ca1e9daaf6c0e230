package app.sso;

/**
 * Body of a password reset: the token from the reset link, the new password and its confirmation.
 */
public interface ResetPasswordBody {

    String getResetToken(); /* NonNull */

    String getNewPassword(); /* NonNull */

    String getConfirmPassword(); /* NonNull */

}
