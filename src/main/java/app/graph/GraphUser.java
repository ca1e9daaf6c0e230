/*
 * Mutable User that holds cohorts, names, flags, a loyalty program and a segment, and can be
 * copied from any User. The copy constructor runs the empty constructor and then copyFrom, which
 * builds new lists through copyCohorts and copyFlags. It also wraps a non-null loyalty program and
 * segment in new LoyaltyProgram and Segment objects, and takes the names by reference. The
 * setters, by contrast, store the given list or object as it is. equals, hashCode and toString
 * cover all six fields in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

	public class GraphUser implements User {

		List<Cohort> cohorts;

		String firstName;

		List<String> flags;

		String lastName;

		LoyaltyCard loyaltyProgram;

		HeaderValues segment;

		public GraphUser (
				User object
				) {
			this();
			copyFrom(object);
		}

		public static Builder builder() {
			return new GraphUser.Builder();
		}

		public void copyFrom (
				User object
				) {
			// New lists mean that later additions to or removals from the source's lists do not
			// show up in this copy.
			this.cohorts = copyCohorts(object.getCohorts());
			this.firstName = object.getFirstName();
			this.flags = copyFlags(object.getFlags());
			this.lastName = object.getLastName();
			this.loyaltyProgram = object.getLoyaltyProgram() == null? null : new LoyaltyProgram(object.getLoyaltyProgram());
			this.segment = object.getSegment() != null? new Segment(object.getSegment()): null;
		}

		public static Builder builder(
				User object
				) {
			return new GraphUser.Builder(object);
		}

		public GraphUser newCopy() {
			return new GraphUser(this);
		}

		@SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
		GraphUser() {
		}

		private List copyCohorts (
				List list
				) {
			// A null list stays null rather than becoming empty, so equals can still tell the two
			// apart.
			if (list == null) {
				return null;
			}
			List result = new ArrayList<Cohort>();
			for (Cohort item: (List<Cohort>) list) {
				// A null entry stays null in the same position and every other entry is wrapped in
				// a new Cohort2, so the result keeps the source's length and order.
				result.add(item == null? null : new Cohort2(item));
			}
			return result;
		}

		private List copyFlags (
				List list
				) {
			if (list == null) {
				return null;
			}
			List result = new ArrayList<String>();
			for (String item: (List<String>) list) {
				// Strings are immutable, so each flag is added by reference.
				result.add(item);
			}
			return result;
		}

		public static class Builder {
			private final GraphUser GraphUser;

			public Builder (
					User object
					) {
				GraphUser = new GraphUser(object);
			}

			public Builder () {
				GraphUser = new GraphUser();
			}
		} // Builder

		public GraphUser applyDefaults() {
			return this;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			// Only another GraphUser can be equal; a different User implementation with the same
			// values is not.
			if (obj == null || getClass() != obj.getClass())
				return false;

			User that = (User) obj;

			// List fields compare through List.equals, so both the order and each element's equals
			// count.
			if (getCohorts() != null? !getCohorts().equals(that.getCohorts()): that.getCohorts() != null)
				return false;
			if (getFirstName() != null? !getFirstName().equals(that.getFirstName()): that.getFirstName() != null)
				return false;
			if (getFlags() != null? !getFlags().equals(that.getFlags()): that.getFlags() != null)
				return false;
			if (getLastName() != null? !getLastName().equals(that.getLastName()): that.getLastName() != null)
				return false;
			if (getLoyaltyProgram() != null? !getLoyaltyProgram().equals(that.getLoyaltyProgram()): that.getLoyaltyProgram() != null)
				return false;
			if (getSegment() != null? !getSegment().equals(that.getSegment()): that.getSegment() != null)
				return false;

			return true;
		}

		@Override
		public List<Cohort> getCohorts() {
			return this.cohorts;
		}

		@Override
		public String getFirstName() {
			return this.firstName;
		}

		@Override
		public List<String> getFlags() {
			return this.flags;
		}

		@Override
		public String getLastName() {
			return this.lastName;
		}

		@Override
		public LoyaltyCard getLoyaltyProgram() {
			return this.loyaltyProgram;
		}

		@Override
		public HeaderValues getSegment() {
			return this.segment;
		}

		@Override
		public int hashCode() {
			int hashCode = getCohorts() != null? getCohorts().hashCode(): 0;
			hashCode = hashCode * 31 + (getFirstName() != null? getFirstName().hashCode(): 0);
			hashCode = hashCode * 31 + (getFlags() != null? getFlags().hashCode(): 0);
			hashCode = hashCode * 31 + (getLastName() != null? getLastName().hashCode(): 0);
			hashCode = hashCode * 31 + (getLoyaltyProgram() != null? getLoyaltyProgram().hashCode(): 0);
			// Each field is folded in as hash*31 plus its own hash, with 0 for null. For example,
			// a cohorts hash of 1 with every other field null gives 31^5 = 28629151.
			return hashCode * 31 + (getSegment() != null? getSegment().hashCode(): 0);
		}

		public void setCohorts (
				List<Cohort> cohorts
				) {
			this.cohorts = cohorts;
		}

		public void setFirstName (
				String firstName
				) {
			this.firstName = firstName;
		}

		/**
		 * Stores the caller's list itself, so later changes to that list show up here, unlike the
		 * copy made by copyFrom.
		 */
		public void setFlags (
				List<String> flags
				) {
			this.flags = flags;
		}

		public void setLastName (
				String lastName
				) {
			this.lastName = lastName;
		}

		public void setLoyaltyProgram (
				LoyaltyCard loyaltyProgram
				) {
			this.loyaltyProgram = loyaltyProgram;
		}

		public void setSegment (
				HeaderValues segment
				) {
			this.segment = segment;
		}

		@Override
		public String toString() {
			return "GraphUser{" + "cohorts=" + cohorts + ", " + "firstName=" + firstName + ", " + "flags=" + flags + ", " + "lastName=" + lastName + ", " + "loyaltyProgram=" + loyaltyProgram + ", " + "segment=" + segment +  "}";
		}

	} // GraphUser
