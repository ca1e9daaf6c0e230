/*
 * Mutable, serializable GameStatistics implementation holding ten nullable team counters, nine
 * Integer and one Double. Copies come from the copying constructor, newCopy or copyFrom, which
 * copy every field value directly because boxed numbers are immutable. equals and hashCode cover
 * the same ten fields in the same order, so equal objects always hash alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class TeamPeriodStatistics implements GameStatistics {
  /**
   * The builder creates its instance at construction, either empty or copied from a source.
   */
  public static class Builder {
    private final TeamPeriodStatistics instance;

    public Builder() {
      instance = new TeamPeriodStatistics();
    }

    public Builder(GameStatistics source) {
      instance = new TeamPeriodStatistics(source);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(GameStatistics source) {
    return new Builder(source);
  }

  Integer blockedShots;

  /**
   * Stored on its own: nothing in this class derives it from faceoffWon and faceoffTaken, so
   * setting those leaves it unchanged.
   */
  Double faceoffPercentage;

  Integer faceoffTaken;

  Integer faceoffWon;

  Integer giveaways;

  Integer goals;

  Integer hits;

  Integer penaltyInMinutes;

  Integer shots;

  Integer takeaways;

  /**
   * Calls the no-argument constructor, then copyFrom; a null source throws NullPointerException.
   */
  public TeamPeriodStatistics(GameStatistics source) {
    this();
    copyFrom(source);
  }

  /**
   * Returns this unchanged, so unset counters stay null rather than becoming zero.
   */
  public TeamPeriodStatistics applyDefaults() {
    return this;
  }

  public TeamPeriodStatistics newCopy() {
    return new TeamPeriodStatistics(this);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Requires an exact class match, so an object of another GameStatistics class with equal
    // values compares unequal.
    if (other == null || (getClass() != other.getClass())) {
      return false;
    }
    final GameStatistics that = (GameStatistics) other;
    // Double.equals compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ; Integer
    // fields compare by value, and null matches only null.
    return (getBlockedShots() == null ? that.getBlockedShots() == null : getBlockedShots().equals(that.getBlockedShots())) &&
        (getFaceoffPercentage() == null ? that.getFaceoffPercentage() == null : getFaceoffPercentage().equals(that.getFaceoffPercentage())) &&
        (getFaceoffTaken() == null ? that.getFaceoffTaken() == null : getFaceoffTaken().equals(that.getFaceoffTaken())) &&
        (getFaceoffWon() == null ? that.getFaceoffWon() == null : getFaceoffWon().equals(that.getFaceoffWon())) &&
        (getGiveaways() == null ? that.getGiveaways() == null : getGiveaways().equals(that.getGiveaways())) &&
        (getGoals() == null ? that.getGoals() == null : getGoals().equals(that.getGoals())) &&
        (getHits() == null ? that.getHits() == null : getHits().equals(that.getHits())) &&
        (getPenaltyInMinutes() == null ? that.getPenaltyInMinutes() == null : getPenaltyInMinutes().equals(that.getPenaltyInMinutes())) &&
        (getShots() == null ? that.getShots() == null : getShots().equals(that.getShots())) &&
        (getTakeaways() == null ? that.getTakeaways() == null : getTakeaways().equals(that.getTakeaways()));
  }

  @Override
  public Integer getBlockedShots() {
    return blockedShots;
  }

  @Override
  public Double getFaceoffPercentage() {
    return faceoffPercentage;
  }

  @Override
  public Integer getFaceoffTaken() {
    return faceoffTaken;
  }

  @Override
  public Integer getFaceoffWon() {
    return faceoffWon;
  }

  @Override
  public Integer getGiveaways() {
    return giveaways;
  }

  @Override
  public Integer getGoals() {
    return goals;
  }

  @Override
  public Integer getHits() {
    return hits;
  }

  @Override
  public Integer getPenaltyInMinutes() {
    return penaltyInMinutes;
  }

  @Override
  public Integer getShots() {
    return shots;
  }

  @Override
  public Integer getTakeaways() {
    return takeaways;
  }

  @Override
  public int hashCode() {
    // Example: with only goals = 3 set, the result is 3 after the sixth term, then 93, 2883, 89373
    // and 2770563 after the last four; overflow wraps silently.
    int result = 0;
    result = 31 * result + (getBlockedShots() != null ? getBlockedShots().hashCode() : 0);
    // Double.hashCode is derived from the bits, which matches the Double.equals rule above.
    result = 31 * result + (getFaceoffPercentage() != null ? getFaceoffPercentage().hashCode() : 0);
    result = 31 * result + (getFaceoffTaken() != null ? getFaceoffTaken().hashCode() : 0);
    result = 31 * result + (getFaceoffWon() != null ? getFaceoffWon().hashCode() : 0);
    result = 31 * result + (getGiveaways() != null ? getGiveaways().hashCode() : 0);
    result = 31 * result + (getGoals() != null ? getGoals().hashCode() : 0);
    result = 31 * result + (getHits() != null ? getHits().hashCode() : 0);
    result = 31 * result + (getPenaltyInMinutes() != null ? getPenaltyInMinutes().hashCode() : 0);
    result = 31 * result + (getShots() != null ? getShots().hashCode() : 0);
    result = 31 * result + (getTakeaways() != null ? getTakeaways().hashCode() : 0);
    return result;
  }

  public void setBlockedShots(Integer blockedShots) {
    this.blockedShots = blockedShots;
  }

  /**
   * The value is stored as given, with no range check here.
   */
  public void setFaceoffPercentage(Double faceoffPercentage) {
    this.faceoffPercentage = faceoffPercentage;
  }

  public void setFaceoffTaken(Integer faceoffTaken) {
    this.faceoffTaken = faceoffTaken;
  }

  public void setFaceoffWon(Integer faceoffWon) {
    this.faceoffWon = faceoffWon;
  }

  public void setGiveaways(Integer giveaways) {
    this.giveaways = giveaways;
  }

  public void setGoals(Integer goals) {
    this.goals = goals;
  }

  public void setHits(Integer hits) {
    this.hits = hits;
  }

  public void setPenaltyInMinutes(Integer penaltyInMinutes) {
    this.penaltyInMinutes = penaltyInMinutes;
  }

  public void setShots(Integer shots) {
    this.shots = shots;
  }

  public void setTakeaways(Integer takeaways) {
    this.takeaways = takeaways;
  }

  @Override
  public String toString() {
    // Prints under the label GraphTeamPeriodStatistics, showing null for unset fields.
    return "GraphTeamPeriodStatistics{blockedShots=" + blockedShots + ", faceoffPercentage=" + faceoffPercentage + ", faceoffTaken=" + faceoffTaken + ", faceoffWon=" + faceoffWon + ", giveaways=" + giveaways + ", goals=" + goals + ", hits=" + hits + ", penaltyInMinutes=" + penaltyInMinutes + ", shots=" + shots + ", takeaways=" + takeaways + "}";
  }

  /**
   * Package-private, and leaves all ten fields null; the annotation mutes the SpotBugs warning
   * about unset non-null fields.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  TeamPeriodStatistics() {
  }

  /**
   * Overwrites every field from the source, nulls included, so copying onto a filled object clears
   * any values the source lacks.
   */
  public void copyFrom(GameStatistics source) {
    blockedShots = source.getBlockedShots();
    faceoffPercentage = source.getFaceoffPercentage();
    faceoffTaken = source.getFaceoffTaken();
    faceoffWon = source.getFaceoffWon();
    giveaways = source.getGiveaways();
    goals = source.getGoals();
    hits = source.getHits();
    penaltyInMinutes = source.getPenaltyInMinutes();
    shots = source.getShots();
    takeaways = source.getTakeaways();
  }
}
