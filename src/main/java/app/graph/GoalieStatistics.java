/*
 * Mutable holder for thirteen goalie statistics, each a nullable boxed number, that implements the
 * read interface GraphGoalieStatistics. An instance starts empty, is copied from any other
 * implementation through copyFrom, or is duplicated with newCopy, and its fields change only
 * through the setters. equals and hashCode cover the same thirteen values, so two instances with
 * equal numbers compare and hash alike. The nested Builder starts from either an empty instance or
 * a copied one.
 */
package app.graph;

public class GoalieStatistics implements GraphGoalieStatistics {

    /**
     * Every field may be null, meaning no value was set, and equals, hashCode and toString all
     * handle null.
     */
    Integer gamesPlayed;
    Integer gamesStarted;
    Integer goalsAgainst;
    /**
     * Goals against average and save percentage are the only Double fields; the rest are Integer.
     */
    Double goalsAgainstAverage;
    Integer losses;
    Integer minutesOnIce;
    Integer overtimeLosses;
    Double savePercentage;
    Integer saves;
    Integer shotsAgainst;
    Integer shutouts;
    Integer ties;
    Integer wins;

    /**
     * Delegates to the empty constructor and then to copyFrom, so a null source throws
     * NullPointerException at the first getter call.
     */
    public GoalieStatistics(GraphGoalieStatistics source) {
        this();
        copyFrom(source);
    }

    /**
     * Static factories that mirror the two Builder constructors.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(GraphGoalieStatistics source) {
        return new Builder(source);
    }

    /**
     * Copies all thirteen values by reference, and because boxed numbers are immutable, later
     * changes to either object do not affect the other. Existing values here are overwritten,
     * including with null.
     */
    public void copyFrom(GraphGoalieStatistics source) {
        this.gamesPlayed = source.getGamesPlayed();
        this.gamesStarted = source.getGamesStarted();
        this.goalsAgainst = source.getGoalsAgainst();
        this.goalsAgainstAverage = source.getGoalsAgainstAverage();
        this.losses = source.getLosses();
        this.minutesOnIce = source.getMinutesOnIce();
        this.overtimeLosses = source.getOvertimeLosses();
        this.savePercentage = source.getSavePercentage();
        this.saves = source.getSaves();
        this.shotsAgainst = source.getShotsAgainst();
        this.shutouts = source.getShutouts();
        this.ties = source.getTies();
        this.wins = source.getWins();
    }

    /**
     * Returns a separate instance with the same values, so the copy can be changed without
     * touching this one.
     */
    public GoalieStatistics newCopy() {
        return new GoalieStatistics(this);
    }

    public GoalieStatistics() {
    }

    /**
     * Sets no field and returns this unchanged, so it can be chained.
     */
    public GoalieStatistics applyDefaults() {
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a
        // GoalieStatistics, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        GraphGoalieStatistics that = (GraphGoalieStatistics) o;
        // Each comparison is null-safe: two nulls match, and a null against a value does not. The
        // Double fields use Double.equals, under which NaN equals NaN and 0.0 differs from -0.0.
        if (getGamesPlayed() != null ? !getGamesPlayed().equals(that.getGamesPlayed()) : that.getGamesPlayed() != null)
            return false;
        if (getGamesStarted() != null ? !getGamesStarted().equals(that.getGamesStarted()) : that.getGamesStarted() != null)
            return false;
        if (getGoalsAgainst() != null ? !getGoalsAgainst().equals(that.getGoalsAgainst()) : that.getGoalsAgainst() != null)
            return false;
        if (getGoalsAgainstAverage() != null ? !getGoalsAgainstAverage().equals(that.getGoalsAgainstAverage()) : that.getGoalsAgainstAverage() != null)
            return false;
        if (getLosses() != null ? !getLosses().equals(that.getLosses()) : that.getLosses() != null) return false;
        if (getMinutesOnIce() != null ? !getMinutesOnIce().equals(that.getMinutesOnIce()) : that.getMinutesOnIce() != null)
            return false;
        if (getOvertimeLosses() != null ? !getOvertimeLosses().equals(that.getOvertimeLosses()) : that.getOvertimeLosses() != null)
            return false;
        if (getSavePercentage() != null ? !getSavePercentage().equals(that.getSavePercentage()) : that.getSavePercentage() != null)
            return false;
        if (getSaves() != null ? !getSaves().equals(that.getSaves()) : that.getSaves() != null) return false;
        if (getShotsAgainst() != null ? !getShotsAgainst().equals(that.getShotsAgainst()) : that.getShotsAgainst() != null)
            return false;
        if (getShutouts() != null ? !getShutouts().equals(that.getShutouts()) : that.getShutouts() != null)
            return false;
        if (getTies() != null ? !getTies().equals(that.getTies()) : that.getTies() != null) return false;
        if (getWins() != null ? !getWins().equals(that.getWins()) : that.getWins() != null) return false;

        return true;
    }

    @Override
    public Integer getGamesPlayed() {
        return gamesPlayed;
    }

    @Override
    public Integer getGamesStarted() {
        return gamesStarted;
    }

