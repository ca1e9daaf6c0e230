/*
 * Holds statistics for one period of a game: a period number and the away and home team
 * statistics, each of which may be null. copyFrom, reached through the copy constructor, copy or
 * copyFrom(Object), builds new TeamPeriodStatistics objects from the source's team statistics, so
 * a copy does not share them with the source. equals and hashCode read the same three getters and
 * leave the team comparison to the GameStatistics objects themselves.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class PeriodStatistics implements PeriodTeamStatistics {
    GameStatistics awayTeamStatistics;
    GameStatistics homeTeamStatistics;
    Integer period;

    /**
     * Starts from the empty state, then copies every value. A null source fails with a
     * NullPointerException inside copyFrom.
     */
    public PeriodStatistics(final PeriodTeamStatistics copy) {
        this();
        copyFrom(copy);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Casts the argument, so an object that is not a PeriodTeamStatistics throws a
     * ClassCastException before any field changes.
     */
    public void copyFrom(final Object other) {
        copyFrom((PeriodTeamStatistics) other);
    }

    public Object newCopy() {
        return copy();
    }

    public static Builder builder(final PeriodTeamStatistics copy) {
        return new Builder(copy);
    }

    public void copyFrom(final PeriodTeamStatistics copy) {
        // Each side is copied separately, and a null side stays null instead of being built. The
        // two conditionals write the null test in opposite orders but have the same effect.
        this.awayTeamStatistics = (copy.getAwayTeamStatistics() == null) ? null
                : new TeamPeriodStatistics(copy.getAwayTeamStatistics());
        this.homeTeamStatistics = (copy.getHomeTeamStatistics() != null) ? new TeamPeriodStatistics(
                copy.getHomeTeamStatistics()) : null;
        this.period = copy.getPeriod();
    }

    public PeriodStatistics copy() {
        return new PeriodStatistics(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    PeriodStatistics() {
    }

    public PeriodStatistics applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass results means a subclass, or another PeriodTeamStatistics
        // implementation, is never equal to this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PeriodTeamStatistics instance = (PeriodTeamStatistics) obj;
        if (this.getAwayTeamStatistics() != null ? !this.getAwayTeamStatistics().equals(
                instance.getAwayTeamStatistics()) : instance.getAwayTeamStatistics() != null) {
            return false;
        }
        if (this.getHomeTeamStatistics() != null ? !this.getHomeTeamStatistics().equals(
                instance.getHomeTeamStatistics()) : instance.getHomeTeamStatistics() != null) {
            return false;
        }
        if (this.getPeriod() != null ? !this.getPeriod().equals(instance.getPeriod()) : instance
                .getPeriod() != null) {
            return false;
        }
        return true;
    }

    @Override
    public GameStatistics getAwayTeamStatistics() {
        return awayTeamStatistics;
    }

    @Override
    public GameStatistics getHomeTeamStatistics() {
        return homeTeamStatistics;
    }

    @Override
    public Integer getPeriod() {
        return period;
    }

    @Override
    public int hashCode() {
        // Combines away, then home, then period, with factor 31 and 0 for a null. With only period
        // 2 set: (0*31 + 0)*31 + 2 = 2.
        return (((this.getAwayTeamStatistics() != null ? this.getAwayTeamStatistics().hashCode()
                : 0) * 31 + (this.getHomeTeamStatistics() != null ? this.getHomeTeamStatistics()
                .hashCode() : 0)) * 31 + (this.getPeriod() != null ? this.getPeriod().hashCode()
                : 0));
    }

    /**
     * Stores the given object itself, so later changes to it show through this instance. copyFrom,
     * by contrast, builds a new copy.
     */
    public void setAwayTeamStatistics(final GameStatistics awayTeamStatistics) {
        this.awayTeamStatistics = awayTeamStatistics;
    }

    public void setHomeTeamStatistics(final GameStatistics homeTeamStatistics) {
        this.homeTeamStatistics = homeTeamStatistics;
    }

    public void setPeriod(final Integer period) {
        this.period = period;
    }

    @Override
    public String toString() {
        return new StringBuilder("GraphPeriodStatistics{awayTeamStatistics=").append(
                awayTeamStatistics).append(", homeTeamStatistics=").append(homeTeamStatistics)
                .append(", period=").append(period).append("}").toString();
    }

    public static class Builder {
        private final PeriodStatistics target;

        public Builder() {
            target = new PeriodStatistics();
        }

        public Builder(final PeriodTeamStatistics copy) {
            target = new PeriodStatistics(copy);
        }
    }
}
