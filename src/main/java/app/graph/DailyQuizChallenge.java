/*
 * Mutable value holding a loyalty entry's date, id and point count, which can be copied from any
 * UserLoyalty source. The date is kept as a private Date copy on every read and write, so callers
 * cannot change the stored instant through a reference. Equality and hashing compare all three
 * fields through the getters. The no-argument constructor leaves every field null for the mappers
 * and the builder to fill.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Date;

public class DailyQuizChallenge implements UserLoyalty {

	Date date;

	String id;

	Integer loyaltyPoints;

	public DailyQuizChallenge(final UserLoyalty source) {
		this();
		copyFrom(source);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static Builder builder(final UserLoyalty source) {
		return new Builder(source);
	}

	/**
	 * The source must not be null. The date comes from source.getDate(), which for this class
	 * already returns a fresh copy.
	 */
	public void copyFrom(final UserLoyalty source) {
		this.date = source.getDate();
		this.id = source.getId();
		this.loyaltyPoints = source.getLoyaltyPoints();
	}

	public DailyQuizChallenge newCopy() {
		return new DailyQuizChallenge(this);
	}

	@SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
	DailyQuizChallenge() {}

	public DailyQuizChallenge applyDefaults() {
		return this;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass() rather than using instanceof means only another DailyQuizChallenge
		// can be equal, never a different UserLoyalty implementation.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		final UserLoyalty that = (UserLoyalty) o;
		if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
			return false;
		}
		if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
			return false;
		}
		if (getLoyaltyPoints() != null ? !getLoyaltyPoints().equals(that.getLoyaltyPoints())
				: that.getLoyaltyPoints() != null) {
			return false;
		}
		return true;
	}

	@Override
	public Date getDate() {
		return date == null ? null : new Date(date.getTime());
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Integer getLoyaltyPoints() {
		return loyaltyPoints;
	}

	@Override
	public int hashCode() {
		// With a null date, a null id and 5 points the result is 31 * (31 * 0 + 0) + 5 = 5, since
		// an Integer's hash is its value.
		int result = getDate() != null ? getDate().hashCode() : 0;
		result = 31 * result + (getId() != null ? getId().hashCode() : 0);
		result = 31 * result + (getLoyaltyPoints() != null ? getLoyaltyPoints().hashCode() : 0);
		return result;
	}

	public void setDate(final Date date) {
		this.date = date == null ? null : new Date(date.getTime());
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setLoyaltyPoints(final Integer loyaltyPoints) {
		this.loyaltyPoints = loyaltyPoints;
	}

	@Override
	public String toString() {
		return "GraphDailyQuizChallenge{" + "date=" + date + ", id=" + id + ", loyaltyPoints=" + loyaltyPoints + '}';
	}

	public static class Builder {

		private final DailyQuizChallenge challenge;

		public Builder() {
			challenge = new DailyQuizChallenge();
		}

		public Builder(final UserLoyalty source) {
			challenge = new DailyQuizChallenge(source);
		}
	}
}
