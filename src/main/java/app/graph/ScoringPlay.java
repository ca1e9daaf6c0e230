/*
 * Serializable read-only view of one scoring play: period and time in seconds, strength, empty-net
 * and penalty-shot flags, scorer with game and season goal numbers, primary and secondary assists,
 * and the team.
 */
package app.graph;

import java.io.Serializable;

public interface ScoringPlay extends Serializable {
    public Boolean getIsEmptyNet();
    public Boolean getIsPenaltyShot();
    public Integer getPeriod();
    public PlayStrength getPlayStrength();
    public GraphPlayer getPrimaryAssist();
    public Integer getScoreTimeInSeconds();
    public GraphPlayer getScorer();
    public Integer getScorerCurrentGameGoalNumber();
    public Integer getScorerSeasonGoalNumber();
    public GraphPlayer getSecondaryAssist();
    public Team getTeam();
}
