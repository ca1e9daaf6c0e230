/*
 * Read-only profile state: the user, login status and terms acceptance.
 */
package profile;

import app.graph.User;

public interface ProfileResponse {

	User getUser();

	boolean isLoggedIn();

	boolean isTermsOfUseAccepted();
}
