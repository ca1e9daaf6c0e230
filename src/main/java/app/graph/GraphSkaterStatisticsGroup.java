package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

/**
 * The most basic implementation of a {@link CareerStatistics}.
 *
 * @see CareerStatistics
 */
public class GraphSkaterStatisticsGroup implements CareerStatistics {

    /**
     * Every field is nullable and starts null. The setters store the given list itself, while
     * copyFrom and newCopy build fresh lists, so only copies are detached from the caller's lists.
     */
    SkaterSeasonStats playoffCareer;
    List<TeamSeasonStatistics> playoffSeasons;
    SkaterSeasonStats regularCareer;
    List<TeamSeasonStatistics> regularSeasons;

    /**
     * Creates a new {@code GraphSkaterStatisticsGroup} with fields instantiated from the given {@code CareerStatistics}
     *
     * @param source the {@code CareerStatistics} to instantiate from
     */
    public GraphSkaterStatisticsGroup(CareerStatistics source) {
        // Runs the no-argument constructor, then copyFrom replaces every field. A null source
        // throws NullPointerException in copyFrom.
        this();
        copyFrom(source);
    }

    /**
     * Returns a new {@code GraphSkaterStatisticsGroupBuilder}
     *
     * @return a new {@code GraphSkaterStatisticsGroupBuilder}
     */
    public static GraphSkaterStatisticsGroupBuilder builder() {
        return new GraphSkaterStatisticsGroupBuilder();
    }

    /**
     * Returns a new {@code GraphSkaterStatisticsGroupBuilder} with fields instantiated from the given
     * {@code CareerStatistics}
     *
     * @param source the {@code CareerStatistics} to base the new builder on
     * @return a {@code GraphSkaterStatisticsGroupBuilder} with fields instantiated from the given
     * {@code CareerStatistics}
     */
    public static GraphSkaterStatisticsGroupBuilder builder(CareerStatistics source) {
        return new GraphSkaterStatisticsGroupBuilder(source);
    }

    /**
     * Copies fields, if present, from a given {@code CareerStatistics} to this {@code GraphSkaterStatisticsGroup}
     *
     * @param source the {@code CareerStatistics} to copy fields from
     */
    public void copyFrom(CareerStatistics source) {
        // Career statistics are copied into new SkaterStatistics2 objects, so later changes to the
        // source's career objects do not reach this one. A null career stays null.
        playoffCareer = source.getPlayoffCareer() == null ? null :
            new SkaterStatistics2(source.getPlayoffCareer());
        // copyList rebuilds each list, so adding to or removing from the source list afterwards
        // does not affect this object.
        playoffSeasons = copyList(source.getPlayoffSeasons());
        regularCareer = source.getRegularCareer() == null ? null :
            new SkaterStatistics2(source.getRegularCareer());
        regularSeasons = copyList(source.getRegularSeasons());
    }

    /**
     * Returns a new copy of this {@code GraphSkaterStatisticsGroup}
     *
     * @return a new copy of this {@code GraphSkaterStatisticsGroup}
     */
    public GraphSkaterStatisticsGroup newCopy() {
        // copyFrom rebuilds the lists and the career objects, so the copy shares no list with this
        // object.
        return new GraphSkaterStatisticsGroup(this);
    }

    /**
     * Package-private, so outside code uses the builder or the copy constructor. The annotation
     * silences the SpotBugs warning about fields left null here.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphSkaterStatisticsGroup() {
    }

    /**
     * Returns null for a null list. Otherwise it returns a new ArrayList of the same size and
     * order. Null elements stay null, and every other element becomes a new
     * SkaterTeamSeasonStatistics, whatever its original class. Example: [a, null, b] becomes [copy
     * of a, null, copy of b]. An element that is not a TeamSeasonStatistics throws
     * ClassCastException in the loop.
     */
    private List copyList(List source) {
        if (source == null) return null;
        List rv = new ArrayList();
        //noinspection unchecked
        for (TeamSeasonStatistics itm : (List<TeamSeasonStatistics>) source) {
            rv.add(itm == null ? null : new SkaterTeamSeasonStatistics(itm));
        }
        return rv;
    }

    /**
     * Returns this {@code GraphSkaterStatisticsGroup} after applying defaults to all relevant fields
     *
     * @return this {@code GraphSkaterStatisticsGroup} after applying defaults to all relevant fields
     */
    public GraphSkaterStatisticsGroup applyDefaults() {
        // Returns this unchanged.
        return this;
    }

