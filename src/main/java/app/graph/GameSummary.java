/*
 * Serializable read-only view of one game's summary: per-team scores, coaches and scratch lists,
 * the current period and its remaining seconds, three star players, officials, winning and losing
 * teams, and lists of goals, penalties, shootout goals and per-period, skater and goalie
 * statistics.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface GameSummary extends Serializable {
    String getAwayTeamCoach();

    Integer getAwayTeamScore();

    List<String> getAwayTeamScratches();

    Integer getCurrentPeriod();

    Integer getCurrentPeriodTimeRemainingInSeconds();

    GraphPlayer getFirstStarPlayer();

    GameTeamStatistics getGameStatistics();

    List<GoalieGameStats> getGoaliesStatistics();

    List<ScoringPlay> getGoals();

    String getHomeTeamCoach();

    Integer getHomeTeamScore();

    List<String> getHomeTeamScratches();

    List<String> getLinesmen();

    Team getLosingTeam();

    List<GraphPlay> getPenalties();

    List<PeriodTeamStatistics> getPeriodStatistics();

    List<String> getReferees();

    GraphPlayer getSecondStarPlayer();

    List<ShootoutGoal> getShootouts();

    List<GraphSkaterStatistics> getSkatersStatistics();

    GraphPlayer getThirdStarPlayer();

    Team getWinningTeam();
}
