/*
 * Mutable per-game goalie statistics implementing GoalieGameStats: a goalie player, a Double save
 * percentage, and Integer values for ice time in seconds, goals against and saves. A copy starts
 * from the empty constructor, and copyFrom reads every property through the source's getters,
 * building a new GamePlayer for the goalie. equals and hashCode use the same five properties in
 * one order, so equal objects hash alike. None of the numbers is checked or derived from another;
 * each setter stores its value as given.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphGameGoalieStatistics
  implements GoalieGameStats
{

  GraphPlayer goalie;
  Double savePercentage;
  Integer timeOnIceInSeconds;
  Integer totalGoalsAgainst;
  Integer totalSaves;

  /**
   * this() leaves the fields null, then copyFrom sets all five; a null argument throws
   * NullPointerException at the first getter call.
   */
  public GraphGameGoalieStatistics(final GoalieGameStats graphgamegoaliestatistics)
  {
    this();
    copyFrom(graphgamegoaliestatistics);
  }

  public static GraphGameGoalieStatisticsBuilder builder()
  {
    return new GraphGameGoalieStatisticsBuilder();
  }

  /**
   * A non-GoalieGameStats argument fails the cast with ClassCastException and leaves the fields
   * untouched.
   */
  public void copyFrom(final Object object)
  {
    copyFrom((GoalieGameStats) object);
  }

  public Object newCopy()
  {
    return copy();
  }

  public static GraphGameGoalieStatisticsBuilder builder(final GoalieGameStats source)
  {
    return new GraphGameGoalieStatisticsBuilder(source);
  }

  /**
   * Every field is replaced, null included. The goalie becomes a new GamePlayer built from the
   * source's value, so this object never holds the source's player instance; the numbers are
   * assigned as returned.
   */
  public void copyFrom(final GoalieGameStats source)
  {
    goalie = source.getGoalie() != null ? new GamePlayer(source.getGoalie()) : null;
    savePercentage = source.getSavePercentage();
    timeOnIceInSeconds = source.getTimeOnIceInSeconds();
    totalGoalsAgainst = source.getTotalGoalsAgainst();
    totalSaves = source.getTotalSaves();
  }

  public GraphGameGoalieStatistics copy()
  {
    return new GraphGameGoalieStatistics(this);
  }

  /**
   * All fields stay null; the annotation silences the FindBugs warning about that.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphGameGoalieStatistics()
  {
  }

  /**
   * Applies nothing and returns this.
   */
  public GraphGameGoalieStatistics applyDefaults()
  {
    return this;
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;
    final GoalieGameStats other = (GoalieGameStats) obj;
    if (getGoalie() != null ? !getGoalie().equals(other.getGoalie()) : other.getGoalie() != null)
      return false;
    // Double.equals compares bit patterns, so a NaN save percentage equals another NaN, while 0.0
    // and -0.0 are not equal.
    if (getSavePercentage() != null ? !getSavePercentage().equals(other.getSavePercentage()) : other.getSavePercentage() != null)
      return false;
    if (getTimeOnIceInSeconds() != null ? !getTimeOnIceInSeconds().equals(other.getTimeOnIceInSeconds()) : other.getTimeOnIceInSeconds() != null)
      return false;
    if (getTotalGoalsAgainst() != null ? !getTotalGoalsAgainst().equals(other.getTotalGoalsAgainst()) : other.getTotalGoalsAgainst() != null)
      return false;
    return getTotalSaves() != null ? getTotalSaves().equals(other.getTotalSaves()) : other.getTotalSaves() == null;
  }

  @Override
  public GraphPlayer getGoalie()
  {
    return goalie;
  }

  @Override
  public Double getSavePercentage()
  {
    return savePercentage;
  }

  @Override
  public Integer getTimeOnIceInSeconds()
  {
    return timeOnIceInSeconds;
  }

  @Override
  public Integer getTotalGoalsAgainst()
  {
    return totalGoalsAgainst;
  }

  @Override
  public Integer getTotalSaves()
  {
    return totalSaves;
  }

  @Override
  public int hashCode()
  {
    // Combines the properties as i*31 + hash, with null as 0. With totalSaves 30 and everything
    // else null the result is exactly 30, because totalSaves is folded in last.
    int i = getGoalie() != null ? getGoalie().hashCode() : 0;
    i = i * 31 + (getSavePercentage() != null ? getSavePercentage().hashCode() : 0);
    i = i * 31 + (getTimeOnIceInSeconds() != null ? getTimeOnIceInSeconds().hashCode() : 0);
    i = i * 31 + (getTotalGoalsAgainst() != null ? getTotalGoalsAgainst().hashCode() : 0);
    return i * 31 + (getTotalSaves() != null ? getTotalSaves().hashCode() : 0);
  }

  public void setGoalie(final GraphPlayer value)
  {
    goalie = value;
  }

  public void setSavePercentage(final Double value)
  {
    savePercentage = value;
  }

  public void setTimeOnIceInSeconds(final Integer value)
  {
    timeOnIceInSeconds = value;
  }

  public void setTotalGoalsAgainst(final Integer value)
  {
    totalGoalsAgainst = value;
  }

  public void setTotalSaves(final Integer value)
  {
    totalSaves = value;
  }

  @Override
  public String toString()
  {
    return (new StringBuilder()).append("GraphGameGoalieStatistics{goalie=").append(goalie).append(", savePercentage=").append(savePercentage).append(", timeOnIceInSeconds=").append(timeOnIceInSeconds).append(", totalGoalsAgainst=").append(totalGoalsAgainst).append(", totalSaves=").append(totalSaves).append("}").toString();
  }

  public static class GraphGameGoalieStatisticsBuilder
  {

    /**
     * Created empty or as a copy of the source, depending on which constructor ran.
     */
    private final GraphGameGoalieStatistics goalieStatistics;

    public GraphGameGoalieStatisticsBuilder()
    {
      goalieStatistics = new GraphGameGoalieStatistics();
    }

    public GraphGameGoalieStatisticsBuilder(final GoalieGameStats source)
    {
      goalieStatistics = new GraphGameGoalieStatistics(source);
    }
  }
}
