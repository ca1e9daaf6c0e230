/*
 * Mutable, serializable GraphPlayer holding a player as seen in a game, with plain getters and
 * setters. Instances come from the package-private empty constructor, the copy constructor, or the
 * nested builder, which creates one either empty or copied from a source. copyFrom takes every
 * value from any GraphPlayer and wraps the nested player and team in new GraphPlayer2 and Team2
 * objects, so those two are not shared with the source. equals, hashCode and toString all cover
 * the same eight fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GamePlayer implements GraphPlayer {
	//
	// *** Fields ***
	//
	Integer externalId;
	String id;
	String imageUrl;
	String name;
	Integer number;
	/**
	 * copyFrom sets this to a GraphPlayer2 wrapper, but setPlayer stores any PlayerInfo as given.
	 */
	PlayerInfo player;
	PlayerPosition position;
	/**
	 * copyFrom sets this to a Team2 wrapper, but setTeam stores any Team as given.
	 */
	Team team;
	//
	// *** Constructors ***
	//
    public GamePlayer(GraphPlayer from) {
    	// The empty constructor runs first, then copyFrom overwrites every field. A null from
    	// throws NullPointerException on its first getter.
    	this();
    	copyFrom(from);
    }
	/**
	 * Returns a builder around a new, all-null GamePlayer.
	 */
	public static GamePlayerBuilder builder() {
		return new GamePlayerBuilder();
	}
	public void copyFrom(Object from) {
		// The cast makes a non-GraphPlayer argument throw ClassCastException. A null passes the
		// cast and then fails in the typed overload.
		copyFrom((GraphPlayer) from);
	}
	public Object newCopy() {
	    // Delegates to copy(), so the result is a new GamePlayer returned as Object.
	    return copy();
	}
	/**
	 * Returns a builder whose instance starts as a copy of from, made through the copy
	 * constructor.
	 */
	public static GamePlayerBuilder builder(GraphPlayer from) {
		return new GamePlayerBuilder(from);
	}
    public static class GamePlayerBuilder {
        /**
         * Set once, by whichever builder constructor ran.
         */
        private final GamePlayer self;
        public GamePlayerBuilder() {
            self = new GamePlayer();
        }
        public GamePlayerBuilder(GraphPlayer from) {
            self = new GamePlayer(from);
        }
    }
	public void copyFrom(GraphPlayer from) {
		// Integers, strings and position are copied by reference. Only player and team get new
		// wrapper objects.
		externalId = from.getExternalId();
		id = from.getId();
		imageUrl = from.getImageUrl();
		name = from.getName();
		number = from.getNumber();
		// A null player stays null rather than being passed to the GraphPlayer2 constructor; team
		// below follows the same rule with Team2.
		player = from.getPlayer()==null ? null : new GraphPlayer2(from.getPlayer());
		position = from.getPosition();
		team = from.getTeam()==null ? null : new Team2(from.getTeam());
	}
	public GamePlayer copy() {
	    // The copy constructor does the work: player and team are rewrapped, and the other fields
	    // are shared with this instance.
	    return new GamePlayer(this);
	}
	/**
	 * Package-private and empty, so every field starts null; the annotation tells FindBugs to
	 * accept that.
	 */
	@SuppressFBWarnings(value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
	GamePlayer() {
	}
    /**
     * Returns this unchanged, so fields left null stay null.
     */
    public GamePlayer applyDefaults() {
        // No apply defaults
        return this;
    }
	//
	// *** Getters and Setters ***
	//
	/* (non-Javadoc)
     * @see app.graph.GraphPlayer#getExternalId()
     */
    @Override
    public Integer getExternalId() {
        return externalId;
    }
    /* (non-Javadoc)
     * @see app.graph.GraphPlayer#getId()
     */
    @Override
    public String getId() {
        return id;
    }
    /* (non-Javadoc)
     * @see app.graph.GraphPlayer#getImageUrl()
     */
    @Override
    public String getImageUrl() {
        return imageUrl;
    }
    /* (non-Javadoc)
     * @see app.graph.GraphPlayer#getName()
     */
    @Override
    public String getName() {
        return name;
    }
    /* (non-Javadoc)
     * @see app.graph.GraphPlayer#getNumber()
     */
    @Override
    public Integer getNumber() {
        return number;
    }
    /* (non-Javadoc)
     * @see app.graph.GraphPlayer#getPlayer()
     */
    @Override
    public PlayerInfo getPlayer() {
        return player;
    }
    /* (non-Javadoc)
     * @see app.graph.GraphPlayer#getPosition()
     */
    @Override
    public PlayerPosition getPosition() {
        return position;
    }
    /* (non-Javadoc)
     * @see app.graph.GraphPlayer#getTeam()
     */
    @Override
    public Team getTeam() {
        return team;
    }
    public void setExternalId(Integer externalId) {
        this.externalId = externalId;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNumber(Integer number) {
        this.number = number;
    }
    /**
     * Unlike copyFrom, no GraphPlayer2 wrapping happens here.
     */
    public void setPlayer(PlayerInfo player) {
        this.player = player;
    }
    public void setPosition(PlayerPosition position) {
        this.position = position;
    }
    /**
     * Unlike copyFrom, no Team2 wrapping happens here.
     */
    public void setTeam(Team team) {
        this.team = team;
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
		// Comparing getClass means a GamePlayer never equals another GraphPlayer implementation or
		// a subclass, even with the same values. It also means the cast below cannot fail.
		if (o == null || getClass() != o.getClass()) return false;

		GraphPlayer that = (GraphPlayer) o;

		// Each field is compared null-aware: two nulls match, while a null against a value does
		// not.
		if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) return false;
		if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
		if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) return false;
		if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
		if (getNumber() != null ? !getNumber().equals(that.getNumber()) : that.getNumber() != null) return false;
		// Player and team compare through their own equals methods.
		if (getPlayer() != null ? !getPlayer().equals(that.getPlayer()) : that.getPlayer() != null) return false;
		if (getPosition() != null ? !getPosition().equals(that.getPosition()) : that.getPosition() != null) return false;
		if (getTeam() != null ? !getTeam().equals(that.getTeam()) : that.getTeam() != null) return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Folds the eight fields left to right as h*31 + fieldHash, counting null as 0, and wraps
		// on int overflow. For example, with only position set and its hash 5, the result is 5*31
		// = 155; with only team set and its hash 5, the result is 5.
		return (((((((getExternalId() != null ? getExternalId().hashCode() : 0) * 31
		        + (getId() != null ? getId().hashCode() : 0)) * 31
		        + (getImageUrl() != null ? getImageUrl().hashCode() : 0)) * 31
		        + (getName() != null ? getName().hashCode() : 0)) * 31
		        + (getNumber() != null ? getNumber().hashCode() : 0)) * 31
		        + (getPlayer() != null ? getPlayer().hashCode() : 0)) * 31
		        + (getPosition() != null ? getPosition().hashCode() : 0)) * 31
		        + (getTeam() != null ? getTeam().hashCode() : 0);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The prefix reads GraphGamePlayer rather than the class name. Player and team print
		// through their own toString.
		return "GraphGamePlayer{" +
        		  "externalId=" + externalId +
		          ", id=" + id +
		          ", imageUrl=" + imageUrl +
		          ", name=" + name +
		          ", number=" + number +
		          ", player=" + player +
		          ", position=" + position +
		          ", team=" + team +
		        '}';
	}
}
