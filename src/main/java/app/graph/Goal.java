/*
 * Mutable ScoringPlay value holding one goal's details: the two flags, period, play strength,
 * time, scorer, both assists, the two goal counters and the team. Instances come from the
 * package-private empty constructor, from a Builder, or from the copy constructor, which goes
 * through copyFrom(ScoringPlay). copyFrom reads every field through the interface getters, so a
 * Goal can be built from any ScoringPlay implementation. equals and hashCode cover all eleven
 * fields in the same order, which keeps the two consistent.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class Goal implements ScoringPlay {
  
  Boolean isEmptyNet;
  
  Boolean isPenaltyShot;
  
  /**
   * Nullable; no range check is applied to it anywhere in this class.
   */
  Integer period;
  
  PlayStrength playStrength;
  
  GraphPlayer primaryAssist;
  
  /**
   * Nullable and stored as given; this class never checks its sign or range.
   */
  Integer scoreTimeInSeconds;
  
  GraphPlayer scorer;
  
  Integer scorerCurrentGameGoalNumber;
  
  Integer scorerSeasonGoalNumber;
  
  GraphPlayer secondaryAssist;
  
  Team team;
  
  /**
   * Returns a Builder whose target starts with every field null.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * The cast throws ClassCastException when the argument is not a ScoringPlay; a null argument
   * passes the cast and fails with NullPointerException on the first getter in
   * copyFrom(ScoringPlay).
   */
  public void copyFrom(Object object) {
    copyFrom((ScoringPlay) object);
  }
  
  /**
   * Delegates to newTypedCopy so that both copy paths build the result the same way.
   */
  public Object newCopy() {
    return newTypedCopy();
  }
  
  public static Builder builder(ScoringPlay value) {
    return new Builder(value);
  }
  
  /**
   * Overwrites every field from value. Flags, numbers and the PlayStrength are assigned as
   * returned. Each non-null player is wrapped in a new GamePlayer and a non-null team in a new
   * Team2, so this object holds those concrete types even when value used others. A null player or
   * team stays null.
   */
  public void copyFrom(ScoringPlay value) {
    isEmptyNet = value.getIsEmptyNet();
    isPenaltyShot = value.getIsPenaltyShot();
    period = value.getPeriod();
    playStrength = value.getPlayStrength();
    primaryAssist = value.getPrimaryAssist()==null?null:new GamePlayer(value.getPrimaryAssist());
    scoreTimeInSeconds = value.getScoreTimeInSeconds();
    scorer = value.getScorer()==null?null:new GamePlayer(value.getScorer());
    scorerCurrentGameGoalNumber = value.getScorerCurrentGameGoalNumber();
    scorerSeasonGoalNumber = value.getScorerSeasonGoalNumber();
    secondaryAssist = value.getSecondaryAssist()==null?null:new GamePlayer(value.getSecondaryAssist());
    team = value.getTeam()==null?null:new Team2(value.getTeam());
  }
  
  /**
   * Builds the copy through the ScoringPlay constructor, which runs copyFrom(this).
   */
  public Goal newTypedCopy() {
    return new Goal(this);
  }
  
  /**
   * Leaves every field null; the Builder uses it, and it is also the first step of the copy
   * constructor.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  Goal() {
  }
  
  /**
   * Applies no defaults and returns this unchanged, so null fields stay null.
   */
  public Goal applyDefaults() {
    return this;
  }
  
  /**
   * Only an object of the exact same runtime class can be equal, so another ScoringPlay
   * implementation with the same values never matches. Each field is compared null-safely: two
   * nulls match, a single null does not, and otherwise the field's own equals decides. The first
   * mismatch returns false.
   */
  public boolean equals(Object object) {
    if (this==object) {
      return true;
    }
    if (object==null||getClass()!=object.getClass()) {
      return false;
    }
    ScoringPlay that;
    that = (ScoringPlay) object;
    if (getIsEmptyNet()==null?that.getIsEmptyNet()!=null:!getIsEmptyNet().equals(that.getIsEmptyNet())) {
      return false;
    }
    if (getIsPenaltyShot()==null?that.getIsPenaltyShot()!=null:!getIsPenaltyShot().equals(that.getIsPenaltyShot())) {
      return false;
    }
    if (getPeriod()==null?that.getPeriod()!=null:!getPeriod().equals(that.getPeriod())) {
      return false;
    }
    if (getPlayStrength()==null?that.getPlayStrength()!=null:!getPlayStrength().equals(that.getPlayStrength())) {
      return false;
    }
    if (getPrimaryAssist()==null?that.getPrimaryAssist()!=null:!getPrimaryAssist().equals(that.getPrimaryAssist())) {
      return false;
    }
    if (getScoreTimeInSeconds()==null?that.getScoreTimeInSeconds()!=null:!getScoreTimeInSeconds().equals(that.getScoreTimeInSeconds())) {
      return false;
    }
    if (getScorer()==null?that.getScorer()!=null:!getScorer().equals(that.getScorer())) {
      return false;
    }
    if (getScorerCurrentGameGoalNumber()==null?that.getScorerCurrentGameGoalNumber()!=null:!getScorerCurrentGameGoalNumber().equals(that.getScorerCurrentGameGoalNumber())) {
      return false;
    }
    if (getScorerSeasonGoalNumber()==null?that.getScorerSeasonGoalNumber()!=null:!getScorerSeasonGoalNumber().equals(that.getScorerSeasonGoalNumber())) {
      return false;
    }
    if (getSecondaryAssist()==null?that.getSecondaryAssist()!=null:!getSecondaryAssist().equals(that.getSecondaryAssist())) {
      return false;
    }
    if (getTeam()==null?that.getTeam()!=null:!getTeam().equals(that.getTeam())) {
      return false;
    }
    return true;
  }
  
  public Boolean getIsEmptyNet() {
    return this.isEmptyNet;
  }
  
  public Boolean getIsPenaltyShot() {
    return this.isPenaltyShot;
  }
  
  public Integer getPeriod() {
    return this.period;
  }
  
  public PlayStrength getPlayStrength() {
    return this.playStrength;
  }
  
  public GraphPlayer getPrimaryAssist() {
    return this.primaryAssist;
  }
  
  public Integer getScoreTimeInSeconds() {
    return this.scoreTimeInSeconds;
  }
  
  public GraphPlayer getScorer() {
    return this.scorer;
  }
  
  public Integer getScorerCurrentGameGoalNumber() {
    return this.scorerCurrentGameGoalNumber;
  }
  
  public Integer getScorerSeasonGoalNumber() {
    return this.scorerSeasonGoalNumber;
  }
  
  public GraphPlayer getSecondaryAssist() {
    return this.secondaryAssist;
  }
  
  public Team getTeam() {
    return this.team;
  }
  
  /**
   * Folds the fields in the same order that equals checks them, using 0 for null and multiplying
   * by 31 before each addition; int overflow wraps silently. Example: if only team is set, with
   * hash h, the result is h; if only secondaryAssist is set, it is 31*h; if all fields are null,
   * it is 0.
   */
  public int hashCode() {
    int result;
    result = 0;
    result = 31 * result + (getIsEmptyNet()==null?0:getIsEmptyNet().hashCode());
    result = 31 * result + (getIsPenaltyShot()==null?0:getIsPenaltyShot().hashCode());
    result = 31 * result + (getPeriod()==null?0:getPeriod().hashCode());
    result = 31 * result + (getPlayStrength()==null?0:getPlayStrength().hashCode());
    result = 31 * result + (getPrimaryAssist()==null?0:getPrimaryAssist().hashCode());
    result = 31 * result + (getScoreTimeInSeconds()==null?0:getScoreTimeInSeconds().hashCode());
    result = 31 * result + (getScorer()==null?0:getScorer().hashCode());
    result = 31 * result + (getScorerCurrentGameGoalNumber()==null?0:getScorerCurrentGameGoalNumber().hashCode());
    result = 31 * result + (getScorerSeasonGoalNumber()==null?0:getScorerSeasonGoalNumber().hashCode());
    result = 31 * result + (getSecondaryAssist()==null?0:getSecondaryAssist().hashCode());
    result = 31 * result + (getTeam()==null?0:getTeam().hashCode());
    return result;
  }
  
  /**
   * Like every setter here, it stores the reference exactly as passed, with no wrapping or null
   * check, unlike copyFrom.
   */
  public void setIsEmptyNet(Boolean isEmptyNet) {
    this.isEmptyNet = isEmptyNet;
  }
  
  public void setIsPenaltyShot(Boolean isPenaltyShot) {
    this.isPenaltyShot = isPenaltyShot;
  }
  
  public void setPeriod(Integer period) {
    this.period = period;
  }
  
  public void setPlayStrength(PlayStrength playStrength) {
    this.playStrength = playStrength;
  }
  
  public void setPrimaryAssist(GraphPlayer primaryAssist) {
    this.primaryAssist = primaryAssist;
  }
  
  public void setScoreTimeInSeconds(Integer scoreTimeInSeconds) {
    this.scoreTimeInSeconds = scoreTimeInSeconds;
  }
  
  public void setScorer(GraphPlayer scorer) {
    this.scorer = scorer;
  }
  
  public void setScorerCurrentGameGoalNumber(Integer scorerCurrentGameGoalNumber) {
    this.scorerCurrentGameGoalNumber = scorerCurrentGameGoalNumber;
  }
  
  public void setScorerSeasonGoalNumber(Integer scorerSeasonGoalNumber) {
    this.scorerSeasonGoalNumber = scorerSeasonGoalNumber;
  }
  
  public void setSecondaryAssist(GraphPlayer secondaryAssist) {
    this.secondaryAssist = secondaryAssist;
  }
  
  public void setTeam(Team team) {
    this.team = team;
  }
  
  /**
   * Reads the fields directly rather than through the getters; nested values print through their
   * own toString and nulls print as null.
   */
  public String toString() {
    Boolean isEmptyNet;
    isEmptyNet = this.isEmptyNet;
    Boolean isPenaltyShot;
    isPenaltyShot = this.isPenaltyShot;
    Integer period;
    period = this.period;
    PlayStrength playStrength;
    playStrength = this.playStrength;
    GraphPlayer primaryAssist;
    primaryAssist = this.primaryAssist;
    Integer scoreTimeInSeconds;
    scoreTimeInSeconds = this.scoreTimeInSeconds;
    GraphPlayer scorer;
    scorer = this.scorer;
    Integer scorerCurrentGameGoalNumber;
    scorerCurrentGameGoalNumber = this.scorerCurrentGameGoalNumber;
    Integer scorerSeasonGoalNumber;
    scorerSeasonGoalNumber = this.scorerSeasonGoalNumber;
    GraphPlayer secondaryAssist;
    secondaryAssist = this.secondaryAssist;
    Team team;
    team = this.team;
    return "GraphGoal{"+"isEmptyNet="+isEmptyNet+", "+"isPenaltyShot="+isPenaltyShot+", "+"period="+period+", "+"playStrength="+playStrength+", "+"primaryAssist="+primaryAssist+", "+"scoreTimeInSeconds="+scoreTimeInSeconds+", "+"scorer="+scorer+", "+"scorerCurrentGameGoalNumber="+scorerCurrentGameGoalNumber+", "+"scorerSeasonGoalNumber="+scorerSeasonGoalNumber+", "+"secondaryAssist="+secondaryAssist+", "+"team="+team+"}";
  }
  
  /**
   * Starts from the empty state, then fills every field through copyFrom(ScoringPlay); a null
   * value throws NullPointerException there.
   */
  public Goal(ScoringPlay value) {
    this();
    copyFrom(value);
  }
  
  /**
   * Holds a single Goal created when the Builder is constructed: empty for the no-argument form,
   * or filled from a ScoringPlay for the other form.
   */
  public static class Builder {
    private final Goal target;
    
    public Builder() {
      this.target = new Goal();
    }
    
    public Builder(ScoringPlay value) {
      this.target = new Goal(value);
    }
  }
}
