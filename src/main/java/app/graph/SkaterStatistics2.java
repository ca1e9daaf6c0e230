/*
 * Holds a skater's season statistics as thirteen nullable boxed fields, eleven Integer and two
 * Double, where null means not set. Instances are filled by setters or by copying any
 * SkaterSeasonStats through copyFrom, which the copy constructor, copy, newCopy and the builder
 * all go through. equals and hashCode read the same fields in the same order, so equal instances
 * hash alike, and toString prints the fields in that order too.
 */
package app.graph;

public class SkaterStatistics2 implements SkaterSeasonStats {
  /**
   * Starts from the empty state and then takes every field from o, so o must be non-null. The
   * boxed values are shared, which is harmless because Integer and Double are immutable.
   */
  public SkaterStatistics2(SkaterSeasonStats o) {
    this();
    copyFrom(o);
  }

  public static SkaterStatisticsBuilder builder() {
    return new SkaterStatisticsBuilder();
  }

  /**
   * Untyped entry point for generic copying: a source that is not a SkaterSeasonStats fails the
   * cast with ClassCastException before any field changes.
   */
  public void copyFrom(Object source) {
    copyFrom((SkaterSeasonStats)  source);
  }

  /**
   * Returns a new independent instance through copy, typed as Object for generic callers.
   */
  public Object newCopy() {
    return copy();
  }

  public static SkaterStatisticsBuilder builder(SkaterSeasonStats src) {
    return new SkaterStatisticsBuilder(src);
  }

  /**
   * Overwrites all thirteen fields, nulls from src included, so nothing set earlier survives. src
   * can be any implementation, because only its getters are read.
   */
  public void copyFrom(SkaterSeasonStats src) {
    assists = src.getAssists();
    faceOffWinPercentage = src.getFaceOffWinPercentage();
    gameWinningGoals = src.getGameWinningGoals();
    gamesPlayed = src.getGamesPlayed();
    goals = src.getGoals();
    overtimeGoals = src.getOvertimeGoals();
    penaltyInMinutes = src.getPenaltyInMinutes();
    plusMinus = src.getPlusMinus();
    points = src.getPoints();
    powerPlayGoals = src.getPowerPlayGoals();
    shootingPercentage = src.getShootingPercentage();
    shorthandedGoals = src.getShorthandedGoals();
    shots = src.getShots();
  }

  public SkaterStatistics2 copy() {
    return new SkaterStatistics2(this);
  }

  public SkaterStatistics2() {
  }

  /**
   * Sets nothing and returns this for chaining, so fields left null stay null.
   */
  public SkaterStatistics2 applyDefaults() {
    return this;
  }

