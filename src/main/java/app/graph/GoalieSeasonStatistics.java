/*
 * Mutable holder of a goalie's statistics for one season, split into playoff and regular-season
 * figures plus the season itself. Copying goes through the copy constructor into copyFrom, which
 * builds new GoalieStatistics and SeasonImpl objects from the source's values, while the setters
 * store the given objects as they are. equals and hashCode compare the same three getters in
 * order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GoalieSeasonStatistics implements SeasonStats {

    // ----------------------------------------------------------------------------------------------------------------
    // Builder Methods
    // ----------------------------------------------------------------------------------------------------------------

    public GoalieSeasonStatistics(final SeasonStats copy) {
    // Fields begin null and copyFrom then sets all three; a null copy throws NullPointerException.
    this();
    copyFrom(copy);
    }

    public static Builder builder() {
    return new Builder();
    }

    public void copyFrom(final Object obj) {
    // Unchecked cast: passing anything that is not a SeasonStats throws ClassCastException.
    copyFrom((SeasonStats) obj);
    }

    public Object newCopy() {
    return this.newTypedCopy();
    }

    public static Builder builder(final SeasonStats copy) {
    return new Builder(copy);
    }

    public void copyFrom(final SeasonStats copy) {
    // Each part is rebuilt in a new object, so this copy and its source hold distinct statistics
    // objects; a null part stays null.
    this.playoff = copy.getPlayoff() == null
            ? null
            : new GoalieStatistics(copy.getPlayoff());
    this.regular = copy.getRegular() == null
            ? null
            : new GoalieStatistics(copy.getRegular());
    this.season = copy.getSeason() == null
            ? null
            : new SeasonImpl(copy.getSeason());
    }

    public GoalieSeasonStatistics newTypedCopy() {
    return new GoalieSeasonStatistics(this);
    }

    public static class Builder {

    /**
     * Made once in the constructor; the copy form starts from the given statistics.
     */
    private final GoalieSeasonStatistics instance;

    public Builder() {
      instance = new GoalieSeasonStatistics();
    }

    public Builder(final SeasonStats copy) {
      instance = new GoalieSeasonStatistics(copy);
    }
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Fields
    // ----------------------------------------------------------------------------------------------------------------

    GraphGoalieStatistics playoff;
    GraphGoalieStatistics regular;
    /**
     * Season the two statistic sets belong to; copyFrom copies it into a SeasonImpl.
     */
    SeasonRange season;

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GoalieSeasonStatistics() { }

    public GoalieSeasonStatistics applyDefaults() {
    return this;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // The getClass check keeps a subclass from equaling a plain GoalieSeasonStatistics and makes
    // the SeasonStats cast safe.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final SeasonStats that = (SeasonStats) o;

    if (this.getPlayoff() != null ? !this.getPlayoff().equals(that.getPlayoff()) : that.getPlayoff() != null) {
      return false;
    }

    if (this.getRegular() != null ? !this.getRegular().equals(that.getRegular()) : that.getRegular() != null) {
      return false;
    }

    if (this.getSeason() != null ? !this.getSeason().equals(that.getSeason()) : that.getSeason() != null) {
      return false;
    }

    return true;
    }

    /**
     * The playoff statistics for the player.
     */
    @Override
    public GraphGoalieStatistics getPlayoff() {
    return this.playoff;
    }

    /**
     * The regular season statistics for the player.
     */
    @Override
    public GraphGoalieStatistics getRegular() {
    return this.regular;
    }

    @Override
    public SeasonRange getSeason() {
    return this.season;
    }

    @SuppressWarnings({ "ConstantConditions", "PointlessArithmeticExpression" })
    @Override
    public int hashCode() {
    // Example: playoff hash 5, regular null and season hash 2 give (31 * 5 + 0) * 31 + 2 = 4807.
    int result = this.getPlayoff() != null ? this.getPlayoff().hashCode() : 0;
    result = 31 * result + (this.getRegular() != null ? this.getRegular().hashCode() : 0);
    result = 31 * result + (this.getSeason() != null ? this.getSeason().hashCode() : 0);
    return result;
    }

    public void setPlayoff(final GraphGoalieStatistics value) {
    // Stored by reference, unlike in copyFrom, so later changes to the passed object show through
    // here.
    this.playoff = value;
    }

    public void setRegular(final GraphGoalieStatistics value) {
    this.regular = value;
    }

    public void setSeason(final SeasonRange value) {
    this.season = value;
    }

    @Override
    public String toString() {
    // The prefix names the type GraphGoalieSeasonStatistics; nested values print through their own
    // toString.
    final StringBuilder sb = new StringBuilder("GraphGoalieSeasonStatistics{");
    sb.append("playoff=").append(this.playoff);
    sb.append(", regular=").append(this.regular);
    sb.append(", season=").append(this.season);
    sb.append('}');
    return sb.toString();
    }

}
