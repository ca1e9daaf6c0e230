package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * The most basic implementation of a {@link SkaterStatistics}.
 *
 * @see SkaterStatistics
 */
public class GraphTeamGameStatistics implements SkaterStatistics {

    /**
     * All twelve fields are nullable and start null. Nothing here ties them together:
     * faceoffPercentage is stored as given and never derived from faceoffWon and faceoffTaken.
     * powerPlayGoals is never compared with powerPlayTotal, and no field is checked for sign or
     * range.
     */
    Integer blockedShots;
    Double faceoffPercentage;
    Integer faceoffTaken;
    Integer faceoffWon;
    Integer giveaways;
    Integer goals;
    Integer hits;
    Integer penaltyInMinutes;
    Integer powerPlayGoals;
    Integer powerPlayTotal;
    Integer shots;
    Integer takeaways;

    /**
     * Creates a new {@code GraphTeamGameStatistics} with fields instantiated from the given {@code SkaterStatistics}
     *
     * @param source the {@code SkaterStatistics} to instantiate from
     */
    public GraphTeamGameStatistics(SkaterStatistics source) {
        // Runs the no-argument constructor, then copyFrom overwrites all twelve fields. A null
        // source throws NullPointerException there.
        this();
        copyFrom(source);
    }

    /**
     * Returns a new {@code GraphTeamGameStatisticsBuilder}
     *
     * @return a new {@code GraphTeamGameStatisticsBuilder}
     */
    public static GraphTeamGameStatisticsBuilder builder() {
        return new GraphTeamGameStatisticsBuilder();
    }

    /**
     * Returns a new {@code GraphTeamGameStatisticsBuilder} with fields instantiated from the given
     * {@code SkaterStatistics}
     *
     * @param source the {@code SkaterStatistics} to base the new builder on
     * @return a {@code GraphTeamGameStatisticsBuilder} with fields instantiated from the given
     * {@code SkaterStatistics}
     */
    public static GraphTeamGameStatisticsBuilder builder(SkaterStatistics source) {
        return new GraphTeamGameStatisticsBuilder(source);
    }

    /**
     * Copies fields, if present, from a given {@code SkaterStatistics} to this {@code GraphTeamGameStatistics}
     *
     * @param source the {@code SkaterStatistics} to copy fields from
     */
    public void copyFrom(SkaterStatistics source) {
        // Every field is an Integer or a Double, both immutable, so a field-by-field copy leaves
        // the two objects independent. Each field is overwritten, null included.
        blockedShots = source.getBlockedShots();
        faceoffPercentage = source.getFaceoffPercentage();
        faceoffTaken = source.getFaceoffTaken();
        faceoffWon = source.getFaceoffWon();
        giveaways = source.getGiveaways();
        goals = source.getGoals();
        hits = source.getHits();
        penaltyInMinutes = source.getPenaltyInMinutes();
        powerPlayGoals = source.getPowerPlayGoals();
        powerPlayTotal = source.getPowerPlayTotal();
        shots = source.getShots();
        takeaways = source.getTakeaways();
    }

    /**
     * Returns a new copy of this {@code GraphTeamGameStatistics}
     *
     * @return a new copy of this {@code GraphTeamGameStatistics}
     */
    public GraphTeamGameStatistics newCopy() {
        // Goes through the copy constructor, so the result is equal to this object until either
        // one changes.
        return new GraphTeamGameStatistics(this);
    }

    /**
     * Package-private, so outside code obtains instances through the builder or the copy
     * constructor. The annotation silences the SpotBugs warning about fields left null here.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphTeamGameStatistics() {
    }

    /**
     * Returns this {@code GraphTeamGameStatistics} after applying defaults to all relevant fields
     *
     * @return this {@code GraphTeamGameStatistics} after applying defaults to all relevant fields
     */
    public GraphTeamGameStatistics applyDefaults() {
        // Returns this unchanged, which is why build hands back the builder's own target rather
        // than a new object.
        return this;
    }

