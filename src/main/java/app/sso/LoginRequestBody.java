package app.sso;

/**
 * Body of the club account login: the username (the email) and the password.
 */
public interface LoginRequestBody {

    String getUsername(); /* NonNull */

    String getPassword(); /* NonNull */

}
