/*
 * Presents a goalie's season figures as a PlayerStats row. Identity fields come from
 * PlayerSummaryBase, goalie counts and rates are read from the GraphGoalieStatistics given at
 * construction, and skater-only stats return null. Each goalie getter copies the field into a
 * local, returns null when no statistics were supplied, and otherwise hands back the source value
 * unchanged. A null statistics object therefore yields an all-null stat row rather than an
 * exception.
 */
package app.stats2;

import app.graph.GraphGoalieStatistics;

public class GoaliePlayerStats extends PlayerSummaryBase {

    /**
     * May be null; PlayerRoster passes null when the player has no current goalie season stats,
     * and every goalie getter checks for that.
     */
    private final GraphGoalieStatistics goalieStatistics;

    public GoaliePlayerStats(final Player2 player, final GraphGoalieStatistics goalieStatistics) {
        super(player);
        this.goalieStatistics = goalieStatistics;
    }

    @Override
    public Boolean isGoalie() {
        // Fixed to TRUE for every instance, whatever the stats hold, so callers can tell goalie
        // rows from skater rows.
        return Boolean.TRUE;
    }

    @Override
    public Double getShootingPercentage() {
        // Skater metrics such as this one have no goalie source and are null for every instance,
        // with or without statistics.
        return null;
    }

    @Override
    public Integer getAssists() {
        return null;
    }

    @Override
    public Integer getBlockedShots() {
        return null;
    }

    @Override
    public Double getFaceoffPercentage() {
        return null;
    }

    @Override
    public Integer getGameWinningGoals() {
        return null;
    }

    @Override
    public Integer getGamesPlayed() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getGamesPlayed();
    }

    @Override
    public Integer getGamesStarted() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getGamesStarted();
    }

    @Override
    public Integer getGoals() {
        return null;
    }

    @Override
    public Integer getGoalsAgainst() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getGoalsAgainst();
    }

    @Override
    public Double getGoalsAgainstAverage() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getGoalsAgainstAverage();
    }

    @Override
    public Integer getHits() {
        return null;
    }

    @Override
    public Integer getLosses() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getLosses();
    }

    @Override
    public Integer getMinutesOnIce() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        // Reports the minute total as is; getTimeOnIceInSeconds derives its value from this same
        // field.
        return statistics.getMinutesOnIce();
    }

    @Override
    public Integer getOvertimeGoals() {
        return null;
    }

    @Override
    public Integer getOvertimeLosses() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getOvertimeLosses();
    }

    @Override
    public Integer getPenaltyInMinutes() {
        return null;
    }

    @Override
    public Integer getPlusMinus() {
        return null;
    }

    @Override
    public Integer getPoints() {
        return null;
    }

    @Override
    public Integer getPowerPlayGoals() {
        return null;
    }

    @Override
    public Double getSavePercentage() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        // Passed through as given; no rate is computed here from saves and shots against.
        return statistics.getSavePercentage();
    }

    @Override
    public Integer getSaves() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getSaves();
    }

    @Override
    public Integer getShorthandedGoals() {
        return null;
    }

    @Override
    public Integer getShots() {
        return null;
    }

    @Override
    public Integer getShotsAgainst() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getShotsAgainst();
    }

    @Override
    public Integer getShutouts() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getShutouts();
    }

    @Override
    public Integer getTimeOnIceInSeconds() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        // Two null checks are needed: one for absent statistics and one for an absent minute
        // count, since unboxing a null Integer in the multiplication would throw
        // NullPointerException.
        Integer minutes = statistics.getMinutesOnIce();
        // Converts minutes to seconds, for example 65 minutes becomes 65 * 60 = 3900 seconds.
        return minutes == null ? null : minutes * 60;
    }

    @Override
    public Integer getWins() {
        GraphGoalieStatistics statistics = this.goalieStatistics;
        if (statistics == null) {
            return null;
        }
        return statistics.getWins();
    }

}
