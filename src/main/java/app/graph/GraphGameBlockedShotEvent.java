/*
 * Holds the blocker and shooter of a blocked shot as mutable fields, and can be copied from any
 * ShotAttempt. The copy constructor runs the empty constructor and then copyFrom, which wraps each
 * non-null player in a new GamePlayer and keeps nulls as null. The two builder methods return a
 * Builder around a fresh or a copied instance, and newCopy copies this one in the same way.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

	public class GraphGameBlockedShotEvent implements ShotAttempt {

		GraphPlayer blocker;

		GraphPlayer shooter;

		public GraphGameBlockedShotEvent (
				ShotAttempt object
				) {
			this();
			copyFrom(object);
		}

		public static Builder builder() {
			return new GraphGameBlockedShotEvent.Builder();
		}

		public void copyFrom (
				ShotAttempt object
				) {
			this.blocker = object.getBlocker() == null? null : new GamePlayer(object.getBlocker());
			this.shooter = object.getShooter() != null? new GamePlayer(object.getShooter()): null;
		}

		public static Builder builder(
				ShotAttempt object
				) {
			return new GraphGameBlockedShotEvent.Builder(object);
		}

		public GraphGameBlockedShotEvent newCopy() {
			return new GraphGameBlockedShotEvent(this);
		}

		@SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
		GraphGameBlockedShotEvent() {
		}

		public static class Builder {
			private final GraphGameBlockedShotEvent GraphGameBlockedShotEvent;

			public Builder (
					ShotAttempt object
					) {
				GraphGameBlockedShotEvent = new GraphGameBlockedShotEvent(object);
			}

			public Builder () {
				GraphGameBlockedShotEvent = new GraphGameBlockedShotEvent();
			}
		} // Builder

		/**
		 * Returns this instance unchanged, since no field is given a default.
		 */
		public GraphGameBlockedShotEvent applyDefaults() {
			return this;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			// Because this compares getClass, an instance of another ShotAttempt implementation is
			// never equal, even with equal players.
			if (obj == null || getClass() != obj.getClass())
				return false;

			ShotAttempt that = (ShotAttempt) obj;

			// Each player comparison treats two nulls as equal and a null against a non-null as
			// different.
			if (getBlocker() != null? !getBlocker().equals(that.getBlocker()): that.getBlocker() != null)
				return false;
			if (getShooter() != null? !getShooter().equals(that.getShooter()): that.getShooter() != null)
				return false;

			return true;
		}

		@Override
		public GraphPlayer getBlocker() {
			return this.blocker;
		}

		@Override
		public GraphPlayer getShooter() {
			return this.shooter;
		}

		@Override
		public int hashCode() {
			int hashCode = getBlocker() != null? getBlocker().hashCode(): 0;
			// Example: a blocker hash of 2 and a shooter hash of 5 give 2*31+5 = 67; a null player
			// adds 0.
			return hashCode * 31 + (getShooter() != null? getShooter().hashCode(): 0);
		}

		public void setBlocker (
				GraphPlayer blocker
				) {
			this.blocker = blocker;
		}

		public void setShooter (
				GraphPlayer shooter
				) {
			this.shooter = shooter;
		}

		@Override
		public String toString() {
			return "GraphGameBlockedShotEvent{" + "blocker=" + blocker + ", " + "shooter=" + shooter +  "}";
		}

	} // GraphGameBlockedShotEvent
