/*
 * Read-only, serializable view of a goalie's statistics: the counts are Integer and the averages
 * and save percentage are Double, so any value may be null rather than a primitive zero.
 */
package app.graph;

import java.io.Serializable;

public interface GraphGoalieStatistics extends Serializable {


	public Integer getGamesPlayed();

	public Integer getGamesStarted();

	public Integer getGoalsAgainst();

	public Double getGoalsAgainstAverage();

	public Integer getLosses();

	public Integer getMinutesOnIce();

	public Integer getOvertimeLosses();

	public Double getSavePercentage();

	public Integer getSaves();

	public Integer getShotsAgainst();

	public Integer getShutouts();

	public Integer getTies();

	public Integer getWins();
}