    /**
     * Indicates whether an object is equal to this {@code GraphSkaterStatisticsGroup}
     *
     * @param o the object to compare with this graph skater statistics group
     * @return true if the given {@code CareerStatistics} has identical field values, else false
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test keeps subclass instances from ever being equal and ensures the
        // interface cast below cannot fail.
        if (o == null || getClass() != o.getClass()) return false;

        CareerStatistics that = (CareerStatistics) o;

        if (getPlayoffCareer() != null ? !getPlayoffCareer().equals(that.getPlayoffCareer()) : that.getPlayoffCareer() != null)
            return false;

        // List equality compares elements pairwise in order. The same seasons in a different order
        // make the objects unequal.
        if (getPlayoffSeasons() != null ? !getPlayoffSeasons().equals(that.getPlayoffSeasons()) : that.getPlayoffSeasons() != null)
            return false;

        if (getRegularCareer() != null ? !getRegularCareer().equals(that.getRegularCareer()) : that.getRegularCareer() != null)
            return false;

        return !(getRegularSeasons() != null ? !getRegularSeasons().equals(that.getRegularSeasons()) : that.getRegularSeasons() != null);
    }

    /**
     * Returns the season statistics combined for all playoff games for the player across all seasons.
     *
     * @return The season statistics combined for all playoff games for the player across all seasons
     */
    @Override
    public SkaterSeasonStats getPlayoffCareer() {
        return playoffCareer;
    }

    /**
     * The season statistics for playoff games for the player from each season the player was on a team.
     *
     * @return The season statistics for playoff games for the player from each season the player was on a team
     */
    @Override
    public List<TeamSeasonStatistics> getPlayoffSeasons() {
        return playoffSeasons;
    }

    /**
     * Returns the season statistics combined for all regular season games for the player across all seasons.
     *
     * @return The season statistics combined for all regular season games for the player across all seasons
     */
    @Override
    public SkaterSeasonStats getRegularCareer() {
        return regularCareer;
    }

    /**
     * The season statistics for regular season games for the player from each season the player was on a team.
     *
     * @return The season statistics for regular season games for the player from each season the player was on a team
     */
    @Override
    public List<TeamSeasonStatistics> getRegularSeasons() {
        return regularSeasons;
    }

    /**
     * Returns a hash code representation of this {@code GraphSkaterStatisticsGroup}
     *
     * @return a hash code representation of this {@code GraphSkaterStatisticsGroup}
     */
    @Override
    public int hashCode() {
        // Uses the same four fields in the same order as equals, with null giving 0. List.hashCode
        // also depends on element order, which matches the ordered comparison in equals.
        int result = getPlayoffCareer() != null ? getPlayoffCareer().hashCode() : 0;
        result = 31 * result + (getPlayoffSeasons() != null ? getPlayoffSeasons().hashCode() : 0);
        result = 31 * result + (getRegularCareer() != null ? getRegularCareer().hashCode() : 0);
        result = 31 * result + (getRegularSeasons() != null ? getRegularSeasons().hashCode() : 0);
        return result;
    }

    /**
     * Sets the season statistics combined for all playoff games for the player across all seasons.
     *
     * @param playoffCareer the skater season statistics for playoff career
     */
    public void setPlayoffCareer(SkaterSeasonStats playoffCareer) {
        this.playoffCareer = playoffCareer;
    }

    /**
     * The season statistics for playoff games for the player  from each season the player was on a team.
     *
     * @param playoffSeasons the list of team season statistics for playoff seasons
     */
    public void setPlayoffSeasons(List<TeamSeasonStatistics> playoffSeasons) {
        this.playoffSeasons = playoffSeasons;
    }

    /**
     * Sets the season statistics combined for all regular season games for the player across all seasons.
     *
     * @param regularCareer the skater season statistics for regular career
     */
    public void setRegularCareer(SkaterSeasonStats regularCareer) {
        this.regularCareer = regularCareer;
    }

    /**
     * The season statistics for regular season games for the player from each season the player was on a team.
     *
     * @param regularSeasons the list of team season statistics for regular seasons
     */
    public void setRegularSeasons(List<TeamSeasonStatistics> regularSeasons) {
        this.regularSeasons = regularSeasons;
    }

    /**
     * Returns a string representation of this {@code GraphSkaterStatisticsGroup}
     *
     * @return a string representation of this {@code GraphSkaterStatisticsGroup}
     */
    @Override
    public String toString() {
        // A null field or list prints as "null".
        return "GraphSkaterStatisticsGroup{" +
                "playoffCareer=" + playoffCareer +
                ", playoffSeasons=" + playoffSeasons +
                ", regularCareer=" + regularCareer +
                ", regularSeasons=" + regularSeasons +
                '}';
    }


    /**
     * Builds instances of type {@code GraphSkaterStatisticsGroup}.
     *
     * @see GraphSkaterStatisticsGroup
     */
    public static class GraphSkaterStatisticsGroupBuilder {

        private final GraphSkaterStatisticsGroup target;


        public GraphSkaterStatisticsGroupBuilder() {
            target = new GraphSkaterStatisticsGroup();
        }


        public GraphSkaterStatisticsGroupBuilder(CareerStatistics source) {
            target = new GraphSkaterStatisticsGroup(source);
        }

    }

}
