package app.graph;

import java.io.Serializable;

/**
 * Scores are boxed Integer values, so an unset score is null rather than zero.
 */
public interface Score extends Serializable {
  /**
   * The score of the away team.
   */
  public Integer getAwayTeamScore();
  /**
   * The score of the home team.
   */
  public Integer getHomeTeamScore();
  public GameOutcome getScoreType();
}
