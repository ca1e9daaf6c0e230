package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Mutable pair of players in a shot on goal, with value equality and copy support.
 */
public class GraphGameShotOnGoalEvent
  implements GoalPlayers
{

  GraphPlayer goaler;
  GraphPlayer shooter;

  /**
   * Copies through the GoalPlayers getters, so a null source throws NullPointerException.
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
   * An argument that is not a GoalPlayers throws ClassCastException.
   */
  public void copyFrom(final Object object)
  {
    copyFrom((GoalPlayers) object);
  }

  public Object newCopy()
  {
    return copy();
  }

  public static GraphGameShotOnGoalEventBuilder builder(final GoalPlayers goalplayers)
  {
    return new GraphGameShotOnGoalEventBuilder(goalplayers);
  }

  /**
   * Both players are rebuilt as new GamePlayer objects so the copy shares neither with the source;
   * a null player stays null.
   */
  public void copyFrom(final GoalPlayers goalplayers)
  {
    goaler = goalplayers.getGoaler() != null ? new GamePlayer(goalplayers.getGoaler()) : null;
    shooter = goalplayers.getShooter() != null ? new GamePlayer(goalplayers.getShooter()) : null;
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
    // The exact class check means another GoalPlayers implementation never compares equal.
    if (obj == null || getClass() != obj.getClass())
      return false;
    final GoalPlayers goalplayers = (GoalPlayers) obj;
    if (getGoaler() != null ? !getGoaler().equals(goalplayers.getGoaler()) : goalplayers.getGoaler() != null)
      return false;
    return getShooter() != null ? getShooter().equals(goalplayers.getShooter()) : goalplayers.getShooter() == null;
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
    // Goaler first, then shooter, so swapping the two players changes the hash. With the goaler
    // null and a shooter hash of h, the result is 0 × 31 + h = h; both null gives 0.
    int i = getGoaler() != null ? getGoaler().hashCode() : 0;
    return i * 31 + (getShooter() != null ? getShooter().hashCode() : 0);
  }

  public void setGoaler(final GraphPlayer graphplayer)
  {
    goaler = graphplayer;
  }

  public void setShooter(final GraphPlayer graphplayer)
  {
    shooter = graphplayer;
  }

  @Override
  public String toString()
  {
    return (new StringBuilder()).append("GraphGameShotOnGoalEvent{goaler=").append(goaler).append(", shooter=").append(shooter).append("}").toString();
  }

  public static class GraphGameShotOnGoalEventBuilder
  {

    private final GraphGameShotOnGoalEvent shotOnGoalEvent;

    public GraphGameShotOnGoalEventBuilder()
    {
      shotOnGoalEvent = new GraphGameShotOnGoalEvent();
    }

    public GraphGameShotOnGoalEventBuilder(final GoalPlayers goalplayers)
    {
      shotOnGoalEvent = new GraphGameShotOnGoalEvent(goalplayers);
    }
  }
}