    /**
     * Indicates whether an object is equal to this {@code GraphTeamGameStatistics}
     *
     * @param o the object to compare with this graph team game statistics
     * @return true if the given {@code SkaterStatistics} has identical field values, else false
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means subclasses are never equal and the interface cast below
        // cannot fail.
        if (o == null || getClass() != o.getClass()) return false;

        SkaterStatistics that = (SkaterStatistics) o;

        if (getBlockedShots() != null ? !getBlockedShots().equals(that.getBlockedShots()) : that.getBlockedShots() != null)
            return false;

        // Double.equals compares bit patterns. Two NaN percentages therefore count as equal, while
        // 0.0 and -0.0 do not. hashCode uses Double.hashCode on the same value, which keeps the
        // two methods consistent.
        if (getFaceoffPercentage() != null ? !getFaceoffPercentage().equals(that.getFaceoffPercentage()) : that.getFaceoffPercentage() != null)
            return false;

        if (getFaceoffTaken() != null ? !getFaceoffTaken().equals(that.getFaceoffTaken()) : that.getFaceoffTaken() != null)
            return false;

        if (getFaceoffWon() != null ? !getFaceoffWon().equals(that.getFaceoffWon()) : that.getFaceoffWon() != null)
            return false;

        if (getGiveaways() != null ? !getGiveaways().equals(that.getGiveaways()) : that.getGiveaways() != null)
            return false;

        if (getGoals() != null ? !getGoals().equals(that.getGoals()) : that.getGoals() != null)
            return false;

        if (getHits() != null ? !getHits().equals(that.getHits()) : that.getHits() != null)
            return false;

        if (getPenaltyInMinutes() != null ? !getPenaltyInMinutes().equals(that.getPenaltyInMinutes()) : that.getPenaltyInMinutes() != null)
            return false;

        if (getPowerPlayGoals() != null ? !getPowerPlayGoals().equals(that.getPowerPlayGoals()) : that.getPowerPlayGoals() != null)
            return false;

        if (getPowerPlayTotal() != null ? !getPowerPlayTotal().equals(that.getPowerPlayTotal()) : that.getPowerPlayTotal() != null)
            return false;

        if (getShots() != null ? !getShots().equals(that.getShots()) : that.getShots() != null)
            return false;

        return !(getTakeaways() != null ? !getTakeaways().equals(that.getTakeaways()) : that.getTakeaways() != null);
    }

    /**
     * The number of shots blocked by the player.
     *
     * @return the number of shots blocked by the player
     */
    @Override
    public Integer getBlockedShots() {
        return blockedShots;
    }

    /**
     * The percent of faceoffs won compared to taken in a game.
     *
     * @return The percent of faceoffs won compared to taken in a game
     */
    @Override
    public Double getFaceoffPercentage() {
        return faceoffPercentage;
    }

    /**
     * The number of faceoffs taken by the player during a game.
     *
     * @return The number of faceoffs taken by the player during a game
     */
    @Override
    public Integer getFaceoffTaken() {
        return faceoffTaken;
    }

    /**
     * The number of faceoffs won by the player during a game.
     *
     * @return The number of faceoffs won by the player during a game
     */
    @Override
    public Integer getFaceoffWon() {
        return faceoffWon;
    }

    /**
     * The number of giveaways given by the player during a game.
     *
     * @return The number of giveaways given by the player during a game
     */
    @Override
    public Integer getGiveaways() {
        return giveaways;
    }

    /**
     * The number of goals scored by the player during a game.
     *
     * @return The number of goals scored by the player during a game
     */
    @Override
    public Integer getGoals() {
        return goals;
    }

    /**
     * The number of hits given by the player during a game.
     *
     * @return The number of hits given by the player during a game
     */
    @Override
    public Integer getHits() {
        return hits;
    }

    /**
     * The number of penalty minutes given by the player during a game.
     *
     * @return The number of penalty minutes given by the player during a game
     */
    @Override
    public Integer getPenaltyInMinutes() {
        return penaltyInMinutes;
    }

    /**
     * The number of power play goals scored by the player during a game.
     *
     * @return The number of power play goals scored by the player during a game
     */
    @Override
    public Integer getPowerPlayGoals() {
        return powerPlayGoals;
    }

    /**
     * The total power play opportunities that occurred during the game.
     *
     * @return The total power play opportunities that occurred during the game
     */
    @Override
    public Integer getPowerPlayTotal() {
        return powerPlayTotal;
    }

    /**
     * The number of shots on goal taken by the player during a game.
     *
     * @return The number of shots on goal taken by the player during a game
     */
    @Override
    public Integer getShots() {
        return shots;
    }

    /**
     * The number of takeaways given by the player during a game.
     *
     * @return The number of takeaways given by the player during a game
     */
    @Override
    public Integer getTakeaways() {
        return takeaways;
    }

