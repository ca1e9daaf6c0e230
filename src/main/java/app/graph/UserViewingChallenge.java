/*
 * Mutable value tracking a user's progress on a loyalty challenge: the challenge itself, the
 * participation count and the points earned. It can be created empty through the package-private
 * constructor, or copied from any ChallengeProgress by the copy constructor, newCopy or a builder.
 * Setters store values as given. Equality and hashing cover all three fields and only match the
 * same concrete class.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class UserViewingChallenge implements ChallengeProgress {

	LoyaltyChallenge challenge;

	Integer participationsCount;

	Integer pointsEarned;

	public UserViewingChallenge(final ChallengeProgress source) {
		this();
		copyFrom(source);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static Builder builder(final ChallengeProgress source) {
		return new Builder(source);
	}

	public void copyFrom(final ChallengeProgress source) {
		// The challenge is rewrapped in a new EvneRexChallenge, so a copy never shares that
		// object with its source. A null challenge stays null, and the Integer counts are
		// immutable, so they are shared as they are.
		this.challenge = source.getChallenge() == null ? null : new EvneRexChallenge(source.getChallenge());
		this.participationsCount = source.getParticipationsCount();
		this.pointsEarned = source.getPointsEarned();
	}

	public UserViewingChallenge newCopy() {
		return new UserViewingChallenge(this);
	}

	@SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
	UserViewingChallenge() {}

	public UserViewingChallenge applyDefaults() {
		return this;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		final ChallengeProgress that = (ChallengeProgress) o;
		// Each field is compared null-safely: two nulls match, a null and a non-null do not, and
		// otherwise equals decides.
		if (getChallenge() != null ? !getChallenge().equals(that.getChallenge()) : that.getChallenge() != null) {
			return false;
		}
		if (getParticipationsCount() != null ? !getParticipationsCount().equals(that.getParticipationsCount())
				: that.getParticipationsCount() != null) {
			return false;
		}
		if (getPointsEarned() != null ? !getPointsEarned().equals(that.getPointsEarned()) : that.getPointsEarned() != null) {
			return false;
		}
		return true;
	}

	@Override
	public LoyaltyChallenge getChallenge() {
		return challenge;
	}

	@Override
	public Integer getParticipationsCount() {
		return participationsCount;
	}

	@Override
	public Integer getPointsEarned() {
		return pointsEarned;
	}

	@Override
	public int hashCode() {
		// Example: a challenge hashing to 2, 3 participations and 10 points give 31 * (31 * 2 + 3)
		// + 10 = 2025.
		int result = getChallenge() != null ? getChallenge().hashCode() : 0;
		result = 31 * result + (getParticipationsCount() != null ? getParticipationsCount().hashCode() : 0);
		result = 31 * result + (getPointsEarned() != null ? getPointsEarned().hashCode() : 0);
		return result;
	}

	/**
	 * The challenge is stored as given, unlike copyFrom, which wraps it in a new EvneRexChallenge.
	 */
	public void setChallenge(final LoyaltyChallenge challenge) {
		this.challenge = challenge;
	}

	public void setParticipationsCount(final Integer participationsCount) {
		this.participationsCount = participationsCount;
	}

	public void setPointsEarned(final Integer pointsEarned) {
		this.pointsEarned = pointsEarned;
	}

	@Override
	public String toString() {
		// Prints the fields directly rather than through the getters.
		return "GraphUserViewingChallenge{" + "challenge=" + challenge + ", participationsCount=" + participationsCount
			+ ", pointsEarned=" + pointsEarned + '}';
	}

	public static class Builder {

		private final UserViewingChallenge challenge;

		public Builder() {
			challenge = new UserViewingChallenge();
		}

		/**
		 * Copies the source at construction, so replacing the source's fields later does not
		 * change the builder's instance.
		 */
		public Builder(final ChallengeProgress source) {
			challenge = new UserViewingChallenge(source);
		}
	}
}
