/*
 * Serializable read-only view of a goal: the scorer and the primary and secondary assisters, each
 * with a running total, plus both team scores.
 */
package app.graph;

import java.io.Serializable;

public interface GoalEvent extends Serializable {
    Integer getAwayTeamScore();

    Integer getHomeTeamScore();

    GraphPlayer getPrimaryAssist();

    Integer getPrimaryAssistCurrentAssistsNumber();

    GraphPlayer getScorer();

    Integer getScorerCurrentGoalsNumber();

    GraphPlayer getSecondaryAssist();

    Integer getSecondaryAssistCurrentAssistsNumber();
}