    /**
     * Returns a hash code representation of this {@code GraphTeamGameStatistics}
     *
     * @return a hash code representation of this {@code GraphTeamGameStatistics}
     */
    @Override
    public int hashCode() {
        // Uses the same twelve fields in the same order as equals, with null giving 0, so equal
        // objects hash alike. Example: blockedShots 1 with the rest null gives 1 multiplied by 31
        // eleven times. That exceeds the int range and wraps, and the result is still the same on
        // every run.
        int result = getBlockedShots() != null ? getBlockedShots().hashCode() : 0;
        result = 31 * result + (getFaceoffPercentage() != null ? getFaceoffPercentage().hashCode() : 0);
        result = 31 * result + (getFaceoffTaken() != null ? getFaceoffTaken().hashCode() : 0);
        result = 31 * result + (getFaceoffWon() != null ? getFaceoffWon().hashCode() : 0);
        result = 31 * result + (getGiveaways() != null ? getGiveaways().hashCode() : 0);
        result = 31 * result + (getGoals() != null ? getGoals().hashCode() : 0);
        result = 31 * result + (getHits() != null ? getHits().hashCode() : 0);
        result = 31 * result + (getPenaltyInMinutes() != null ? getPenaltyInMinutes().hashCode() : 0);
        result = 31 * result + (getPowerPlayGoals() != null ? getPowerPlayGoals().hashCode() : 0);
        result = 31 * result + (getPowerPlayTotal() != null ? getPowerPlayTotal().hashCode() : 0);
        result = 31 * result + (getShots() != null ? getShots().hashCode() : 0);
        result = 31 * result + (getTakeaways() != null ? getTakeaways().hashCode() : 0);
        return result;
    }

    /**
     * Sets The number of shots blocked by the player;
     *
     * @param blockedShots the number of blocked shots
     */
    public void setBlockedShots(Integer blockedShots) {
        this.blockedShots = blockedShots;
    }

    /**
     * Sets the percent of faceoffs won compared to taken in a game;
     *
     * @param faceoffPercentage the percent of faceoffs won
     */
    public void setFaceoffPercentage(Double faceoffPercentage) {
        // Any Double is accepted here, including null, NaN and values above 100. Setting this does
        // not change faceoffWon or faceoffTaken.
        this.faceoffPercentage = faceoffPercentage;
    }

    /**
     * Sets the number of faceoffs taken by the player during a game;
     *
     * @param faceoffTaken the number of faceoffs taken
     */
    public void setFaceoffTaken(Integer faceoffTaken) {
        this.faceoffTaken = faceoffTaken;
    }

    /**
     * Sets the number of faceoffs won by the player during a game;
     *
     * @param faceoffWon the number of faceoffs won
     */
    public void setFaceoffWon(Integer faceoffWon) {
        this.faceoffWon = faceoffWon;
    }

    /**
     * Sets the number of giveaways given by the player during a game;
     *
     * @param giveaways the number of giveaways
     */
    public void setGiveaways(Integer giveaways) {
        this.giveaways = giveaways;
    }

    /**
     * Sets the number of goals scored by the player during a game;
     *
     * @param goals the number of goals
     */
    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    /**
     * Sets the number of hits given by the player during a game;
     *
     * @param hits the number of hits
     */
    public void setHits(Integer hits) {
        this.hits = hits;
    }

    /**
     * Sets the number of penalty minutes given by the player during a game;
     *
     * @param penaltyInMinutes the number of penalty minutes given
     */
    public void setPenaltyInMinutes(Integer penaltyInMinutes) {
        this.penaltyInMinutes = penaltyInMinutes;
    }

    /**
     * Sets the number of power play goals scored by the player during a game;
     *
     * @param powerPlayGoals the number of power play goals
     */
    public void setPowerPlayGoals(Integer powerPlayGoals) {
        this.powerPlayGoals = powerPlayGoals;
    }

    /**
     * Sets the total power play opportunities that occurred during the game;
     *
     * @param powerPlayTotal the total number of power play opportunities
     */
    public void setPowerPlayTotal(Integer powerPlayTotal) {
        this.powerPlayTotal = powerPlayTotal;
    }

    /**
     * Sets the number of shots on goal taken by the player during a game;
     *
     * @param shots the number of shots on goal
     */
    public void setShots(Integer shots) {
        this.shots = shots;
    }

    /**
     * Sets the number of takeaways given by the player during a game;
     *
     * @param takeaways the number of takeaways
     */
    public void setTakeaways(Integer takeaways) {
        this.takeaways = takeaways;
    }

