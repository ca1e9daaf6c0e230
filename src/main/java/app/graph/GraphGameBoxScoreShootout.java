/*
 * Mutable shootout-goal value implementing ShootoutGoal: it stores two Integer goal counts, a shot
 * result, and the shooter and goaler players. Copying goes through the empty constructor and then
 * copyFrom, which reads every property through the source's getters and rebuilds each non-null
 * player as a new GamePlayer. equals and hashCode cover the same five properties in one fixed
 * order, so equal instances hash alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphGameBoxScoreShootout
  implements ShootoutGoal
{

  Integer awayTeamShootoutGoals;
  GraphPlayer goaler;
  Integer homeTeamShootoutGoals;
  ShotResult result;
  GraphPlayer shooter;

  /**
   * Starts with all fields null through this(), then fills all five from the source; a null source
   * throws NullPointerException at the first getter call.
   */
  public GraphGameBoxScoreShootout(final ShootoutGoal graphgameboxscoreshootout)
  {
    this();
    copyFrom(graphgameboxscoreshootout);
  }

  public static GraphGameBoxScoreShootoutBuilder builder()
  {
    return new GraphGameBoxScoreShootoutBuilder();
  }

  /**
   * Casts to ShootoutGoal, so any other type throws ClassCastException before a field is written.
   */
  public void copyFrom(final Object object)
  {
    copyFrom((ShootoutGoal) object);
  }

  public Object newCopy()
  {
    return copy();
  }

  public static GraphGameBoxScoreShootoutBuilder builder(final ShootoutGoal source)
  {
    return new GraphGameBoxScoreShootoutBuilder(source);
  }

  /**
   * Replaces every field, nulls included. Players are never shared with the source: a non-null
   * goaler or shooter is passed into a new GamePlayer, while the counts and the result are
   * assigned as returned.
   */
  public void copyFrom(final ShootoutGoal source)
  {
    awayTeamShootoutGoals = source.getAwayTeamShootoutGoals();
    goaler = source.getGoaler() != null ? new GamePlayer(source.getGoaler()) : null;
    homeTeamShootoutGoals = source.getHomeTeamShootoutGoals();
    result = source.getResult();
    shooter = source.getShooter() != null ? new GamePlayer(source.getShooter()) : null;
  }

  public GraphGameBoxScoreShootout copy()
  {
    return new GraphGameBoxScoreShootout(this);
  }

  /**
   * Leaves every field null; the annotation silences the FindBugs report about that.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphGameBoxScoreShootout()
  {
  }

  /**
   * Changes nothing and returns this.
   */
  public GraphGameBoxScoreShootout applyDefaults()
  {
    return this;
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
      return true;
    // An exact class match is required, so subclass instances never compare equal.
    if (obj == null || getClass() != obj.getClass())
      return false;
    final ShootoutGoal other = (ShootoutGoal) obj;
    if (getAwayTeamShootoutGoals() != null ? !getAwayTeamShootoutGoals().equals(other.getAwayTeamShootoutGoals()) : other.getAwayTeamShootoutGoals() != null)
      return false;
    if (getGoaler() != null ? !getGoaler().equals(other.getGoaler()) : other.getGoaler() != null)
      return false;
    if (getHomeTeamShootoutGoals() != null ? !getHomeTeamShootoutGoals().equals(other.getHomeTeamShootoutGoals()) : other.getHomeTeamShootoutGoals() != null)
      return false;
    if (getResult() != null ? !getResult().equals(other.getResult()) : other.getResult() != null)
      return false;
    return getShooter() != null ? getShooter().equals(other.getShooter()) : other.getShooter() == null;
  }

  @Override
  public Integer getAwayTeamShootoutGoals()
  {
    return awayTeamShootoutGoals;
  }

  @Override
  public GraphPlayer getGoaler()
  {
    return goaler;
  }

  @Override
  public Integer getHomeTeamShootoutGoals()
  {
    return homeTeamShootoutGoals;
  }

  @Override
  public ShotResult getResult()
  {
    return result;
  }

  @Override
  public GraphPlayer getShooter()
  {
    return shooter;
  }

  @Override
  public int hashCode()
  {
    // Folds the properties as i*31 + hash, with null as 0. For away goals of 2 and everything else
    // null, the result is 2*31^4 = 1847042, because four properties follow the away count.
    int i = getAwayTeamShootoutGoals() != null ? getAwayTeamShootoutGoals().hashCode() : 0;
    i = i * 31 + (getGoaler() != null ? getGoaler().hashCode() : 0);
    i = i * 31 + (getHomeTeamShootoutGoals() != null ? getHomeTeamShootoutGoals().hashCode() : 0);
    i = i * 31 + (getResult() != null ? getResult().hashCode() : 0);
    return i * 31 + (getShooter() != null ? getShooter().hashCode() : 0);
  }

  public void setAwayTeamShootoutGoals(final Integer value)
  {
    awayTeamShootoutGoals = value;
  }

  public void setGoaler(final GraphPlayer value)
  {
    goaler = value;
  }

  public void setHomeTeamShootoutGoals(final Integer value)
  {
    homeTeamShootoutGoals = value;
  }

  public void setResult(final ShotResult value)
  {
    result = value;
  }

  public void setShooter(final GraphPlayer value)
  {
    shooter = value;
  }

  @Override
  public String toString()
  {
    return (new StringBuilder()).append("GraphGameBoxScoreShootout{awayTeamShootoutGoals=").append(awayTeamShootoutGoals).append(", goaler=").append(goaler).append(", homeTeamShootoutGoals=").append(homeTeamShootoutGoals).append(", result=").append(result).append(", shooter=").append(shooter).append("}").toString();
  }

  public static class GraphGameBoxScoreShootoutBuilder
  {

    /**
     * The single instance each builder wraps, created empty or copied from the source depending on
     * the constructor.
     */
    private final GraphGameBoxScoreShootout shootout;

    public GraphGameBoxScoreShootoutBuilder()
    {
      shootout = new GraphGameBoxScoreShootout();
    }

    public GraphGameBoxScoreShootoutBuilder(final ShootoutGoal source)
    {
      shootout = new GraphGameBoxScoreShootout(source);
    }
  }
}
