/*
 * Mutable TeamRecord holding wins, losses and overtime losses as nullable Integers. It can be
 * built empty, copied from any TeamRecord, or wrapped in a Builder; equals and hashCode compare
 * the three counts, two nulls counting as equal.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class TeamRecord2 implements TeamRecord {
  /**
   * Fields start null via this(), then copyFrom fills all three; a null source throws
   * NullPointerException.
   */
  public TeamRecord2(TeamRecord source) {
    this();
    copyFrom(source);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Casts to TeamRecord, so other argument types throw ClassCastException.
   */
  public void copyFrom(Object from) {
    copyFrom((TeamRecord) from);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  public static Builder builder(TeamRecord source) {
    return new Builder(source);
  }

  public void copyFrom(TeamRecord from) {
    this.losses = from.getLosses();
    this.overtimeLosses = from.getOvertimeLosses();
    this.wins = from.getWins();
  }

  public TeamRecord2 newTypedCopy() {
    return new TeamRecord2(this);
  }

  /**
   * The three counts stay null here; the annotation silences the checker's warning.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  TeamRecord2() {}

  Integer losses;

  Integer overtimeLosses;

  Integer wins;

  public TeamRecord2 applyDefaults() {

    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    // Requires the exact same class, so another TeamRecord implementation with equal counts is
    // still unequal.
    if (o == null || getClass() != o.getClass()) return false;

    final TeamRecord that = (TeamRecord) o;

    if (this.getLosses() != null ? !this.getLosses().equals(that.getLosses()) : that.getLosses() != null) return false;

    if (this.getOvertimeLosses() != null ? !this.getOvertimeLosses().equals(that.getOvertimeLosses()) : that.getOvertimeLosses() != null) return false;

    if (this.getWins() != null ? !this.getWins().equals(that.getWins()) : that.getWins() != null) return false;

    return true;
  }

  @Override
  public Integer getLosses() {
    return losses;
  }

  @Override
  public Integer getOvertimeLosses() {
    return overtimeLosses;
  }

  @Override
  public Integer getWins() {
    return wins;
  }

  @Override
  public int hashCode() {
    // Folds the counts with multiplier 31, null as 0; losses 1, overtime losses 2, wins 3 give 1,
    // then 31*1+2 = 33, then 31*33+3 = 1026.
    int result = (getLosses() != null ? getLosses().hashCode() : 0);
    result = 31 * result + (getOvertimeLosses() != null ? getOvertimeLosses().hashCode() : 0);
    result = 31 * result + (getWins() != null ? getWins().hashCode() : 0);
    return result;
  }

  public void setLosses(Integer losses) {
    this.losses = losses;
  }

  public void setOvertimeLosses(Integer overtimeLosses) {
    this.overtimeLosses = overtimeLosses;
  }

  public void setWins(Integer wins) {
    this.wins = wins;
  }

  @Override
  public String toString() {
    return "GraphTeamRecord{"
      + "losses="
      + this.losses
      + ", "
      + "overtimeLosses="
      + this.overtimeLosses
      + ", "
      + "wins="
      + this.wins
      + "}";
  }

  /**
   * Creates its instance when constructed, empty or copied from the source.
   */
  public static class Builder {
    private final TeamRecord2 instance;

    public Builder() {
      this.instance = new TeamRecord2();
    }

    public Builder(TeamRecord source) {
      this.instance = new TeamRecord2(source);
    }
  }
}