    /**
     * Returns a string representation of this {@code GraphTeamGameStatistics}
     *
     * @return a string representation of this {@code GraphTeamGameStatistics}
     */
    @Override
    public String toString() {
        // A null field prints as "null".
        return "GraphTeamGameStatistics{" +
                "blockedShots=" + blockedShots +
                ", faceoffPercentage=" + faceoffPercentage +
                ", faceoffTaken=" + faceoffTaken +
                ", faceoffWon=" + faceoffWon +
                ", giveaways=" + giveaways +
                ", goals=" + goals +
                ", hits=" + hits +
                ", penaltyInMinutes=" + penaltyInMinutes +
                ", powerPlayGoals=" + powerPlayGoals +
                ", powerPlayTotal=" + powerPlayTotal +
                ", shots=" + shots +
                ", takeaways=" + takeaways +
                '}';
    }


    /**
     * Builds instances of type {@code GraphTeamGameStatistics}.  Enables the chaining of calls to {@code with} methods to
     * set multiple fields on a {@code GraphTeamGameStatistics} and obtain the newly configured
     * {@code GraphTeamGameStatistics}.
     *
     * @see GraphTeamGameStatistics
     */
    public static class GraphTeamGameStatisticsBuilder {

        /**
         * The builder keeps one target for its whole life. Every with-call mutates that same
         * object.
         */
        private final GraphTeamGameStatistics target;


        public GraphTeamGameStatisticsBuilder() {
            target = new GraphTeamGameStatistics();
        }


        public GraphTeamGameStatisticsBuilder(SkaterStatistics source) {
            // Starts from a copy of source, so with-calls change only the copy and never source.
            target = new GraphTeamGameStatistics(source);
        }


        /**
         * Returns a {@code GraphTeamGameStatistics} built from the parameters previously set.
         *
         * @return a {@code GraphTeamGameStatistics} built with parameters of this {@code GraphTeamGameStatisticsBuilder}
         */
        public GraphTeamGameStatistics build() {
            // Returns the builder's own target, not a new object. With-calls made after build
            // change the instance already handed out, and calling build twice returns the same
            // instance both times.
            return target.applyDefaults();
        }


        /**
         * Set the number of shots blocked by the player
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field blockedShots set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withBlockedShots(Integer v) {
            // Passing null clears the field. Returning this lets calls be chained.
            target.setBlockedShots(v);
            return this;
        }


        /**
         * Set the percent of faceoffs won compared to taken in a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field faceoffPercentage set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withFaceoffPercentage(Double v) {
            // The percentage is not recalculated when faceoffWon or faceoffTaken changes, nor the
            // other way round. Each of the three must be set on its own to stay consistent.
            target.setFaceoffPercentage(v);
            return this;
        }


        /**
         * Sets the number of faceoffs taken by the player during a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field faceoffTaken set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withFaceoffTaken(Integer v) {
            target.setFaceoffTaken(v);
            return this;
        }


        /**
         * Sets the number of faceoffs won by the player during a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field faceoffWon set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withFaceoffWon(Integer v) {
            target.setFaceoffWon(v);
            return this;
        }


        /**
         * Sets the number of giveaways given by the player during a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field giveaways set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withGiveaways(Integer v) {
            target.setGiveaways(v);
            return this;
        }


        /**
         * Sets the number of goals scored by the player during a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field goals set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withGoals(Integer v) {
            target.setGoals(v);
            return this;
        }


        /**
         * Sets the number of hits given by the player during a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field hits set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withHits(Integer v) {
            target.setHits(v);
            return this;
        }


        /**
         * Sets the number of penalty minutes given by the player during a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field penaltyInMinutes set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withPenaltyInMinutes(Integer v) {
            target.setPenaltyInMinutes(v);
            return this;
        }


        /**
         * Sets the number of power play goals scored by the player during a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field powerPlayGoals set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withPowerPlayGoals(Integer v) {
            target.setPowerPlayGoals(v);
            return this;
        }


        /**
         * Sets the total power play opportunities that occurred during the game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field powerPlayTotal set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withPowerPlayTotal(Integer v) {
            // No check keeps powerPlayGoals at or below this total. The two are set independently.
            target.setPowerPlayTotal(v);
            return this;
        }


        /**
         * Sets the number of shots on goal taken by the player during a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field shots set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withShots(Integer v) {
            target.setShots(v);
            return this;
        }


        /**
         * Sets the number of takeaways given by the player during a game
         *
         * @param v value to set
         * @return a {@code GraphTeamGameStatisticsBuilder} with field takeaways set to the value provided
         */
        public GraphTeamGameStatisticsBuilder withTakeaways(Integer v) {
            target.setTakeaways(v);
            return this;
        }

    }

}
