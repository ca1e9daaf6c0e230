/*
 * Holds a goalie's career totals and per-season rows, split into playoff and regular season,
 * behind the CareerStats interface. Copying through the copy constructor, the builder or copyFrom
 * builds new GoalieStatistics and GoalieTeamSeasonStatistics objects and new lists, so the copy
 * shares no containers with its source. Setters store the given reference as is, without copying.
 * equals and hashCode cover all four fields in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoalieStatisticsGroup implements CareerStats {
    GraphGoalieStatistics playoffCareer;
    List<GraphTeamSeasonStats> playoffSeasons;
    GraphGoalieStatistics regularCareer;
    List<GraphTeamSeasonStats> regularSeasons;

    /**
     * Holds one instance created at construction, either empty or deep-copied from a source.
     */
    public static class GoalieStatisticsGroupBuilder {
        private final GoalieStatisticsGroup instance;

        public GoalieStatisticsGroupBuilder() {
            this.instance = new GoalieStatisticsGroup();
        }

        public GoalieStatisticsGroupBuilder(CareerStats source) {
            this.instance = new GoalieStatisticsGroup(source);
        }

    }

    public GoalieStatisticsGroup(CareerStats source) {
        this();
        copyFrom(source);
    }

    public static GoalieStatisticsGroupBuilder builder() {
        return new GoalieStatisticsGroupBuilder();
    }

    /**
     * Casts and delegates; a non-CareerStats argument throws ClassCastException.
     */
    public void copyFrom(Object source) {
        copyFrom((CareerStats) source);
    }

    public Object newCopy() {
        return newCopyTyped();
    }

    public static GoalieStatisticsGroupBuilder builder(CareerStats source) {
        return new GoalieStatisticsGroupBuilder(source);
    }

    /**
     * Each career value is wrapped in a new GoalieStatistics and each season list is rebuilt by
     * copySeasonList. Null values stay null, and a null source throws NullPointerException.
     */
    public void copyFrom(CareerStats source) {
        this.playoffCareer = source.getPlayoffCareer() == null ? null : new GoalieStatistics(source.getPlayoffCareer());
        this.playoffSeasons = copySeasonList(source.getPlayoffSeasons());
        this.regularCareer = source.getRegularCareer() != null ? new GoalieStatistics(source.getRegularCareer()) : null;
        this.regularSeasons = copySeasonList(source.getRegularSeasons());
    }

    public GoalieStatisticsGroup newCopyTyped() {
        return new GoalieStatisticsGroup(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GoalieStatisticsGroup() {
    }

    /**
     * Returns null for a null list, keeping it distinct from an empty one; otherwise it returns a
     * new ArrayList of the same size and order. Example: [s1, null] becomes [a
     * GoalieTeamSeasonStatistics copy of s1, null]. An element that is not a GraphTeamSeasonStats
     * throws ClassCastException.
     */
    private List copySeasonList(List seasons) {
        if (seasons == null) {
            return null;
        }
        List copied = new ArrayList();
        Iterator it = seasons.iterator();
        while (it.hasNext()) {
            GraphTeamSeasonStats season = (GraphTeamSeasonStats) it.next();
            copied.add(season == null ? null : new GoalieTeamSeasonStatistics(season));
        }
        return copied;
    }

    public GoalieStatisticsGroup applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means instances of a subclass never equal this class, and the
        // cast below cannot fail.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CareerStats that = (CareerStats) obj;
        if (getPlayoffCareer() != null) {
            if (!getPlayoffCareer().equals(that.getPlayoffCareer())) {
                return false;
            }
        } else if (that.getPlayoffCareer() != null) {
            return false;
        }
        // List equality is ordered and element by element, so the same seasons in another order
        // are unequal.
        if (getPlayoffSeasons() != null) {
            if (!getPlayoffSeasons().equals(that.getPlayoffSeasons())) {
                return false;
            }
        } else if (that.getPlayoffSeasons() != null) {
            return false;
        }
        if (getRegularCareer() != null) {
            if (!getRegularCareer().equals(that.getRegularCareer())) {
                return false;
            }
        } else if (that.getRegularCareer() != null) {
            return false;
        }
        if (getRegularSeasons() != null) {
            if (!getRegularSeasons().equals(that.getRegularSeasons())) {
                return false;
            }
        } else if (that.getRegularSeasons() != null) {
            return false;
        }
        return true;
    }

    @Override
    public GraphGoalieStatistics getPlayoffCareer() {
        return this.playoffCareer;
    }

    @Override
    public List<GraphTeamSeasonStats> getPlayoffSeasons() {
        return this.playoffSeasons;
    }

    @Override
    public GraphGoalieStatistics getRegularCareer() {
        return this.regularCareer;
    }

    @Override
    public List<GraphTeamSeasonStats> getRegularSeasons() {
        return this.regularSeasons;
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31 in field order, with null counting as 0.
        // Example: if only playoffSeasons is set, to an empty list (hash 1), the result is
        // 31*(31*1) = 961.
        return (31 * ((31 * ((31 * (getPlayoffCareer() != null ? getPlayoffCareer().hashCode() : 0)) + (getPlayoffSeasons() != null ? getPlayoffSeasons().hashCode() : 0))) + (getRegularCareer() != null ? getRegularCareer().hashCode() : 0))) + (getRegularSeasons() != null ? getRegularSeasons().hashCode() : 0);
    }

    public void setPlayoffCareer(GraphGoalieStatistics playoffCareer) {
        this.playoffCareer = playoffCareer;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public void setPlayoffSeasons(List<GraphTeamSeasonStats> playoffSeasons) {
        this.playoffSeasons = playoffSeasons;
    }

    public void setRegularCareer(GraphGoalieStatistics regularCareer) {
        this.regularCareer = regularCareer;
    }

    public void setRegularSeasons(List<GraphTeamSeasonStats> regularSeasons) {
        this.regularSeasons = regularSeasons;
    }

    @Override
    public String toString() {
        return "GraphGoalieStatisticsGroup{playoffCareer=" + playoffCareer + ", playoffSeasons=" + playoffSeasons + ", regularCareer=" + regularCareer + ", regularSeasons=" + regularSeasons + "}";
    }
}
