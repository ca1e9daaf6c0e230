/*
 * Mutable GraphTeamSeasonStats holding a season, goalie statistics and a team. The copy
 * constructor runs the empty constructor and then copyFrom. copyFrom rebuilds each non-null part
 * as a SeasonImpl, GoalieStatistics or Team2, so objects from deepCopy and newCopy share none of
 * those parts with their source. equals and hashCode use the same three properties in the same
 * order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GoalieTeamSeasonStatistics implements GraphTeamSeasonStats {
  SeasonRange season;

  GraphGoalieStatistics statistics;

  Team team;

  public GoalieTeamSeasonStatistics(GraphTeamSeasonStats instance) {
    this();
    copyFrom(instance);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Casts before delegating; an argument that is not a GraphTeamSeasonStats throws
   * ClassCastException.
   */
  public void copyFrom(Object instance) {
    copyFrom((GraphTeamSeasonStats) instance);
  }

  public Object newCopy() {
    return deepCopy();
  }

  public static Builder builder(GraphTeamSeasonStats instance) {
    return new Builder(instance);
  }

  /**
   * The source must be non-null. A null part stays null rather than becoming an empty object.
   */
  public void copyFrom(GraphTeamSeasonStats instance) {
    this.season = instance.getSeason() == null ? null : new SeasonImpl(instance.getSeason());
    this.statistics = instance.getStatistics() == null ? null : new GoalieStatistics(instance.getStatistics());
    this.team = instance.getTeam() != null ? new Team2(instance.getTeam()) : null;
  }

  public GoalieTeamSeasonStatistics deepCopy() {
    return new GoalieTeamSeasonStatistics(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GoalieTeamSeasonStatistics() {
  }

  /**
   * Nothing has a default, so this returns the same object unchanged.
   */
  public GoalieTeamSeasonStatistics applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    final GraphTeamSeasonStats that = (GraphTeamSeasonStats) o;
    if ((getSeason() != null) ? !getSeason().equals(that.getSeason()) : that.getSeason() != null) {
      return false;
    }
    if ((getStatistics() != null) ? !getStatistics().equals(that.getStatistics()) : that.getStatistics() != null) {
      return false;
    }
    if ((getTeam() != null) ? !getTeam().equals(that.getTeam()) : that.getTeam() != null) {
      return false;
    }
    return true;
  }

  @Override
  public SeasonRange getSeason() {
    return this.season;
  }

  @Override
  public GraphGoalieStatistics getStatistics() {
    return this.statistics;
  }

  @Override
  public Team getTeam() {
    return this.team;
  }

  @Override
  public int hashCode() {
    int result = ((getSeason() != null) ? getSeason().hashCode() : 0);
    result = 31 * result + ((getStatistics() != null) ? getStatistics().hashCode() : 0);
    result = 31 * result + ((getTeam() != null) ? getTeam().hashCode() : 0);
    return result;
  }

  /**
   * The setters store the given objects as they are, without the copying that copyFrom does.
   */
  public void setSeason(SeasonRange season) {
    this.season = season;
  }

  public void setStatistics(GraphGoalieStatistics statistics) {
    this.statistics = statistics;
  }

  public void setTeam(Team team) {
    this.team = team;
  }

  @Override
  public String toString() {
    return new StringBuilder().append("GraphGoalieTeamSeasonStatistics{").append("season=").append(this.season)
        .append(", statistics=").append(this.statistics).append(", team=").append(this.team).append('}').toString();
  }

  public static class Builder {
    private final GoalieTeamSeasonStatistics instance;

    public Builder() {
      this.instance = new GoalieTeamSeasonStatistics();
    }

    public Builder(GraphTeamSeasonStats instance) {
      this.instance = new GoalieTeamSeasonStatistics(instance);
    }
  }
}
