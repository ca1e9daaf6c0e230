/*
 * Holds a single loyalty point count as a mutable value implementing LoyaltyInfo. Each copy,
 * whether made through the constructor, copyInstance or newCopy, reads getLoyaltyPoints from the
 * source and assigns the Integer directly.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphOneTimeReward implements LoyaltyInfo {

    /**
     * A null source throws NullPointerException in copyFrom.
     */
    public GraphOneTimeReward(LoyaltyInfo source) {
        this();
        copyFrom(source);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphOneTimeReward() {
    }

    public GraphOneTimeReward applyDefaults() {
        return this;
    }

    /** @apiNote Expecting same type of instance */
    public void copyFrom(Object o) {
        // An argument that is not a LoyaltyInfo throws ClassCastException.
        copyFrom((LoyaltyInfo) o);
    }

    public Object newCopy() {
        return copyInstance();
    }

    public static GraphOneTimeRewardBuilder builder(LoyaltyInfo source) {
        return new GraphOneTimeRewardBuilder(source);
    }

    public void copyFrom(LoyaltyInfo source) {
        loyaltyPoints = source.getLoyaltyPoints();
    }

    public GraphOneTimeReward copyInstance() {
        return new GraphOneTimeReward(this);
    }

    @Override
    public int hashCode() {
        // With one field, the hash equals that Integer's hash: 5 points gives 31*0+5 = 5, and null
        // gives 0.
        int result = 0;
        result =
            31*result
                + (getLoyaltyPoints() != null ? getLoyaltyPoints().hashCode() : 0);
        return result;
	}

    @Override
    public boolean equals(Object o) {
        boolean result = this == o;
        // Identity gives true; otherwise only an object of exactly this class with an equal point
        // count, or both counts null, matches.
        if (!result && o != null && getClass() == o.getClass()) {
            final LoyaltyInfo that = (LoyaltyInfo)o;
            result = true;
            result = result && (getLoyaltyPoints() != null ? getLoyaltyPoints().equals(that.getLoyaltyPoints()) : that.getLoyaltyPoints() == null);
        }
        return result;
	}

    @Override
    public String toString() {
        return "GraphOneTimeReward{"
                + "loyaltyPoints=" + loyaltyPoints
                + "}";
    }

    @Override
    public Integer getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(Integer loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public static GraphOneTimeRewardBuilder builder() {
        return new GraphOneTimeRewardBuilder();
    }

    public static class GraphOneTimeRewardBuilder {
        private final GraphOneTimeReward event;

        public GraphOneTimeRewardBuilder() {
            event = new GraphOneTimeReward();
        }

        public GraphOneTimeRewardBuilder(LoyaltyInfo source) {
            event = new GraphOneTimeReward(source);
        }

    }

    /**
     * Package-private and null until it is set or copied.
     */
    Integer loyaltyPoints;
}