  @Override()
  public boolean equals(Object o) {
    // The cast to Object forces a reference comparison, so an instance equals itself without
    // reading any field.
    if ((Object) this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass or another SkaterSeasonStats
    // implementation with identical values is never equal to this one, which keeps equals
    // symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SkaterSeasonStats that = (SkaterSeasonStats)  o;
    // Each field matches when both sides are null or equals agrees. The first mismatch returns
    // false, so later getters are not read.
    if (getAssists() != null ? !getAssists().equals(that.getAssists()) : that.getAssists() != null) {
      return false;
    }
    // Double.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0 differ, unlike
    // the == operator.
    if (getFaceOffWinPercentage() != null ? !getFaceOffWinPercentage().equals(that.getFaceOffWinPercentage()) : that.getFaceOffWinPercentage() != null) {
      return false;
    }
    if (getGameWinningGoals() != null ? !getGameWinningGoals().equals(that.getGameWinningGoals()) : that.getGameWinningGoals() != null) {
      return false;
    }
    if (getGamesPlayed() != null ? !getGamesPlayed().equals(that.getGamesPlayed()) : that.getGamesPlayed() != null) {
      return false;
    }
    if (getGoals() != null ? !getGoals().equals(that.getGoals()) : that.getGoals() != null) {
      return false;
    }
    if (getOvertimeGoals() != null ? !getOvertimeGoals().equals(that.getOvertimeGoals()) : that.getOvertimeGoals() != null) {
      return false;
    }
    if (getPenaltyInMinutes() != null ? !getPenaltyInMinutes().equals(that.getPenaltyInMinutes()) : that.getPenaltyInMinutes() != null) {
      return false;
    }
    if (getPlusMinus() != null ? !getPlusMinus().equals(that.getPlusMinus()) : that.getPlusMinus() != null) {
      return false;
    }
    if (getPoints() != null ? !getPoints().equals(that.getPoints()) : that.getPoints() != null) {
      return false;
    }
    if (getPowerPlayGoals() != null ? !getPowerPlayGoals().equals(that.getPowerPlayGoals()) : that.getPowerPlayGoals() != null) {
      return false;
    }
    if (getShootingPercentage() != null ? !getShootingPercentage().equals(that.getShootingPercentage()) : that.getShootingPercentage() != null) {
      return false;
    }
    if (getShorthandedGoals() != null ? !getShorthandedGoals().equals(that.getShorthandedGoals()) : that.getShorthandedGoals() != null) {
      return false;
    }
    if (getShots() != null ? !getShots().equals(that.getShots()) : that.getShots() != null) {
      return false;
    }
    return true;
  }

  @Override()
  public Integer getAssists() {
    return assists;
  }

  @Override()
  public Double getFaceOffWinPercentage() {
    return faceOffWinPercentage;
  }

  @Override()
  public Integer getGameWinningGoals() {
    return gameWinningGoals;
  }

  @Override()
  public Integer getGamesPlayed() {
    return gamesPlayed;
  }

  @Override()
  public Integer getGoals() {
    return goals;
  }

  @Override()
  public Integer getOvertimeGoals() {
    return overtimeGoals;
  }

  @Override()
  public Integer getPenaltyInMinutes() {
    return penaltyInMinutes;
  }

  @Override()
  public Integer getPlusMinus() {
    return plusMinus;
  }

  @Override()
  public Integer getPoints() {
    return points;
  }

  @Override()
  public Integer getPowerPlayGoals() {
    return powerPlayGoals;
  }

  @Override()
  public Double getShootingPercentage() {
    return shootingPercentage;
  }

  @Override()
  public Integer getShorthandedGoals() {
    return shorthandedGoals;
  }

  @Override()
  public Integer getShots() {
    return shots;
  }

  @Override()
  public int hashCode() {
    // Starts at 0 and folds each field as 31 * result + hash in the equals order, with null
    // counting as 0. With only shots = 5 set the result is 5; with only shorthandedGoals = 1 it is
    // 31, because one more multiplication follows it. int overflow wraps around silently.
    int result = 0;
    result = 31 * result + (getAssists() != null ? getAssists().hashCode() : 0);
    result = 31 * result + (getFaceOffWinPercentage() != null ? getFaceOffWinPercentage().hashCode() : 0);
    result = 31 * result + (getGameWinningGoals() != null ? getGameWinningGoals().hashCode() : 0);
    result = 31 * result + (getGamesPlayed() != null ? getGamesPlayed().hashCode() : 0);
    result = 31 * result + (getGoals() != null ? getGoals().hashCode() : 0);
    result = 31 * result + (getOvertimeGoals() != null ? getOvertimeGoals().hashCode() : 0);
    result = 31 * result + (getPenaltyInMinutes() != null ? getPenaltyInMinutes().hashCode() : 0);
    result = 31 * result + (getPlusMinus() != null ? getPlusMinus().hashCode() : 0);
    result = 31 * result + (getPoints() != null ? getPoints().hashCode() : 0);
    result = 31 * result + (getPowerPlayGoals() != null ? getPowerPlayGoals().hashCode() : 0);
    result = 31 * result + (getShootingPercentage() != null ? getShootingPercentage().hashCode() : 0);
    result = 31 * result + (getShorthandedGoals() != null ? getShorthandedGoals().hashCode() : 0);
    result = 31 * result + (getShots() != null ? getShots().hashCode() : 0);
    return result;
  }

  /**
   * Setters store the value as given, null included, with no range check. Changing a field after
   * the object is used as a hash key changes its hashCode.
   */
  public void setAssists(Integer newValue) {
    assists = newValue;
  }

  public void setFaceOffWinPercentage(Double newValue) {
    faceOffWinPercentage = newValue;
  }

  public void setGameWinningGoals(Integer newValue) {
    gameWinningGoals = newValue;
  }

  public void setGamesPlayed(Integer newValue) {
    gamesPlayed = newValue;
  }

  public void setGoals(Integer newValue) {
    goals = newValue;
  }

  public void setOvertimeGoals(Integer newValue) {
    overtimeGoals = newValue;
  }

  public void setPenaltyInMinutes(Integer newValue) {
    penaltyInMinutes = newValue;
  }

  public void setPlusMinus(Integer newValue) {
    plusMinus = newValue;
  }

  public void setPoints(Integer newValue) {
    points = newValue;
  }

  public void setPowerPlayGoals(Integer newValue) {
    powerPlayGoals = newValue;
  }

  public void setShootingPercentage(Double newValue) {
    shootingPercentage = newValue;
  }

  public void setShorthandedGoals(Integer newValue) {
    shorthandedGoals = newValue;
  }

  public void setShots(Integer newValue) {
    shots = newValue;
  }

  @Override()
  public String toString() {
    // Prints every field in declaration order, with unset fields shown as null.
    return "GraphSkaterStatistics{" +
        "assists=" + assists +
        ", faceOffWinPercentage=" + faceOffWinPercentage +
        ", gameWinningGoals=" + gameWinningGoals +
        ", gamesPlayed=" + gamesPlayed +
        ", goals=" + goals +
        ", overtimeGoals=" + overtimeGoals +
        ", penaltyInMinutes=" + penaltyInMinutes +
        ", plusMinus=" + plusMinus +
        ", points=" + points +
        ", powerPlayGoals=" + powerPlayGoals +
        ", shootingPercentage=" + shootingPercentage +
        ", shorthandedGoals=" + shorthandedGoals +
        ", shots=" + shots +
        "}";
  }

  /**
   * Each builder owns a private instance created at construction, either empty or a copy of a
   * source, so edits to it do not reach the source.
   */
  public static class SkaterStatisticsBuilder {
    public SkaterStatisticsBuilder() {
      statistics = new SkaterStatistics2();
    }

    public SkaterStatisticsBuilder(SkaterSeasonStats src) {
      statistics = new SkaterStatistics2(src);
    }

    private final SkaterStatistics2 statistics;
  }

  /**
   * Fields are package-private and have no initial values, so a fresh instance reports null for
   * every statistic.
   */
  Integer assists;

  Double faceOffWinPercentage;

  Integer gameWinningGoals;

  Integer gamesPlayed;

  Integer goals;

  Integer overtimeGoals;

  Integer penaltyInMinutes;

  Integer plusMinus;

  Integer points;

  Integer powerPlayGoals;

  Double shootingPercentage;

  Integer shorthandedGoals;

  Integer shots;
}
