/*
 * Adapts one GraphSkaterStatistics record to PlayerStats. Skater counts such as goals, assists,
 * hits and time on ice are read from the record on each call. Goalie-only fields and several
 * general ones (age, games played, height, weight) return null. The player used by the inherited
 * name, id and goalie methods is the record's skater.
 */
package app.stats;

import app.graph.GraphPlayer;
import app.graph.GraphSkaterStatistics;

public class SkaterStats extends PlayerStatsBase
{
    private final GraphSkaterStatistics rawStats;
    private final GraphPlayer skater;
    
    /**
     * rawStats must be non-null; the skater is read once here and cached for getPlayer.
     */
    public SkaterStats(final GraphSkaterStatistics rawStats) {
        this.rawStats = rawStats;
        this.skater = rawStats.getSkater();
    }
    
    @Override
    public Double getShootingPercentage() {
        // Returns null; no percentage is derived from goals and shots in this class.
        return null;
    }
    
    @Override
    GraphPlayer getPlayer() {
        return this.skater;
    }
    
    @Override
    public Integer getAge() {
        return null;
    }
    
    @Override
    public Integer getAssists() {
        return this.rawStats.getAssists();
    }
    
    @Override
    public Integer getBlockedShots() {
        return this.rawStats.getBlockedShots();
    }
    
    @Override
    public Double getFaceoffPercentage() {
        return this.rawStats.getFaceoffPercentage();
    }
    
    @Override
    public Integer getGameWinningGoals() {
        return null;
    }
    
    @Override
    public Integer getGamesPlayed() {
        // Returns null, like the other getters that do not call rawStats; only those that call
        // rawStats carry numbers.
        return null;
    }
    
    @Override
    public Integer getGamesStarted() {
        return null;
    }
    
    @Override
    public Integer getGoals() {
        return this.rawStats.getGoals();
    }
    
    @Override
    public Integer getGoalsAgainst() {
        return null;
    }
    
    @Override
    public Double getGoalsAgainstAverage() {
        return null;
    }
    
    @Override
    public String getHeightInFeet() {
        return null;
    }
    
    @Override
    public Integer getHits() {
        return this.rawStats.getHits();
    }
    
    @Override
    public Integer getLosses() {
        return null;
    }
    
    @Override
    public Integer getMinutesOnIce() {
        // Null; skater ice time comes only from getTimeOnIceInSeconds, in seconds.
        return null;
    }
    
    @Override
    public Integer getOvertimeGoals() {
        return null;
    }
    
    @Override
    public Integer getOvertimeLosses() {
        return null;
    }
    
    @Override
    public Integer getPenaltyInMinutes() {
        return this.rawStats.getPenaltyInMinutes();
    }
    
    @Override
    public Integer getPlusMinus() {
        return this.rawStats.getPlusMinus();
    }
    
    @Override
    public Integer getPoints() {
        return this.rawStats.getPoints();
    }
    
    @Override
    public Integer getPowerPlayGoals() {
        return null;
    }
    
    @Override
    public Double getSavePercentage() {
        // Goalie-only fields such as this one are always null for a skater.
        return null;
    }
    
    @Override
    public Integer getSaves() {
        return null;
    }
    
    @Override
    public Integer getShorthandedGoals() {
        return null;
    }
    
    @Override
    public Integer getShots() {
        return this.rawStats.getShots();
    }
    
    @Override
    public Integer getShotsAgainst() {
        return null;
    }
    
    @Override
    public Integer getShutouts() {
        return null;
    }
    
    @Override
    public Integer getTimeOnIceInSeconds() {
        // Passed through in seconds as the record returns it; no conversion to minutes is done
        // here.
        return this.rawStats.getTimeOnIceInSeconds();
    }
    
    @Override
    public Integer getWeightInLbs() {
        return null;
    }
    
    @Override
    public Integer getWins() {
        return null;
    }
}
