/*
 * Mutable profile state made of a user, a login flag and a terms flag, with value equality over
 * all three and a Builder that fills one instance through the setters.
 */
package profile;

import app.graph.User;

public class DefaultProfileResponse implements ProfileResponse {

	boolean loggedIn;
	boolean termsOfUseAccepted;
	User user;

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Returns this same object, not a copy.
	 */
	public DefaultProfileResponse toResponse() {
		return this;
	}

	public void setTermsOfUseAccepted(boolean termsOfUseAccepted) {
		this.termsOfUseAccepted = termsOfUseAccepted;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && this.getClass() == object.getClass()) {
			ProfileResponse that = (ProfileResponse) object;
			// The class must match exactly, so a subclass never equals this. The user is compared
			// with null handling, then both flags.
			if (this.getUser() != null ? !this.getUser().equals(that.getUser()) : that.getUser() != null) {
				return false;
			} else if (this.isLoggedIn() != that.isLoggedIn()) {
				return false;
			} else {
				return this.isTermsOfUseAccepted() == that.isTermsOfUseAccepted();
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Standard 31-based mix consistent with equals. A null user starts at 0, so with loggedIn
		// true and terms false: 0*31+1 = 1, then 1*31+0 = 31.
		int result = this.getUser() != null ? this.getUser().hashCode() : 0;
		result = 31 * result + (this.isLoggedIn() ? 1 : 0);
		result = 31 * result + (this.isTermsOfUseAccepted() ? 1 : 0);
		return result;
	}

	@Override
	public User getUser() {
		return user;
	}

	@Override
	public boolean isLoggedIn() {
		return loggedIn;
	}

	@Override
	public boolean isTermsOfUseAccepted() {
		return termsOfUseAccepted;
	}

	@Override
	public String toString() {
		return "Club1909ProfileResponse{user=" + this.user + ", isLoggedIn=" + this.loggedIn + ", isTermsOfUseAccepted=" + this.termsOfUseAccepted + "}";
	}

	public static class Builder {

		/**
		 * The Builder owns one instance from the start. build hands out that same object, so
		 * further builder calls or a second build keep changing and returning it.
		 */
		private final DefaultProfileResponse response = new DefaultProfileResponse();

		public Builder loggedIn(boolean loggedIn) {
			response.setLoggedIn(loggedIn);
			return this;
		}

		public Builder termsOfUseAccepted(boolean termsOfUseAccepted) {
			response.setTermsOfUseAccepted(termsOfUseAccepted);
			return this;
		}

		public Builder user(User user) {
			response.setUser(user);
			return this;
		}

		public DefaultProfileResponse build() {
			return response.toResponse();
		}
	}
}
