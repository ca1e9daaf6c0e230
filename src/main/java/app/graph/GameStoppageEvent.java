/*
 * Mutable GameClock holding a period, two clock times and a stoppage type. New instances come from
 * the package-private no-arg constructor, the copy constructor or a Builder, and copyFrom and
 * newTypedCopy copy all four fields through the source's getters. equals and hashCode use those
 * same four fields, treating two nulls as equal.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GameStoppageEvent implements GameClock {
  /**
   * this() runs first so every field starts null before copyFrom fills it; a null source throws
   * NullPointerException on the first getter.
   */
  public GameStoppageEvent(GameClock source) {
    this();
    copyFrom(source);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Untyped overload: an argument that is not a GameClock throws ClassCastException.
   */
  public void copyFrom(Object from) {
    copyFrom((GameClock) from);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  public static Builder builder(GameClock source) {
    return new Builder(source);
  }

  /**
   * Reads through getters, so any GameClock implementation can be copied, not only this class.
   */
  public void copyFrom(GameClock from) {
    this.currentPeriodTimeInSeconds = from.getCurrentPeriodTimeInSeconds();
    this.gameTimeInSeconds = from.getGameTimeInSeconds();
    this.period = from.getPeriod();
    this.type = from.getType();
  }

  public GameStoppageEvent newTypedCopy() {
    return new GameStoppageEvent(this);
  }

  /**
   * Leaves all four fields null; the annotation silences the checker's warning about that.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GameStoppageEvent() {}

  Integer currentPeriodTimeInSeconds;

  Integer gameTimeInSeconds;

  Integer period;

  StoppageType type;

  /**
   * Sets nothing and returns this, so the call can be chained after the setters.
   */
  public GameStoppageEvent applyDefaults() {

    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    // Comparing getClass means a subclass or another GameClock implementation is never equal, even
    // with the same values.
    if (o == null || getClass() != o.getClass()) return false;

    final GameClock that = (GameClock) o;

    if (this.getCurrentPeriodTimeInSeconds() != null ? !this.getCurrentPeriodTimeInSeconds().equals(that.getCurrentPeriodTimeInSeconds()) : that.getCurrentPeriodTimeInSeconds() != null) return false;

    if (this.getGameTimeInSeconds() != null ? !this.getGameTimeInSeconds().equals(that.getGameTimeInSeconds()) : that.getGameTimeInSeconds() != null) return false;

    if (this.getPeriod() != null ? !this.getPeriod().equals(that.getPeriod()) : that.getPeriod() != null) return false;

    if (this.getType() != null ? !this.getType().equals(that.getType()) : that.getType() != null) return false;

    return true;
  }

  @Override
  public Integer getCurrentPeriodTimeInSeconds() {
    return currentPeriodTimeInSeconds;
  }

  @Override
  public Integer getGameTimeInSeconds() {
    return gameTimeInSeconds;
  }

  @Override
  public Integer getPeriod() {
    return period;
  }

  @Override
  public StoppageType getType() {
    return type;
  }

  @Override
  public int hashCode() {
    // Folds the four fields with multiplier 31, null counting as 0; with only period 2 set this
    // gives 0, 0, 2, then 31*2 = 62.
    int result = (getCurrentPeriodTimeInSeconds() != null ? getCurrentPeriodTimeInSeconds().hashCode() : 0);
    result = 31 * result + (getGameTimeInSeconds() != null ? getGameTimeInSeconds().hashCode() : 0);
    result = 31 * result + (getPeriod() != null ? getPeriod().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  public void setCurrentPeriodTimeInSeconds(Integer currentPeriodTimeInSeconds) {
    this.currentPeriodTimeInSeconds = currentPeriodTimeInSeconds;
  }

  public void setGameTimeInSeconds(Integer gameTimeInSeconds) {
    this.gameTimeInSeconds = gameTimeInSeconds;
  }

  public void setPeriod(Integer period) {
    this.period = period;
  }

  public void setType(StoppageType type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return "GraphGameStoppageEvent{"
      + "currentPeriodTimeInSeconds="
      + this.currentPeriodTimeInSeconds
      + ", "
      + "gameTimeInSeconds="
      + this.gameTimeInSeconds
      + ", "
      + "period="
      + this.period
      + ", "
      + "type="
      + this.type
      + "}";
  }

  /**
   * The builder creates its instance at construction, either empty or copied from a source.
   */
  public static class Builder {
    private final GameStoppageEvent instance;

    public Builder() {
      this.instance = new GameStoppageEvent();
    }

    public Builder(GameClock source) {
      this.instance = new GameStoppageEvent(source);
    }
  }
}
