/*
 * Read-only contract for one game snapshot: a time string, the period, both scores and a team
 * code.
 */
package app.scoreboard2;

public abstract interface FastScrollerData
{
  public abstract String getTime();
  
  public abstract int getPeriod();
  
  public abstract int getAwayTeamScore();
  
  public abstract int getHomeTeamScore();
  
  public abstract String getTeamCode();
}
