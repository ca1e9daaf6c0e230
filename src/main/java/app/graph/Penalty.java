/*
 * Mutable, serializable GraphPlay implementation for a penalty, with six nullable fields plus
 * getters, setters, value equality and copying. Copies come from the copying constructor, newCopy
 * or copyFrom, which rebuild the player and team objects and share the immutable values. equals
 * and hashCode read the same six fields through getters in the same order, so equal objects hash
 * alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class Penalty implements GraphPlay {
  /**
   * The builder creates its instance up front, either empty or as a copy of the given source.
   */
  public static class Builder {
    private final Penalty instance;

    public Builder() {
      instance = new Penalty();
    }

    public Builder(GraphPlay source) {
      instance = new Penalty(source);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(GraphPlay source) {
    return new Builder(source);
  }

  String description;

  Integer durationInMinutes;

  GraphPlayer gamePlayer;

  Integer period;

  Integer periodTimeInSeconds;

  Team team;

  /**
   * Runs the no-argument constructor, then copyFrom; a null source throws NullPointerException
   * inside copyFrom.
   */
  public Penalty(GraphPlay source) {
    this();
    copyFrom(source);
  }

  /**
   * Returns this unchanged: no field gets a default, so unset fields stay null.
   */
  public Penalty applyDefaults() {
    return this;
  }

  /**
   * Goes through the copying constructor, so the copy gets its own player and team objects.
   */
  public Penalty newCopy() {
    return new Penalty(this);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Exact class match, so other GraphPlay implementations never compare equal to this one,
    // which keeps equals symmetric.
    if (other == null || (getClass() != other.getClass())) {
      return false;
    }
    // The class check above guarantees the cast succeeds; each field pair matches when both are
    // null or when equals returns true.
    final GraphPlay that = (GraphPlay) other;
    return (getDescription() == null ? that.getDescription() == null : getDescription().equals(that.getDescription())) &&
        (getDurationInMinutes() == null ? that.getDurationInMinutes() == null : getDurationInMinutes().equals(that.getDurationInMinutes())) &&
        (getGamePlayer() == null ? that.getGamePlayer() == null : getGamePlayer().equals(that.getGamePlayer())) &&
        (getPeriod() == null ? that.getPeriod() == null : getPeriod().equals(that.getPeriod())) &&
        (getPeriodTimeInSeconds() == null ? that.getPeriodTimeInSeconds() == null : getPeriodTimeInSeconds().equals(that.getPeriodTimeInSeconds())) &&
        (getTeam() == null ? that.getTeam() == null : getTeam().equals(that.getTeam()));
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public Integer getDurationInMinutes() {
    return durationInMinutes;
  }

  @Override
  public GraphPlayer getGamePlayer() {
    return gamePlayer;
  }

  @Override
  public Integer getPeriod() {
    return period;
  }

  @Override
  public Integer getPeriodTimeInSeconds() {
    return periodTimeInSeconds;
  }

  @Override
  public Team getTeam() {
    return team;
  }

  @Override
  public int hashCode() {
    // Example: with only period = 2 set, the result stays 0 for three fields, becomes 2, then 62,
    // then 1922; int overflow on larger values wraps silently.
    int result = 0;
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getDurationInMinutes() != null ? getDurationInMinutes().hashCode() : 0);
    result = 31 * result + (getGamePlayer() != null ? getGamePlayer().hashCode() : 0);
    result = 31 * result + (getPeriod() != null ? getPeriod().hashCode() : 0);
    result = 31 * result + (getPeriodTimeInSeconds() != null ? getPeriodTimeInSeconds().hashCode() : 0);
    result = 31 * result + (getTeam() != null ? getTeam().hashCode() : 0);
    return result;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDurationInMinutes(Integer durationInMinutes) {
    this.durationInMinutes = durationInMinutes;
  }

  /**
   * Stores the given reference as it is, unlike copyFrom, so later changes to that player show
   * through here.
   */
  public void setGamePlayer(GraphPlayer gamePlayer) {
    this.gamePlayer = gamePlayer;
  }

  public void setPeriod(Integer period) {
    this.period = period;
  }

  public void setPeriodTimeInSeconds(Integer periodTimeInSeconds) {
    this.periodTimeInSeconds = periodTimeInSeconds;
  }

  public void setTeam(Team team) {
    this.team = team;
  }

  @Override
  public String toString() {
    // The label printed is GraphPenalty, not the class name.
    return "GraphPenalty{description=" + description + ", durationInMinutes=" + durationInMinutes + ", gamePlayer=" + gamePlayer + ", period=" + period + ", periodTimeInSeconds=" + periodTimeInSeconds + ", team=" + team + "}";
  }

  /**
   * Package-private, and leaves every field null; the annotation silences the SpotBugs check about
   * non-null fields not set in a constructor.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  Penalty() {
  }

  /**
   * Overwrites all six fields; the player and team are rebuilt as new GamePlayer and Team2
   * objects, while strings and integers, being immutable, are shared.
   */
  public void copyFrom(GraphPlay source) {
    description = source.getDescription();
    durationInMinutes = source.getDurationInMinutes();
    gamePlayer = source.getGamePlayer() == null ? null : new GamePlayer(source.getGamePlayer());
    period = source.getPeriod();
    periodTimeInSeconds = source.getPeriodTimeInSeconds();
    team = source.getTeam() == null ? null : new Team2(source.getTeam());
  }
}