    @Override
    public Integer getGoalsAgainst() {
        return goalsAgainst;
    }

    @Override
    public Double getGoalsAgainstAverage() {
        return goalsAgainstAverage;
    }

    @Override
    public Integer getLosses() {
        return losses;
    }

    @Override
    public Integer getMinutesOnIce() {
        return minutesOnIce;
    }

    @Override
    public Integer getOvertimeLosses() {
        return overtimeLosses;
    }

    @Override
    public Double getSavePercentage() {
        return savePercentage;
    }

    @Override
    public Integer getSaves() {
        return saves;
    }

    @Override
    public Integer getShotsAgainst() {
        return shotsAgainst;
    }

    @Override
    public Integer getShutouts() {
        return shutouts;
    }

    @Override
    public Integer getTies() {
        return ties;
    }

    @Override
    public Integer getWins() {
        return wins;
    }

    @Override
    public int hashCode() {
        // Folds the same thirteen fields as equals, in the same order, and counts a null as 0.
        // Example: with only wins set to 2, every step gives 0 and the last gives 31*0 + 2 = 2.
        // With only gamesPlayed set to 1, that 1 is multiplied by 31 twelve times, which goes past
        // int range and wraps silently as Java int arithmetic does.
        int result = getGamesPlayed() != null ? getGamesPlayed().hashCode() : 0;
        result = 31 * result + (getGamesStarted() != null ? getGamesStarted().hashCode() : 0);
        result = 31 * result + (getGoalsAgainst() != null ? getGoalsAgainst().hashCode() : 0);
        result = 31 * result + (getGoalsAgainstAverage() != null ? getGoalsAgainstAverage().hashCode() : 0);
        result = 31 * result + (getLosses() != null ? getLosses().hashCode() : 0);
        result = 31 * result + (getMinutesOnIce() != null ? getMinutesOnIce().hashCode() : 0);
        result = 31 * result + (getOvertimeLosses() != null ? getOvertimeLosses().hashCode() : 0);
        result = 31 * result + (getSavePercentage() != null ? getSavePercentage().hashCode() : 0);
        result = 31 * result + (getSaves() != null ? getSaves().hashCode() : 0);
        result = 31 * result + (getShotsAgainst() != null ? getShotsAgainst().hashCode() : 0);
        result = 31 * result + (getShutouts() != null ? getShutouts().hashCode() : 0);
        result = 31 * result + (getTies() != null ? getTies().hashCode() : 0);
        result = 31 * result + (getWins() != null ? getWins().hashCode() : 0);
        return result;
    }


    /**
     * The setters accept null to clear a value and check no range or sign, so negative counts or a
     * save percentage of any size are stored as given.
     */
    public void setGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public void setGamesStarted(Integer gamesStarted) {
        this.gamesStarted = gamesStarted;
    }

    public void setGoalsAgainst(Integer goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    public void setGoalsAgainstAverage(Double goalsAgainstAverage) {
        this.goalsAgainstAverage = goalsAgainstAverage;
    }

    public void setLosses(Integer losses) {
        this.losses = losses;
    }

    public void setMinutesOnIce(Integer minutesOnIce) {
        this.minutesOnIce = minutesOnIce;
    }

    public void setOvertimeLosses(Integer overtimeLosses) {
        this.overtimeLosses = overtimeLosses;
    }

    public void setSavePercentage(Double savePercentage) {
        this.savePercentage = savePercentage;
    }

    public void setSaves(Integer saves) {
        this.saves = saves;
    }

    public void setShotsAgainst(Integer shotsAgainst) {
        this.shotsAgainst = shotsAgainst;
    }

    public void setShutouts(Integer shutouts) {
        this.shutouts = shutouts;
    }

    public void setTies(Integer ties) {
        this.ties = ties;
    }

    public void setWins(Integer wins) {
        this.wins = wins;
    }

    @Override
    public String toString() {
        // Prints the fields directly rather than through the getters, and null values appear as
        // the text null.
        return "GraphGoalieStatistics{" +
                "gamesPlayed=" + gamesPlayed +
                ", gamesStarted=" + gamesStarted +
                ", goalsAgainst=" + goalsAgainst +
                ", goalsAgainstAverage=" + goalsAgainstAverage +
                ", losses=" + losses +
                ", minutesOnIce=" + minutesOnIce +
                ", overtimeLosses=" + overtimeLosses +
                ", savePercentage=" + savePercentage +
                ", saves=" + saves +
                ", shotsAgainst=" + shotsAgainst +
                ", shutouts=" + shutouts +
                ", ties=" + ties +
                ", wins=" + wins +
                '}';
    }


    /**
     * Wraps one GoalieStatistics created when the builder is made, either empty or a copy of the
     * source made through the copy constructor, so the source itself is never the wrapped object.
     */
    public static class Builder {
        private final GoalieStatistics mutatingInstance;

        public Builder() {
            mutatingInstance = new GoalieStatistics();
        }

        /**
         * A null source fails here, in the copy constructor.
         */
        public Builder(GraphGoalieStatistics source) {
            mutatingInstance = new GoalieStatistics(source);
        }


    }
}
