/*
 * Mutable value recording the two players in a hit: the hitter and the one hit. copyFrom wraps
 * each non-null player from a GraphHit source in a new GamePlayer. So copies made by the copy
 * constructor, newCopy or the builder hold their own player objects, while the setters store the
 * given player as is. Equality and hashing cover both players and require the same concrete class.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GameHitEvent implements GraphHit {

	GraphPlayer hitted;

	GraphPlayer hitter;

	public GameHitEvent(final GraphHit source) {
		this();
		copyFrom(source);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static Builder builder(final GraphHit source) {
		return new Builder(source);
	}

	public void copyFrom(final GraphHit source) {
		this.hitted = source.getHitted() == null ? null : new GamePlayer(source.getHitted());
		// A null player stays null instead of being wrapped. The source itself must not be null.
		this.hitter = source.getHitter() != null ? new GamePlayer(source.getHitter()) : null;
	}

	public GameHitEvent newCopy() {
		return new GameHitEvent(this);
	}

	@SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
	GameHitEvent() {}

	public GameHitEvent applyDefaults() {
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
		final GraphHit that = (GraphHit) o;
		if (getHitted() != null ? !getHitted().equals(that.getHitted()) : that.getHitted() != null) {
			return false;
		}
		if (getHitter() != null ? !getHitter().equals(that.getHitter()) : that.getHitter() != null) {
			return false;
		}
		return true;
	}

	@Override
	public GraphPlayer getHitted() {
		return hitted;
	}

	@Override
	public GraphPlayer getHitter() {
		return hitter;
	}

	@Override
	public int hashCode() {
		// For example, a null hitted and a hitter whose hash is 7 give 31 * 0 + 7 = 7.
		int result = getHitted() != null ? getHitted().hashCode() : 0;
		result = 31 * result + (getHitter() != null ? getHitter().hashCode() : 0);
		return result;
	}

	public void setHitted(final GraphPlayer hitted) {
		this.hitted = hitted;
	}

	public void setHitter(final GraphPlayer hitter) {
		this.hitter = hitter;
	}

	@Override
	public String toString() {
		return "GraphGameHitEvent{" + "hitted=" + hitted + ", hitter=" + hitter + '}';
	}

	public static class Builder {

		private final GameHitEvent hitEvent;

		public Builder() {
			hitEvent = new GameHitEvent();
		}

		public Builder(final GraphHit source) {
			hitEvent = new GameHitEvent(source);
		}
	}
}
