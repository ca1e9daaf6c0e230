/*
 * Mutable PlayerRoster holding separate goalie and skater lists. copyFrom, reached through the
 * copy constructor, deepCopy and newCopy, rebuilds both lists with copyList. The copy therefore
 * owns new list objects and new GraphPlayer2 entries. equals and hashCode cover both lists and
 * depend on element order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class GraphRoster implements PlayerRoster {
  List<PlayerInfo> goalies;

  List<PlayerInfo> skaters;

  public GraphRoster(PlayerRoster instance) {
    this();
    copyFrom(instance);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * An argument that is not a PlayerRoster throws ClassCastException at the cast.
   */
  public void copyFrom(Object instance) {
    copyFrom((PlayerRoster) instance);
  }

  public Object newCopy() {
    return deepCopy();
  }

  public static Builder builder(PlayerRoster instance) {
    return new Builder(instance);
  }

  /**
   * The source must be non-null. A null list in it stays null in the copy.
   */
  public void copyFrom(PlayerRoster instance) {
    this.goalies = copyList(instance.getGoalies());
    this.skaters = copyList(instance.getSkaters());
  }

  public GraphRoster deepCopy() {
    return new GraphRoster(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphRoster() {
  }

  public GraphRoster applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    final PlayerRoster that = (PlayerRoster) o;
    if ((getGoalies() != null) ? !getGoalies().equals(that.getGoalies()) : that.getGoalies() != null) {
      return false;
    }
    if ((getSkaters() != null) ? !getSkaters().equals(that.getSkaters()) : that.getSkaters() != null) {
      return false;
    }
    return true;
  }

  @Override
  public List<PlayerInfo> getGoalies() {
    return this.goalies;
  }

  @Override
  public List<PlayerInfo> getSkaters() {
    return this.skaters;
  }

  @Override
  public int hashCode() {
    int result = ((getGoalies() != null) ? getGoalies().hashCode() : 0);
    result = 31 * result + ((getSkaters() != null) ? getSkaters().hashCode() : 0);
    return result;
  }

  /**
   * Stores the given list without copying, unlike copyFrom.
   */
  public void setGoalies(List<PlayerInfo> goalies) {
    this.goalies = goalies;
  }

  public void setSkaters(List<PlayerInfo> skaters) {
    this.skaters = skaters;
  }

  @Override
  public String toString() {
    return new StringBuilder().append("GraphRoster{").append("goalies=").append(this.goalies).append(", skaters=")
        .append(this.skaters).append('}').toString();
  }

  // Copies each player into a new instance; null entries stay null.
  private List copyList(List list) {
    if (list == null) {
      return null;
    }
    // The copy is a plain mutable ArrayList of the same length that keeps the source's order.
    final List result = new ArrayList();
    for (final PlayerInfo player : (List<PlayerInfo>) list) {
      result.add(player == null ? null : new GraphPlayer2(player));
    }
    return result;
  }

  public static class Builder {
    private final GraphRoster instance;

    public Builder() {
      this.instance = new GraphRoster();
    }

    public Builder(PlayerRoster instance) {
      this.instance = new GraphRoster(instance);
    }
  }
}
