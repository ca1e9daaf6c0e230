package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Mutable penalty event. Copies wrap the player and the team in new objects, while setters keep
 * the caller's references.
 */
public class GamePenaltyEvent implements PenaltyPlay {

  Integer durationInMinutes;

  GraphPlayer gamePlayer;

  Team team;

  String type;

  /**
   * Starts empty, then copies from source. A null source throws NullPointerException in copyFrom.
   */
  public GamePenaltyEvent(PenaltyPlay source) {
    this();
    copyFrom(source);
  }

  /**
   * Return a builder for {@link GamePenaltyEvent}.
   */
  public static GamePenaltyEventBuilder builder() {
    return new GamePenaltyEventBuilder();
  }

  /**
   * Throws ClassCastException unless source is a PenaltyPlay.
   */
  public void copyFrom(Object source) {
    copyFrom((PenaltyPlay) source);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  /**
   * Return a builder for {@link GamePenaltyEvent} using the {@code source} {@link PenaltyPlay}
   * as a starting point.
   */
  public static GamePenaltyEventBuilder builder(PenaltyPlay source) {
    return new GamePenaltyEventBuilder(source);
  }

  /**
   * Copies the state of {@code source} into this instance.
   */
  public void copyFrom(PenaltyPlay source) {
    this.durationInMinutes = source.getDurationInMinutes();
    // The player and team go into new GamePlayer and Team2 objects, so this event shares neither
    // with source.
    this.gamePlayer = (source.getGamePlayer() == null ? null
        : new GamePlayer(source.getGamePlayer()));
    this.team = (source.getTeam() == null ? null : new Team2(source.getTeam()));
    this.type = source.getType();
  }

  public GamePenaltyEvent newTypedCopy() {
    return new GamePenaltyEvent(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GamePenaltyEvent() {
  }

  /**
   * Returns this instance; this type has no default values to apply.
   */
  public GamePenaltyEvent applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Classes must match exactly, so subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PenaltyPlay that = (PenaltyPlay) o;

    if (getDurationInMinutes() != null ? !getDurationInMinutes()
        .equals(that.getDurationInMinutes()) : that.getDurationInMinutes() != null) {
      return false;
    }
    if (getGamePlayer() != null ? !getGamePlayer().equals(that.getGamePlayer())
        : that.getGamePlayer() != null) {
      return false;
    }
    if (getTeam() != null ? !getTeam().equals(that.getTeam()) : that.getTeam() != null) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }

    return true;
  }

  /**
   * The penalty in minutes.
   */
  @Override
  public Integer getDurationInMinutes() {
    return durationInMinutes;
  }

  /**
   * The player involved in the event.
   */
  @Override
  public GraphPlayer getGamePlayer() {
    return gamePlayer;
  }

  /**
   * The team involved in the event.
   */
  @Override
  public Team getTeam() {
    return team;
  }

  /**
   * The type of penalty.
   */
  @Override
  public String getType() {
    return type;
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals. With all of them null the hash is 0; with only type set
    // it equals type.hashCode().
    final int prime = 31;
    int result = 0;
    result = prime * result + ((getDurationInMinutes() == null) ? 0 : getDurationInMinutes().hashCode());
    result = prime * result + ((getGamePlayer() == null) ? 0 : getGamePlayer().hashCode());
    result = prime * result + ((getTeam() == null) ? 0 : getTeam().hashCode());
    result = prime * result + ((getType() == null) ? 0 : getType().hashCode());
    return result;
  }

  /**
   * The penalty in minutes.
   */
  public void setDurationInMinutes(Integer durationInMinutes) {
    this.durationInMinutes = durationInMinutes;
  }

  /**
   * The player involved in the event.
   */
  public void setGamePlayer(GraphPlayer gamePlayer) {
    // Stores the reference without copying, unlike copyFrom.
    this.gamePlayer = gamePlayer;
  }

  /**
   * The team involved in the event.
   */
  public void setTeam(Team team) {
    this.team = team;
  }

  /**
   * The type of penalty.
   */
  public void setType(String type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return "GraphGamePenaltyEvent{" +
        "durationInMinutes=" + durationInMinutes +
        ", gamePlayer=" + gamePlayer +
        ", team=" + team +
        ", type=" + type +
        '}';
  }


  /**
   * Implementation of the {@link GamePenaltyEventBuilder} for building instances of {@link GamePenaltyEvent}.
   */
  public static class GamePenaltyEventBuilder {

    private final GamePenaltyEvent target;

    public GamePenaltyEventBuilder() {
      this.target = new GamePenaltyEvent();
    }

    /**
     * Starts from a copy of source, not from source itself.
     */
    public GamePenaltyEventBuilder(PenaltyPlay source) {
      target = new GamePenaltyEvent(source);
    }

  }
}
