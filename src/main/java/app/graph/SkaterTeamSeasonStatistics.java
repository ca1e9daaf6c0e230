/*
 * Mutable, serializable TeamSeasonStatistics implementation holding a season, skater statistics
 * and a team, each nullable. Copying goes through copyFrom, which rebuilds all three as new
 * SeasonImpl, SkaterStatistics2 and Team2 objects, so a copy holds its own objects rather than the
 * source's references. equals and hashCode use the same three getters in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class SkaterTeamSeasonStatistics implements TeamSeasonStatistics {
  public static class Builder {
    private final SkaterTeamSeasonStatistics instance;

    public Builder() {
      instance = new SkaterTeamSeasonStatistics();
    }

    public Builder(TeamSeasonStatistics source) {
      instance = new SkaterTeamSeasonStatistics(source);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(TeamSeasonStatistics source) {
    return new Builder(source);
  }

  SeasonRange season;

  SkaterSeasonStats statistics;

  Team team;

  /**
   * A null source throws NullPointerException in copyFrom.
   */
  public SkaterTeamSeasonStatistics(TeamSeasonStatistics source) {
    this();
    copyFrom(source);
  }

  /**
   * Applies no defaults and returns this with its fields as they are.
   */
  public SkaterTeamSeasonStatistics applyDefaults() {
    return this;
  }

  public SkaterTeamSeasonStatistics newCopy() {
    return new SkaterTeamSeasonStatistics(this);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Requires an exact class match, so another TeamSeasonStatistics implementation with the same
    // values is still unequal.
    if (other == null || (getClass() != other.getClass())) {
      return false;
    }
    final TeamSeasonStatistics that = (TeamSeasonStatistics) other;
    return (getSeason() == null ? that.getSeason() == null : getSeason().equals(that.getSeason())) &&
        (getStatistics() == null ? that.getStatistics() == null : getStatistics().equals(that.getStatistics())) &&
        (getTeam() == null ? that.getTeam() == null : getTeam().equals(that.getTeam()));
  }

  @Override
  public SeasonRange getSeason() {
    return season;
  }

  @Override
  public SkaterSeasonStats getStatistics() {
    return statistics;
  }

  @Override
  public Team getTeam() {
    return team;
  }

  @Override
  public int hashCode() {
    // Example: with all fields null the result is 0; with only team set, the result is the team's
    // hash, because the earlier terms are 0.
    int result = 0;
    result = 31 * result + (getSeason() != null ? getSeason().hashCode() : 0);
    result = 31 * result + (getStatistics() != null ? getStatistics().hashCode() : 0);
    result = 31 * result + (getTeam() != null ? getTeam().hashCode() : 0);
    return result;
  }

  public void setSeason(SeasonRange season) {
    this.season = season;
  }

  public void setStatistics(SkaterSeasonStats statistics) {
    this.statistics = statistics;
  }

  public void setTeam(Team team) {
    this.team = team;
  }

  @Override
  public String toString() {
    // Prints under the label GraphSkaterTeamSeasonStatistics.
    return "GraphSkaterTeamSeasonStatistics{season=" + season + ", statistics=" + statistics + ", team=" + team + "}";
  }

  /**
   * Package-private, and leaves all three fields null; the annotation mutes the SpotBugs
   * null-field warning.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  SkaterTeamSeasonStatistics() {
  }

  public void copyFrom(TeamSeasonStatistics source) {
    season = source.getSeason() == null ? null : new SeasonImpl(source.getSeason());
    statistics = source.getStatistics() == null ? null : new SkaterStatistics2(source.getStatistics());
    team = source.getTeam() == null ? null : new Team2(source.getTeam());
  }
}
