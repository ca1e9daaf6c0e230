/*
 * Mutable TeamAssignment value that pairs a list of teams with a Conference type. The copy
 * constructor and the Builder both go through copyFrom(TeamAssignment), which rebuilds the team
 * list with Team2 elements and keeps the type as returned. equals and hashCode use the teams list
 * first, then the type.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class StandingSection implements TeamAssignment {
  
  List<Team> teams;
  
  Conference type;
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * The cast throws ClassCastException when the argument is not a TeamAssignment.
   */
  public void copyFrom(Object object) {
    copyFrom((TeamAssignment) object);
  }
  
  public Object newCopy() {
    return newTypedCopy();
  }
  
  public static Builder builder(TeamAssignment value) {
    return new Builder(value);
  }
  
  /**
   * A null value throws NullPointerException on getTeams.
   */
  public void copyFrom(TeamAssignment value) {
    teams = copyTeams(value.getTeams());
    type = value.getType();
  }
  
  public StandingSection newTypedCopy() {
    return new StandingSection(this);
  }
  
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  StandingSection() {
  }
  
  /**
   * Null stays null. Otherwise it returns a new ArrayList of the same size and order, with each
   * non-null team wrapped in a new Team2 and null entries kept as null.
   */
  private List copyTeams(List value) {
    if (value==null) {
      return null;
    }
    List copy;
    copy = new ArrayList();
    for (Team e : (List<Team>)value) {
      copy.add(e==null?null:new Team2(e));
    }
    return copy;
  }
  
  public StandingSection applyDefaults() {
    return this;
  }
  
  /**
   * The list comparison is order-sensitive, so the same teams in another order do not match; a
   * different runtime class never matches.
   */
  public boolean equals(Object object) {
    if (this==object) {
      return true;
    }
    if (object==null||getClass()!=object.getClass()) {
      return false;
    }
    TeamAssignment that;
    that = (TeamAssignment) object;
    if (getTeams()==null?that.getTeams()!=null:!getTeams().equals(that.getTeams())) {
      return false;
    }
    if (getType()==null?that.getType()!=null:!getType().equals(that.getType())) {
      return false;
    }
    return true;
  }
  
  public List<Team> getTeams() {
    return this.teams;
  }
  
  public Conference getType() {
    return this.type;
  }
  
  /**
   * Example: with teams null and a type hash t the result is t; with a teams hash h and type null
   * it is 31*h.
   */
  public int hashCode() {
    int result;
    result = 0;
    result = 31 * result + (getTeams()==null?0:getTeams().hashCode());
    result = 31 * result + (getType()==null?0:getType().hashCode());
    return result;
  }
  
  /**
   * Keeps the caller's list reference without copying it.
   */
  public void setTeams(List<Team> teams) {
    this.teams = teams;
  }
  
  public void setType(Conference type) {
    this.type = type;
  }
  
  public String toString() {
    List<Team> teams;
    teams = this.teams;
    Conference type;
    type = this.type;
    return "GraphStandingSection{"+"teams="+teams+", "+"type="+type+"}";
  }
  
  public StandingSection(TeamAssignment value) {
    this();
    copyFrom(value);
  }
  
  public static class Builder {
    private final StandingSection target;
    
    public Builder() {
      this.target = new StandingSection();
    }
    
    public Builder(TeamAssignment value) {
      this.target = new StandingSection(value);
    }
  }
}
