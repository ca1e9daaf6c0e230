/*
 * Mutable, serializable PlayerVote holding a player's external id, name and vote total. An
 * instance is built empty through the package-private constructor, copied from any PlayerVote, or
 * started through the nested builder. copyFrom copies all three values by reference. equals,
 * hashCode and toString cover the same three fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class PredictorGamePlayer implements PlayerVote {
	//
	// *** Fields ***
	//
	Integer externalId;
	String name;
	Integer totalVotes;
	//
	// *** Constructors ***
	//
    public PredictorGamePlayer(PlayerVote from) {
    	// The empty constructor runs first, then copyFrom overwrites all three fields. A null from
    	// throws NullPointerException.
    	this();
    	copyFrom(from);
    }
	/**
	 * Returns a builder around a new, all-null instance.
	 */
	public static PredictorGamePlayerBuilder builder() {
		return new PredictorGamePlayerBuilder();
	}
	public void copyFrom(Object from) {
		// The cast makes any argument other than a PlayerVote throw ClassCastException.
		copyFrom((PlayerVote) from);
	}
	public Object newCopy() {
	    // Delegates to copy() and returns the new instance as Object.
	    return copy();
	}
	public static PredictorGamePlayerBuilder builder(PlayerVote from) {
		// Returns a builder whose instance starts as a copy of from.
		return new PredictorGamePlayerBuilder(from);
	}
    public static class PredictorGamePlayerBuilder {
        /**
         * Set once, by whichever builder constructor ran.
         */
        private final PredictorGamePlayer self;
        public PredictorGamePlayerBuilder() {
            self = new PredictorGamePlayer();
        }
        public PredictorGamePlayerBuilder(PlayerVote from) {
            self = new PredictorGamePlayer(from);
        }
    }
	public void copyFrom(PlayerVote from) {
		// Integer and String are immutable, so sharing these references cannot let the source
		// change this copy's values.
		externalId = from.getExternalId();
		name = from.getName();
		totalVotes = from.getTotalVotes();
	}
	public PredictorGamePlayer copy() {
	    return new PredictorGamePlayer(this);
	}
	/**
	 * This empty package-private constructor leaves every field null, and the annotation tells
	 * FindBugs to accept that.
	 */
	@SuppressFBWarnings(value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
	PredictorGamePlayer() {
	}
    /**
     * Applies no defaults: it returns this with every field unchanged, nulls included.
     */
    public PredictorGamePlayer applyDefaults() {
        // No apply defaults
        return this;
    }
	//
	// *** Getters and Setters ***
	//
	/* (non-Javadoc)
     * @see app.graph.PlayerVote#getExternalId()
     */
    @Override
    public Integer getExternalId() {
        return externalId;
    }
    /* (non-Javadoc)
     * @see app.graph.PlayerVote#getName()
     */
    @Override
    public String getName() {
        return name;
    }
    /* (non-Javadoc)
     * @see app.graph.PlayerVote#getTotalVotes()
     */
    @Override
    public Integer getTotalVotes() {
        return totalVotes;
    }
    public void setExternalId(Integer externalId) {
        this.externalId = externalId;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setTotalVotes(Integer totalVotes) {
        this.totalVotes = totalVotes;
    }

	//
	// *** Generated ***
	//

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires an exact class match, so a subclass or another PlayerVote implementation never
		// compares equal.
		if (o == null || getClass() != o.getClass()) return false;

		PlayerVote that = (PlayerVote) o;

		// Each field is compared null-aware: both null matches, while only one null does not.
		if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) return false;
		if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
		if (getTotalVotes() != null ? !getTotalVotes().equals(that.getTotalVotes()) : that.getTotalVotes() != null) return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Computed as (externalId*31 + name)*31 + totalVotes, counting null as 0. For example,
		// externalId 2, name null and totalVotes 3 give (2*31 + 0)*31 + 3 = 1925.
		return ((getExternalId() != null ? getExternalId().hashCode() : 0) * 31
		        + (getName() != null ? getName().hashCode() : 0)) * 31
		        + (getTotalVotes() != null ? getTotalVotes().hashCode() : 0);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The prefix reads GraphPredictorGamePlayer rather than the class name.
		return "GraphPredictorGamePlayer{" +
        		  "externalId=" + externalId +
		          ", name=" + name +
		          ", totalVotes=" + totalVotes +
		        '}';
	}
}
