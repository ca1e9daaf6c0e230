/*
 * Holds a game's away score, home score and outcome type as a mutable value object, created empty,
 * through a builder, or as a copy of any Score. The copy constructor, newCopy and the
 * source-taking builder all fill it through copyFrom. Equality and hashing use all three fields
 * through the getters, and two nulls count as equal.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GameScore implements Score {
  Integer awayTeamScore;
  Integer homeTeamScore;
  GameOutcome scoreType;
  public static GameScoreBuilder builder() {
    return new GameScoreBuilder();
  }
  public static GameScoreBuilder builder(Score source) {
    return new GameScoreBuilder(source);
  }
  /**
   * Takes the three values straight from the source getters, nulls included, and builds no new
   * objects for them.
   */
  public void copyFrom(Score source) {
    this.awayTeamScore = source.getAwayTeamScore();
    this.homeTeamScore = source.getHomeTeamScore();
    this.scoreType = source.getScoreType();
  }
  public GameScore newCopy() {
    return new GameScore(this);
  }
  public static class GameScoreBuilder {
    private final GameScore target;
    public GameScoreBuilder() {
      target = new GameScore();
    }
    public GameScoreBuilder(Score source) {
      target = new GameScore(source);
    }
  }
  public GameScore(Score source) {
    this();
    copyFrom(source);
  }
  /**
   * Package-private, and leaves all three fields null until they are set.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")  GameScore() {
  }
  /**
   * Sets nothing and returns the same score, so callers can chain it after construction.
   */
  public GameScore applyDefaults() {
    return this;
  }
  @Override
  public boolean equals(final Object o) {
    if  (this == o)  {
      return true;
    }
    // Requires the exact same class, so another Score implementation holding the same values is
    // not equal.
    if  (o == null ||  getClass() != o.getClass())  {
      return false;
    }
    final Score that = (Score) o;
    if  (getAwayTeamScore() != null ? !getAwayTeamScore().equals(that.getAwayTeamScore()) : that.getAwayTeamScore() !=  null)  {
      return false;
    }
    if  (getHomeTeamScore() != null ? !getHomeTeamScore().equals(that.getHomeTeamScore()) : that.getHomeTeamScore() !=  null)  {
      return false;
    }
    if  (getScoreType() != null ? !getScoreType().equals(that.getScoreType()) : that.getScoreType() !=  null)  {
      return false;
    }
    return true;
  }
  @Override
  public Integer getAwayTeamScore() {
    return awayTeamScore;
  }
  @Override
  public Integer getHomeTeamScore() {
    return homeTeamScore;
  }
  @Override
  public GameOutcome getScoreType() {
    return scoreType;
  }
  @Override
  public int hashCode() {
    int hash = 0;
    // Example: away 3, home 2 and a null type give 3, then 31*3+2 = 95, then 31*95+0 = 2945.
    hash = 31 *  hash + (getAwayTeamScore() != null ? getAwayTeamScore().hashCode() : 0);
    hash = 31 *  hash + (getHomeTeamScore() != null ? getHomeTeamScore().hashCode() : 0);
    hash = 31 *  hash + (getScoreType() != null ? getScoreType().hashCode() : 0);
    return hash;
  }
  public void setAwayTeamScore(final Integer awayTeamScore) {
    this.awayTeamScore = awayTeamScore;
  }
  public void setHomeTeamScore(final Integer homeTeamScore) {
    this.homeTeamScore = homeTeamScore;
  }
  public void setScoreType(final GameOutcome scoreType) {
    this.scoreType = scoreType;
  }
  @Override
  public String toString() {
    final String className = "GraphGameScore";
    return className + "{" + "awayTeamScore=" +  awayTeamScore + ", homeTeamScore=" +  homeTeamScore + ", scoreType=" +  scoreType + '}';
  }
};
