/*
 * Mutable, serializable PromotionBanner with an action button, images, descriptions, a visibility
 * flag, a position and a tracking id. Instances come from the package-private empty constructor,
 * the copy constructor, or the nested builder, which creates one either empty or copied from a
 * source. copyFrom takes all nine values from any PromotionBanner, wrapping the action button in a
 * new GraphActionButton and sharing the rest. equals, hashCode and toString all cover the same
 * nine fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class TicketProduct implements PromotionBanner {
	//
	// *** Fields ***
	//
	Prompt actionButton;
	String bannerImageUrl;
	String description;
	/**
	 * Boxed, so null is a third state besides true and false; the code stores and returns whatever
	 * it is given.
	 */
	Boolean hidden;
	String imageUrl;
	String name;
	Integer position;
	String shortDescription;
	String trackingId;
	//
	// *** Constructors ***
	//
    public TicketProduct(PromotionBanner from) {
    	// The empty constructor runs first, then copyFrom overwrites every field. A null from
    	// throws NullPointerException.
    	this();
    	copyFrom(from);
    }
	/**
	 * Returns a builder around a new, all-null TicketProduct.
	 */
	public static TicketProductBuilder builder() {
		return new TicketProductBuilder();
	}
	public void copyFrom(Object from) {
		// The cast makes any argument other than a PromotionBanner throw ClassCastException. A
		// null passes the cast and then fails in the typed overload.
		copyFrom((PromotionBanner) from);
	}
	public Object newCopy() {
	    // Delegates to copy(), so the result is a new TicketProduct returned as Object.
	    return copy();
	}
	public static TicketProductBuilder builder(PromotionBanner from) {
		// Returns a builder whose instance starts as a copy of from, made through the copy
		// constructor.
		return new TicketProductBuilder(from);
	}
    public static class TicketProductBuilder {
        /**
         * Set once, by whichever builder constructor ran.
         */
        private final TicketProduct self;
        public TicketProductBuilder() {
            self = new TicketProduct();
        }
        public TicketProductBuilder(PromotionBanner from) {
            self = new TicketProduct(from);
        }
    }
	public void copyFrom(PromotionBanner from) {
	    // The action button is rewrapped in a new GraphActionButton, so the copy holds its own
	    // Prompt object. A null button stays null and is never passed to that constructor.
	    actionButton = from.getActionButton() == null ? null : new GraphActionButton(from.getActionButton());
		// The remaining eight values are copied by reference. They are strings, a Boolean and an
		// Integer, all immutable.
		bannerImageUrl = from.getBannerImageUrl();
		description = from.getDescription();
		hidden = from.getHidden();
		imageUrl = from.getImageUrl();
		name = from.getName();
		position = from.getPosition();
		shortDescription = from.getShortDescription();
		trackingId = from.getTrackingId();
	}
	public TicketProduct copy() {
	    // The copy constructor does the work: only the action button is rewrapped.
	    return new TicketProduct(this);
	}
	/**
	 * Package-private and empty, so every field starts null; the annotation tells FindBugs to
	 * accept that.
	 */
	@SuppressFBWarnings(value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
	TicketProduct() {
	}
    /**
     * Returns this unchanged, so unset fields stay null.
     */
    public TicketProduct applyDefaults() {
        // No apply defaults
        return this;
    }
	//
	// *** Getters and Setters ***
	//
	/* (non-Javadoc)
     * @see app.graph.PromotionBanner#getActionButton()
     */
    @Override
    public Prompt getActionButton() {
        return actionButton;
    }
    /* (non-Javadoc)
     * @see app.graph.PromotionBanner#getBannerImageUrl()
     */
    @Override
    public String getBannerImageUrl() {
        return bannerImageUrl;
    }
    /* (non-Javadoc)
     * @see app.graph.PromotionBanner#getDescription()
     */
    @Override
    public String getDescription() {
        return description;
    }
    /* (non-Javadoc)
     * @see app.graph.PromotionBanner#getHidden()
     */
    @Override
    public Boolean getHidden() {
        return hidden;
    }
    /* (non-Javadoc)
     * @see app.graph.PromotionBanner#getImageUrl()
     */
    @Override
    public String getImageUrl() {
        return imageUrl;
    }
    /* (non-Javadoc)
     * @see app.graph.PromotionBanner#getName()
     */
    @Override
    public String getName() {
        return name;
    }
    /* (non-Javadoc)
     * @see app.graph.PromotionBanner#getPosition()
     */
    @Override
    public Integer getPosition() {
        return position;
    }
    /* (non-Javadoc)
     * @see app.graph.PromotionBanner#getShortDescription()
     */
    @Override
    public String getShortDescription() {
        return shortDescription;
    }
    /* (non-Javadoc)
     * @see app.graph.PromotionBanner#getTrackingId()
     */
    @Override
    public String getTrackingId() {
        return trackingId;
    }
    /**
     * Stores the Prompt as given, without the GraphActionButton wrapping that copyFrom applies.
     */
    public void setActionButton(Prompt actionButton) {
        this.actionButton = actionButton;
    }
    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPosition(Integer position) {
        this.position = position;
    }
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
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
		// Comparing getClass means a TicketProduct never equals another PromotionBanner
		// implementation, even with the same values. It also means the cast below cannot fail.
		if (o == null || getClass() != o.getClass()) return false;

		PromotionBanner that = (PromotionBanner) o;

		// Each field is compared null-aware: two nulls match, while a null against a value does
		// not. The action button compares through its own equals.
		if (getActionButton() != null ? !getActionButton().equals(that.getActionButton()) : that.getActionButton() != null) return false;
		if (getBannerImageUrl() != null ? !getBannerImageUrl().equals(that.getBannerImageUrl()) : that.getBannerImageUrl() != null) return false;
		if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) return false;
		if (getHidden() != null ? !getHidden().equals(that.getHidden()) : that.getHidden() != null) return false;
		if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) return false;
		if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
		if (getPosition() != null ? !getPosition().equals(that.getPosition()) : that.getPosition() != null) return false;
		if (getShortDescription() != null ? !getShortDescription().equals(that.getShortDescription()) : that.getShortDescription() != null) return false;
		if (getTrackingId() != null ? !getTrackingId().equals(that.getTrackingId()) : that.getTrackingId() != null) return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Folds the nine fields left to right as h*31 + fieldHash, counting null as 0, and wraps
		// on int overflow. For example, with only position set to 4, two more steps follow for
		// shortDescription and trackingId, giving 4*31*31 = 3844.
		return ((((((((getActionButton() != null ? getActionButton().hashCode() : 0) * 31
		        + (getBannerImageUrl() != null ? getBannerImageUrl().hashCode() : 0)) * 31
		        + (getDescription() != null ? getDescription().hashCode() : 0)) * 31
		        + (getHidden() != null ? getHidden().hashCode() : 0)) * 31
		        + (getImageUrl() != null ? getImageUrl().hashCode() : 0)) * 31
		        + (getName() != null ? getName().hashCode() : 0)) * 31
		        + (getPosition() != null ? getPosition().hashCode() : 0)) * 31
		        + (getShortDescription() != null ? getShortDescription().hashCode() : 0)) * 31
		        + (getTrackingId() != null ? getTrackingId().hashCode() : 0);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The prefix reads GraphTicketProduct rather than the class name. The action button prints
		// through its own toString.
		return "GraphTicketProduct{" +
        		  "actionButton=" + actionButton +
		          ", bannerImageUrl=" + bannerImageUrl +
		          ", description=" + description +
		          ", hidden=" + hidden +
		          ", imageUrl=" + imageUrl +
		          ", name=" + name +
		          ", position=" + position +
		          ", shortDescription=" + shortDescription +
		          ", trackingId=" + trackingId +
		        '}';
	}
}
