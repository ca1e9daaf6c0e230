/*
 * Mutable PredictorGame2 value holding away and home vote counts, an open flag, per-player votes,
 * a game id and a participation total. Instances come from the empty package-private constructor,
 * from a Builder, or from a copy constructor that calls copyFrom(PredictorGame2). copyFrom wraps
 * the team counts in GraphPredictorTeam and rebuilds the vote list with PredictorGamePlayer
 * elements. equals and hashCode cover the same six fields in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class PredictorStatisticsCard implements PredictorGame2 {
  
  VoteCount awayTeam;
  
  VoteCount homeTeam;
  
  Boolean isOpen;
  
  List<PlayerVote> playersVotes;
  
  Integer predictorGameId;
  
  Integer totalParticipations;
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * The cast throws ClassCastException for any argument that is not a PredictorGame2.
   */
  public void copyFrom(Object object) {
    copyFrom((PredictorGame2) object);
  }
  
  /**
   * Delegates to newTypedCopy, which goes through the copy constructor.
   */
  public Object newCopy() {
    return newTypedCopy();
  }
  
  public static Builder builder(PredictorGame2 value) {
    return new Builder(value);
  }
  
  /**
   * Replaces all six fields from value. Non-null team counts and vote entries are wrapped in new
   * objects, while the flag, id and total are assigned as returned. A null value throws
   * NullPointerException on the first getter.
   */
  public void copyFrom(PredictorGame2 value) {
    awayTeam = value.getAwayTeam()==null?null:new GraphPredictorTeam(value.getAwayTeam());
    homeTeam = value.getHomeTeam()==null?null:new GraphPredictorTeam(value.getHomeTeam());
    isOpen = value.getIsOpen();
    playersVotes = copyPlayersVotes(value.getPlayersVotes());
    predictorGameId = value.getPredictorGameId();
    totalParticipations = value.getTotalParticipations();
  }
  
  public PredictorStatisticsCard newTypedCopy() {
    return new PredictorStatisticsCard(this);
  }
  
  /**
   * Every field starts null.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  PredictorStatisticsCard() {
  }
  
  /**
   * Builds a new ArrayList instead of reusing value, so later adds or removes on the source list
   * do not reach this object. Null input gives null, and null elements stay null in their place.
   * Example: [a, null, b] becomes [PredictorGamePlayer(a), null, PredictorGamePlayer(b)], keeping
   * the same size and order.
   */
  private List copyPlayersVotes(List value) {
    if (value==null) {
      return null;
    }
    List copy;
    copy = new ArrayList();
    for (PlayerVote e : (List<PlayerVote>)value) {
      copy.add(e==null?null:new PredictorGamePlayer(e));
    }
    return copy;
  }
  
  /**
   * Returns this unchanged; nothing is defaulted.
   */
  public PredictorStatisticsCard applyDefaults() {
    return this;
  }
  
  /**
   * An exact runtime class match is required. playersVotes is compared with List.equals, so the
   * same elements in a different order make the objects unequal.
   */
  public boolean equals(Object object) {
    if (this==object) {
      return true;
    }
    if (object==null||getClass()!=object.getClass()) {
      return false;
    }
    PredictorGame2 that;
    that = (PredictorGame2) object;
    if (getAwayTeam()==null?that.getAwayTeam()!=null:!getAwayTeam().equals(that.getAwayTeam())) {
      return false;
    }
    if (getHomeTeam()==null?that.getHomeTeam()!=null:!getHomeTeam().equals(that.getHomeTeam())) {
      return false;
    }
    if (getIsOpen()==null?that.getIsOpen()!=null:!getIsOpen().equals(that.getIsOpen())) {
      return false;
    }
    if (getPlayersVotes()==null?that.getPlayersVotes()!=null:!getPlayersVotes().equals(that.getPlayersVotes())) {
      return false;
    }
    if (getPredictorGameId()==null?that.getPredictorGameId()!=null:!getPredictorGameId().equals(that.getPredictorGameId())) {
      return false;
    }
    if (getTotalParticipations()==null?that.getTotalParticipations()!=null:!getTotalParticipations().equals(that.getTotalParticipations())) {
      return false;
    }
    return true;
  }
  
  public VoteCount getAwayTeam() {
    return this.awayTeam;
  }
  
  public VoteCount getHomeTeam() {
    return this.homeTeam;
  }
  
  public Boolean getIsOpen() {
    return this.isOpen;
  }
  
  public List<PlayerVote> getPlayersVotes() {
    return this.playersVotes;
  }
  
  public Integer getPredictorGameId() {
    return this.predictorGameId;
  }
  
  public Integer getTotalParticipations() {
    return this.totalParticipations;
  }
  
  /**
   * Uses the same 31-multiplier fold over the fields in equals order, with 0 for null; the list
   * hash depends on element order. With only totalParticipations set to 5 the result is 5; with
   * only predictorGameId set to 5 it is 155.
   */
  public int hashCode() {
    int result;
    result = 0;
    result = 31 * result + (getAwayTeam()==null?0:getAwayTeam().hashCode());
    result = 31 * result + (getHomeTeam()==null?0:getHomeTeam().hashCode());
    result = 31 * result + (getIsOpen()==null?0:getIsOpen().hashCode());
    result = 31 * result + (getPlayersVotes()==null?0:getPlayersVotes().hashCode());
    result = 31 * result + (getPredictorGameId()==null?0:getPredictorGameId().hashCode());
    result = 31 * result + (getTotalParticipations()==null?0:getTotalParticipations().hashCode());
    return result;
  }
  
  public void setAwayTeam(VoteCount awayTeam) {
    this.awayTeam = awayTeam;
  }
  
  public void setHomeTeam(VoteCount homeTeam) {
    this.homeTeam = homeTeam;
  }
  
  public void setIsOpen(Boolean isOpen) {
    this.isOpen = isOpen;
  }
  
  /**
   * Stores the caller's list itself, not a copy, so later changes made by the caller show through
   * here.
   */
  public void setPlayersVotes(List<PlayerVote> playersVotes) {
    this.playersVotes = playersVotes;
  }
  
  public void setPredictorGameId(Integer predictorGameId) {
    this.predictorGameId = predictorGameId;
  }
  
  public void setTotalParticipations(Integer totalParticipations) {
    this.totalParticipations = totalParticipations;
  }
  
  /**
   * The vote list prints through its own toString, element by element.
   */
  public String toString() {
    VoteCount awayTeam;
    awayTeam = this.awayTeam;
    VoteCount homeTeam;
    homeTeam = this.homeTeam;
    Boolean isOpen;
    isOpen = this.isOpen;
    List<PlayerVote> playersVotes;
    playersVotes = this.playersVotes;
    Integer predictorGameId;
    predictorGameId = this.predictorGameId;
    Integer totalParticipations;
    totalParticipations = this.totalParticipations;
    return "GraphGameEventPredictorStatisticsCard{"+"awayTeam="+awayTeam+", "+"homeTeam="+homeTeam+", "+"isOpen="+isOpen+", "+"playersVotes="+playersVotes+", "+"predictorGameId="+predictorGameId+", "+"totalParticipations="+totalParticipations+"}";
  }
  
  /**
   * Starts empty, then fills every field through copyFrom; a null value fails there.
   */
  public PredictorStatisticsCard(PredictorGame2 value) {
    this();
    copyFrom(value);
  }
  
  /**
   * Holds one target created at construction, either empty or filled from a PredictorGame2.
   */
  public static class Builder {
    private final PredictorStatisticsCard target;
    
    public Builder() {
      this.target = new PredictorStatisticsCard();
    }
    
    public Builder(PredictorGame2 value) {
      this.target = new PredictorStatisticsCard(value);
    }
  }
}
