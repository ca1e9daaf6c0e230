/*
 * Mutable value pairing the shooter and goaler of a shot, implementing GoalPlayers. copyFrom reads
 * both players through the source's getters and builds a new GamePlayer for each non-null one. The
 * copy constructor runs copyFrom after the empty constructor has left both fields null. equals and
 * hashCode use goaler and then shooter, so equal objects hash alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphGameShotOnGoalEvent
  implements GoalPlayers
{

  GraphPlayer goaler;
  GraphPlayer shooter;

  /**
   * A null source throws NullPointerException in copyFrom at the first getter call.
   */
  public GraphGameShotOnGoalEvent(final GoalPlayers graphgameshotongoalevent)
  {
    this();
    copyFrom(graphgameshotongoalevent);
  }

  public static GraphGameShotOnGoalEventBuilder builder()
  {
    return new GraphGameShotOnGoalEventBuilder();
  }

  /**
   * Any argument that is not a GoalPlayers throws ClassCastException from the cast.
   */
  public void copyFrom(final Object object)
  {
    copyFrom((GoalPlayers) object);
  }

  public Object newCopy()
  {
    return copy();
  }

  public static GraphGameShotOnGoalEventBuilder builder(final GoalPlayers source)
  {
    return new GraphGameShotOnGoalEventBuilder(source);
  }

  /**
   * Both fields are replaced: null players stay null, and the others become new GamePlayer objects
   * rather than the source's instances.
   */
  public void copyFrom(final GoalPlayers source)
  {
    goaler = source.getGoaler() != null ? new GamePlayer(source.getGoaler()) : null;
    shooter = source.getShooter() != null ? new GamePlayer(source.getShooter()) : null;
  }

  public GraphGameShotOnGoalEvent copy()
  {
    return new GraphGameShotOnGoalEvent(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphGameShotOnGoalEvent()
  {
  }

  public GraphGameShotOnGoalEvent applyDefaults()
  {
    return this;
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
      return true;
    // Only an object of exactly the same class can be equal.
    if (obj == null || getClass() != obj.getClass())
      return false;
    final GoalPlayers other = (GoalPlayers) obj;
    if (getGoaler() != null ? !getGoaler().equals(other.getGoaler()) : other.getGoaler() != null)
      return false;
    return getShooter() != null ? getShooter().equals(other.getShooter()) : other.getShooter() == null;
  }

  @Override
  public GraphPlayer getGoaler()
  {
    return goaler;
  }

  @Override
  public GraphPlayer getShooter()
  {
    return shooter;
  }

  @Override
  public int hashCode()
  {
    // Goaler hash times 31 plus shooter hash, with null as 0, so a goaler hashing to 1 and no
    // shooter gives 31.
    int i = getGoaler() != null ? getGoaler().hashCode() : 0;
    return i * 31 + (getShooter() != null ? getShooter().hashCode() : 0);
  }

  public void setGoaler(final GraphPlayer value)
  {
    goaler = value;
  }

  public void setShooter(final GraphPlayer value)
  {
    shooter = value;
  }

  @Override
  public String toString()
  {
    return (new StringBuilder()).append("GraphGameShotOnGoalEvent{goaler=").append(goaler).append(", shooter=").append(shooter).append("}").toString();
  }

  public static class GraphGameShotOnGoalEventBuilder
  {

    /**
     * Empty or copied from the source, depending on which constructor ran.
     */
    private final GraphGameShotOnGoalEvent shotOnGoalEvent;

    public GraphGameShotOnGoalEventBuilder()
    {
      shotOnGoalEvent = new GraphGameShotOnGoalEvent();
    }

    public GraphGameShotOnGoalEventBuilder(final GoalPlayers source)
    {
      shotOnGoalEvent = new GraphGameShotOnGoalEvent(source);
    }
  }
}
