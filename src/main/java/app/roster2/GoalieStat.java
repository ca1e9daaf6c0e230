/*
 * Names three goalie statistics: goals against, saves made and minutes played.
 */
package app.roster2;

public enum GoalieStat {
  GOALS_AGAINST,
  SAVES_MADE,
  MINUTES_PLAYED
}
