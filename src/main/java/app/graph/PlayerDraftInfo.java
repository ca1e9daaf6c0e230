/*
 * Mutable draft-pick value that implements DraftPick, holding the overall pick, round, team and
 * year. The copy constructor runs the empty constructor and then copyFrom, which copies the boxed
 * numbers as they are and wraps the team in a new Team2. equals and hashCode read the same four
 * fields in the same order through the getters. The nested Builder starts either empty or from a
 * copy.
 */
package app.graph;

public class PlayerDraftInfo implements DraftPick {
  public PlayerDraftInfo (final DraftPick original) {
    this();
    copyFrom(original);
  }

  public static PlayerDraftInfo.Builder builder () {
    return new PlayerDraftInfo.Builder();
  }

  /**
   * Untyped copy hook. A non-DraftPick argument throws ClassCastException.
   */
  public void copyFrom (final Object original) {
    copyFrom((DraftPick) original);
  }

  public Object newCopy () {
    return copy();
  }

  public static PlayerDraftInfo.Builder builder (final DraftPick original) {
    return new PlayerDraftInfo.Builder(original);
  }

  /**
   * Integer values are immutable, so sharing them is harmless. Only the team is rebuilt as a
   * Team2, so this copy does not share a team object with the original.
   */
  public void copyFrom (final DraftPick original) {
    overall = original.getOverall();
    round = original.getRound();
    team = original.getTeam() == null? null: new Team2(original.getTeam());
    year = original.getYear();
  }

  public PlayerDraftInfo copy () {
    return new PlayerDraftInfo(this);
  }

  /**
   * Public here, unlike the package-private empty constructors of the sibling value classes, so
   * any caller can create a blank instance with all fields null.
   */
  public PlayerDraftInfo () {
  }

  public PlayerDraftInfo applyDefaults () {
    return this;
  }

  @Override
  public boolean equals (final Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match is required, which rules out subclasses.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    final DraftPick that = (DraftPick) o;

    // Boxed Integers are compared with equals, so two separate Integer objects holding the same
    // value still match. Two nulls count as equal.
    if (getOverall() != null? !getOverall().equals(that.getOverall()):
      that.getOverall() != null) {
      return false;
    }

    if (getRound() != null? !getRound().equals(that.getRound()): that.getRound() != null) {
      return false;
    }

    if (getTeam() != null? !getTeam().equals(that.getTeam()): that.getTeam() != null) {
      return false;
    }

    if (getYear() != null? !getYear().equals(that.getYear()): that.getYear() != null) {
      return false;
    }

    return true;
  }

  @Override
  public Integer getOverall () {
    return overall;
  }

  @Override
  public Integer getRound () {
    return round;
  }

  @Override
  public Team getTeam () {
    return team;
  }

  @Override
  public Integer getYear () {
    return year;
  }

  @Override
  public int hashCode () {
    // Worked example: overall = 5 and every other field null gives hash0 = 5, then 155, then 4805,
    // and finally 148955.
    final int hash0 = getOverall() != null? getOverall().hashCode(): 0;
    final int hash1 = 31 * hash0 + (getRound() != null? getRound().hashCode(): 0);
    final int hash2 = 31 * hash1 + (getTeam() != null? getTeam().hashCode(): 0);
    final int hash3 = 31 * hash2 + (getYear() != null? getYear().hashCode(): 0);

    return hash3;
  }

  public void setOverall (final Integer overall) {
    this.overall = overall;
  }

  public void setRound (final Integer round) {
    this.round = round;
  }

  public void setTeam (final Team team) {
    this.team = team;
  }

  public void setYear (final Integer year) {
    this.year = year;
  }

  @Override
  public String toString () {
    return "GraphPlayerDraftInfo{" + "overall=" + overall + ", round=" + round + ", team=" +
      team + ", year=" + year + '}';
  }

  public static class Builder {
    public Builder () {
      this.draftInfo = new PlayerDraftInfo();
    }

    public Builder (final DraftPick original) {
      this.draftInfo = new PlayerDraftInfo(original);
    }

    private final PlayerDraftInfo draftInfo;
  }

  Integer overall;
  Integer round;
  Team team;
  Integer year;
}
