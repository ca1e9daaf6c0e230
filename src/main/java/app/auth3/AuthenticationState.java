/*
 * Holds one snapshot of the signed-in user's authentication data (token, identity and profile
 * fields, logged state and two flags) as a BaseAuthenticationState. Instances come from the nested
 * Builder, which mutates one private instance and hands that same object back from build(); the
 * package-private constructor keeps code outside the package on that path. Equality and hashing
 * use only six fields: logged state, user id, token, email, first name and last name.
 */
package app.auth3;

import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;

/**
 * Encapsulation of the authentication state in the client.
 */
public class AuthenticationState extends BaseAuthenticationState {

    String authenticationToken;    /* The authentication token from the authentication service */
    String email;                  /* The email address of the signed in user */
    String firstName;              /* The first name of the signed in user */
    String userId;
    String lastName;               /* The last name of the signed in user */
    LoggedState loggedState;       /* The logged state */
    String fullName;
    String externalAccessToken;
    String accountName;
    String tmAccountId;
    String previousAccountId;
    String profileId;
    boolean clubMember;
    boolean termsOfUseAccepted;

    AuthenticationState() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getAuthenticationToken() {
        return authenticationToken;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public LoggedState getLoggedState() {
        return loggedState;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getExternalAccessToken() {
        return externalAccessToken;
    }

    @Override
    public String getAccountId() {
        // Returns accountName, not tmAccountId; the two are filled by different builder methods,
        // setAccountName and withTmAccountId.
        return accountName;
    }

    @Override
    public String getTmAccountId() {
        return tmAccountId;
    }

    @Override
    public String getPreviousAccountId() {
        return previousAccountId;
    }

    public String getProfileId() {
        return profileId;
    }

    public boolean isClubMember() {
        return clubMember;
    }

    public boolean isTermsOfUseAccepted() {
        return termsOfUseAccepted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // After the getClass check, o is an AuthenticationState, so this cast cannot fail and a
        // subclass instance is never equal.
        BaseAuthenticationState that = (BaseAuthenticationState) o;

        // Each comparison treats two nulls as equal and null against non-null as different;
        // profileId, accountName, tokens other than authenticationToken and the two flags never
        // affect equality.
        if (getLoggedState() != null ? !getLoggedState().equals(that.getLoggedState()) : that.getLoggedState() != null)
            return false;
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null)
            return false;
        if (getAuthenticationToken() != null ? !getAuthenticationToken().equals(that.getAuthenticationToken()) : that.getAuthenticationToken() != null)
            return false;
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null)
            return false;
        if (getFirstName() != null ? !getFirstName().equals(that.getFirstName()) : that.getFirstName() != null)
            return false;
        if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null)
            return false;

        return true;
    }

    // Used by the builder
    public AuthenticationState toState() {
        // Returns this very instance, not a copy, so builder calls made after build() still change
        // the object already handed out.
        return this;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals, in the same order, with multiplier 31 and 0 for
        // null, so equal states hash alike. Example: with userId "a" (hash 97) and every other
        // field null, the result is 97, then 3007, 93217, 2889727 and finally 89581537.
        int result = getLoggedState() != null ? getLoggedState().hashCode() : 0;
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        result = 31 * result + (getAuthenticationToken() != null ? getAuthenticationToken().hashCode() : 0);
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        result = 31 * result + (getFirstName() != null ? getFirstName().hashCode() : 0);
        result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
        return result;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoggedState(LoggedState loggedState) {
        this.loggedState = loggedState;
    }

    @Override
    public String toString() {
        // Prints the same six fields that equals compares, under a fixed label rather than the
        // runtime class name.
        return "TicketmasterAuthenticationState{" +
                "loggedState=" + loggedState +
                ", id=" + userId +
                ", authenticationToken=" + authenticationToken +
                ", email=" + email +
                ", firstName=" + firstName +
                ", lastName=" + lastName +
                '}';
    }

    public static class Builder {

        /**
         * The single instance every with/set call mutates and build() returns; calling build()
         * twice on one Builder returns the same reference.
         */
        private final AuthenticationState state = new AuthenticationState();

        public AuthenticationState.Builder withAuthenticationToken(String authenticationToken) {
            state.setAuthenticationToken(authenticationToken);
            return this;
        }

        /**
         * Writes the field directly because AuthenticationState has no setter for profileId; the
         * nested class can reach its package-private fields.
         */
        public AuthenticationState.Builder withProfileId(String profileId) {
            state.profileId = profileId;
            return this;
        }

        public AuthenticationState.Builder withTmAccountId(String tmAccountId) {
            state.tmAccountId = tmAccountId;
            return this;
        }

        public AuthenticationState.Builder withClubMember(boolean clubMember) {
            state.clubMember = clubMember;
            return this;
        }

        /**
         * setLoggedState, setAuthToken, setEmailAddress, setUserId and setTmAccountId only
         * delegate to their with-prefixed counterparts, so either spelling sets the same field.
         */
        public AuthenticationState.Builder setLoggedState(LoggedState loggedState) {
            return withLoggedState(loggedState);
        }

        public AuthenticationState.Builder setAuthToken(String authenticationToken) {
            return withAuthenticationToken(authenticationToken);
        }

        public AuthenticationState.Builder setEmailAddress(String email) {
            return withEmail(email);
        }

        /**
         * Stores into externalAccessToken, not authenticationToken; only setAuthToken or
         * withAuthenticationToken set the token that equals compares.
         */
        public AuthenticationState.Builder setAccessToken(String accessToken) {
            state.externalAccessToken = accessToken;
            return this;
        }

        /**
         * Fills the field that getAccountId returns.
         */
        public AuthenticationState.Builder setAccountName(String accountName) {
            state.accountName = accountName;
            return this;
        }

        public AuthenticationState.Builder setUserId(String userId) {
            return withUserId(userId);
        }

        public AuthenticationState.Builder setFullName(String fullName) {
            state.fullName = fullName;
            return this;
        }

        public AuthenticationState.Builder setTmAccountId(String tmAccountId) {
            return withTmAccountId(tmAccountId);
        }

        /**
         * Fills previousAccountId, read back by getPreviousAccountId.
         */
        public AuthenticationState.Builder setPreviousId(String previousAccountId) {
            state.previousAccountId = previousAccountId;
            return this;
        }

        public AuthenticationState.Builder setTermsOfUseAccepted(boolean accepted) {
            state.termsOfUseAccepted = accepted;
            return this;
        }

        public AuthenticationState build() {
            return state.toState();
        }

        public AuthenticationState.Builder withEmail(String email) {
            state.setEmail(email);
            return this;
        }

        public AuthenticationState.Builder withFirstName(String firstName) {
            state.setFirstName(firstName);
            return this;
        }

        public AuthenticationState.Builder withUserId(String userId) {
            state.setUserId(userId);
            return this;
        }

        public AuthenticationState.Builder withLastName(String lastName) {
            state.setLastName(lastName);
            return this;
        }

        public AuthenticationState.Builder withLoggedState(LoggedState loggedState) {
            state.setLoggedState(loggedState);
            return this;
        }
    }
}
