/*
 * Read-only view of one player's statistics that puts skater fields (goals, shots, hits) and
 * goalie fields (saves, goals against, shutouts) in one interface, so a table can read any player
 * the same way. Every value is boxed, and SkaterStats returns null for many of them, so callers
 * must handle null.
 */
package app.stats;

public interface PlayerStats
{
    Boolean isGoalie();
    
    Double getShootingPercentage();
    
    String getShortName();
    
    Integer getAge();
    
    Integer getAssists();
    
    Integer getBlockedShots();
    
    Double getFaceoffPercentage();
    
    Integer getGameWinningGoals();
    
    Integer getGamesPlayed();
    
    Integer getGamesStarted();
    
    Integer getGoals();
    
    Integer getGoalsAgainst();
    
    Double getGoalsAgainstAverage();
    
    String getHeightInFeet();
    
    Integer getHits();
    
    String getId();
    
    String getLastName();
    
    Integer getLosses();
    
    Integer getMinutesOnIce();
    
    String getNumber();
    
    Integer getOvertimeGoals();
    
    Integer getOvertimeLosses();
    
    Integer getPenaltyInMinutes();
    
    Integer getPlusMinus();
    
    Integer getPoints();
    
    Integer getPowerPlayGoals();
    
    Double getSavePercentage();
    
    Integer getSaves();
    
    Integer getShorthandedGoals();
    
    Integer getShots();
    
    Integer getShotsAgainst();
    
    Integer getShutouts();
    
    Integer getTimeOnIceInSeconds();
    
    Integer getWeightInLbs();
    
    Integer getWins();
}
