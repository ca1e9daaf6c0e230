package app.sso;

/**
 * A request body that carries one account value and the user's language, such as the forgot
 * password request (the email under "email", the language under "locale").
 */
public interface LocalizedRequest {

    String getToken(); /* NonNull */

    String locale(); /* NonNull */

}
