/*
 * Holds one skater's per-game statistics in nullable boxed fields behind the GraphSkaterStatistics
 * getters, with a setter for each. The copy constructor and newCopyTyped both go through copyFrom,
 * which takes ten values as the getters return them and rebuilds the skater as a new GamePlayer.
 * The untyped copyFrom and newCopy overloads delegate to the typed ones. equals and hashCode read
 * all eleven getter values in the same order, so a field added to one must be added to the other.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GameSkaterStatistics implements GraphSkaterStatistics {

    /**
     * Each statistic is boxed and may be null; copyFrom, equals, hashCode and toString carry null
     * through as is, never turning it into zero.
     */
    Integer assists;

    Integer blockedShots;

    Double faceoffPercentage;

    Integer goals;

    Integer hits;

    Integer penaltyInMinutes;

    Integer plusMinus;

    Integer points;

    Integer shots;

    GraphPlayer skater;

    Integer timeOnIceInSeconds;

    /**
     * Starts from the empty state, then copyFrom fills every field from other; a null other throws
     * NullPointerException at its first getter call.
     */
    public GameSkaterStatistics(final GraphSkaterStatistics other) {
        this();
        copyFrom(other);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The cast runs before the typed copyFrom, so an argument that is not a GraphSkaterStatistics
     * throws ClassCastException before any field changes.
     */
    @SuppressWarnings("unchecked")
    public void copyFrom(Object other) { copyFrom((GraphSkaterStatistics)other); }

    @SuppressWarnings("unchecked")
    public Object newCopy() { return newCopyTyped(); }

    /**
     * The Builder's target starts as a copy of template, made by the copy constructor.
     */
    public static Builder builder(GraphSkaterStatistics template) {
        return new Builder(template);
    }

    /**
     * Overwrites all eleven fields. The skater alone is rebuilt as a new GamePlayer, so this
     * instance never holds the same skater object as other; a null skater stays null.
     */
    public void copyFrom(GraphSkaterStatistics other) {
        assists = other.getAssists();
        blockedShots = other.getBlockedShots();
        faceoffPercentage = other.getFaceoffPercentage();
        goals = other.getGoals();
        hits = other.getHits();
        penaltyInMinutes = other.getPenaltyInMinutes();
        plusMinus = other.getPlusMinus();
        points = other.getPoints();
        shots = other.getShots();
        skater = other.getSkater() == null ? null : new GamePlayer(other.getSkater());
        timeOnIceInSeconds = other.getTimeOnIceInSeconds();
    }

    public GameSkaterStatistics newCopyTyped() {
        return new GameSkaterStatistics(this);
    }

    /**
     * Package-private, so code outside the package gets instances from builder() or the copy
     * constructor; all fields start null.
     */
    @SuppressFBWarnings(value={"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    GameSkaterStatistics() {}

    /**
     * Changes nothing and returns this.
     */
    @SuppressWarnings("unchecked")
    public GameSkaterStatistics applyDefaults() {
        return this;
    }

    /**
     * The getClass check makes any other GraphSkaterStatistics implementation unequal, even with
     * identical values. Two fields match when both are null or when equals holds; Double.equals
     * treats two NaN values as equal and 0.0 as different from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GraphSkaterStatistics other = (GraphSkaterStatistics) o;
        if (getAssists() != null ? !getAssists().equals(other.getAssists()) : other.getAssists() != null) return false;
        if (getBlockedShots() != null ? !getBlockedShots().equals(other.getBlockedShots()) : other.getBlockedShots() != null) return false;
        if (getFaceoffPercentage() != null ? !getFaceoffPercentage().equals(other.getFaceoffPercentage()) : other.getFaceoffPercentage() != null) return false;
        if (getGoals() != null ? !getGoals().equals(other.getGoals()) : other.getGoals() != null) return false;
        if (getHits() != null ? !getHits().equals(other.getHits()) : other.getHits() != null) return false;
        if (getPenaltyInMinutes() != null ? !getPenaltyInMinutes().equals(other.getPenaltyInMinutes()) : other.getPenaltyInMinutes() != null) return false;
        if (getPlusMinus() != null ? !getPlusMinus().equals(other.getPlusMinus()) : other.getPlusMinus() != null) return false;
        if (getPoints() != null ? !getPoints().equals(other.getPoints()) : other.getPoints() != null) return false;
        if (getShots() != null ? !getShots().equals(other.getShots()) : other.getShots() != null) return false;
        if (getSkater() != null ? !getSkater().equals(other.getSkater()) : other.getSkater() != null) return false;
        if (getTimeOnIceInSeconds() != null ? !getTimeOnIceInSeconds().equals(other.getTimeOnIceInSeconds()) : other.getTimeOnIceInSeconds() != null) return false;
        return true;
    }

    @Override
    public Integer getAssists() {
        return assists;
    }

    @Override
    public Integer getBlockedShots() {
        return blockedShots;
    }

    @Override
    public Double getFaceoffPercentage() {
        return faceoffPercentage;
    }

    @Override
    public Integer getGoals() {
        return goals;
    }

    @Override
    public Integer getHits() {
        return hits;
    }

    @Override
    public Integer getPenaltyInMinutes() {
        return penaltyInMinutes;
    }

    @Override
    public Integer getPlusMinus() {
        return plusMinus;
    }

    @Override
    public Integer getPoints() {
        return points;
    }

    @Override
    public Integer getShots() {
        return shots;
    }

    @Override
    public GraphPlayer getSkater() {
        return skater;
    }

    @Override
    public Integer getTimeOnIceInSeconds() {
        return timeOnIceInSeconds;
    }

    /**
     * Folds the fields equals uses with multiplier 31, a null field adding 0. Example with only
     * assists=2 and blockedShots=1 set: result starts at 2, becomes 31*2+1 = 63, and each later
     * null field multiplies by 31 and adds 0.
     */
    @Override
    public int hashCode() {
        int result = (getAssists() != null ? getAssists().hashCode() : 0);
        result = 31 * result + (getBlockedShots() != null ? getBlockedShots().hashCode() : 0);
        result = 31 * result + (getFaceoffPercentage() != null ? getFaceoffPercentage().hashCode() : 0);
        result = 31 * result + (getGoals() != null ? getGoals().hashCode() : 0);
        result = 31 * result + (getHits() != null ? getHits().hashCode() : 0);
        result = 31 * result + (getPenaltyInMinutes() != null ? getPenaltyInMinutes().hashCode() : 0);
        result = 31 * result + (getPlusMinus() != null ? getPlusMinus().hashCode() : 0);
        result = 31 * result + (getPoints() != null ? getPoints().hashCode() : 0);
        result = 31 * result + (getShots() != null ? getShots().hashCode() : 0);
        result = 31 * result + (getSkater() != null ? getSkater().hashCode() : 0);
        result = 31 * result + (getTimeOnIceInSeconds() != null ? getTimeOnIceInSeconds().hashCode() : 0);
        return result;
    }

    public void setAssists(Integer field) {
        this.assists = field;
    }

    public void setBlockedShots(Integer field) {
        this.blockedShots = field;
    }

    public void setFaceoffPercentage(Double field) {
        this.faceoffPercentage = field;
    }

    public void setGoals(Integer field) {
        this.goals = field;
    }

    public void setHits(Integer field) {
        this.hits = field;
    }

    public void setPenaltyInMinutes(Integer field) {
        this.penaltyInMinutes = field;
    }

    public void setPlusMinus(Integer field) {
        this.plusMinus = field;
    }

    public void setPoints(Integer field) {
        this.points = field;
    }

    public void setShots(Integer field) {
        this.shots = field;
    }

    /**
     * Stores the reference as given; unlike copyFrom, no new GamePlayer is made, so the caller and
     * this instance share the skater object.
     */
    public void setSkater(GraphPlayer field) {
        this.skater = field;
    }

    public void setTimeOnIceInSeconds(Integer field) {
        this.timeOnIceInSeconds = field;
    }

    /**
     * Reads the fields directly rather than through the getters, and StringBuilder prints a null
     * field as the text null.
     */
    @Override
    public String toString() {
        Integer assists = this.assists;
        Integer blockedShots = this.blockedShots;
        Double faceoffPercentage = this.faceoffPercentage;
        Integer goals = this.goals;
        Integer hits = this.hits;
        Integer penaltyInMinutes = this.penaltyInMinutes;
        Integer plusMinus = this.plusMinus;
        Integer points = this.points;
        Integer shots = this.shots;
        GraphPlayer skater = this.skater;
        Integer timeOnIceInSeconds = this.timeOnIceInSeconds;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("GraphGameSkaterStatistics{");
        stringbuilder.append("assists=");
        stringbuilder.append(assists);
        stringbuilder.append(", ");
        stringbuilder.append("blockedShots=");
        stringbuilder.append(blockedShots);
        stringbuilder.append(", ");
        stringbuilder.append("faceoffPercentage=");
        stringbuilder.append(faceoffPercentage);
        stringbuilder.append(", ");
        stringbuilder.append("goals=");
        stringbuilder.append(goals);
        stringbuilder.append(", ");
        stringbuilder.append("hits=");
        stringbuilder.append(hits);
        stringbuilder.append(", ");
        stringbuilder.append("penaltyInMinutes=");
        stringbuilder.append(penaltyInMinutes);
        stringbuilder.append(", ");
        stringbuilder.append("plusMinus=");
        stringbuilder.append(plusMinus);
        stringbuilder.append(", ");
        stringbuilder.append("points=");
        stringbuilder.append(points);
        stringbuilder.append(", ");
        stringbuilder.append("shots=");
        stringbuilder.append(shots);
        stringbuilder.append(", ");
        stringbuilder.append("skater=");
        stringbuilder.append(skater);
        stringbuilder.append(", ");
        stringbuilder.append("timeOnIceInSeconds=");
        stringbuilder.append(timeOnIceInSeconds);
        stringbuilder.append("}");
        return stringbuilder.toString();
    }

    /**
     * Wraps a single target made when the Builder is constructed, either empty or copied from a
     * template; the final field keeps it the same object for the Builder's life.
     */
    public static class Builder {

        private final GameSkaterStatistics target;

        public Builder() {
            target = new GameSkaterStatistics();
        }

        public Builder(final GraphSkaterStatistics other) {
            target = new GameSkaterStatistics(other);
        }

    }

}
