/*
 * Presents a skater's season statistics through the player summary API inherited from
 * PlayerSummaryBase. Each getter with a skater counterpart forwards to the wrapped
 * SkaterSeasonStats and yields null when no stats object was supplied. The goalie figures, plus
 * hits, blocked shots, games started, losses and the two ice-time getters, return null
 * unconditionally. isGoalie reports false for every instance, so callers can choose skater-only
 * fields without inspecting the values.
 */
package app.stats2;

import app.graph.SkaterSeasonStats;

public class PlayerStatsAdapter extends PlayerSummaryBase {
  /**
   * May be null; each forwarding getter tests it first, so a player with no season data reads as
   * null values instead of throwing.
   */
  private final SkaterSeasonStats seasonStats;

  /**
   * Package-private, so instances are built from within app.stats2; a null skaterSeasonStats is
   * accepted and handled by the getters.
   */
  PlayerStatsAdapter(Player2 player, SkaterSeasonStats skaterSeasonStats) {
    super(player);

    this.seasonStats = skaterSeasonStats;
  }

  @Override
  public Boolean isGoalie() {
    // Returns the shared Boolean.FALSE constant rather than boxing a new value.
    return Boolean.FALSE;
  }

  @Override
  public Double getShootingPercentage() {
    return seasonStats == null ? null : seasonStats.getShootingPercentage();
  }

  @Override
  public Integer getAssists() {
    return seasonStats == null ? null : seasonStats.getAssists();
  }

  @Override
  public Integer getBlockedShots() {
    // Not taken from the season stats even when present; null here means the figure is
    // unavailable, not zero.
    return null;
  }

  @Override
  public Double getFaceoffPercentage() {
    // Maps to the season stats' face-off win percentage, whose name differs from this getter's.
    return seasonStats == null ? null : seasonStats.getFaceOffWinPercentage();
  }

  @Override
  public Integer getGameWinningGoals() {
    return seasonStats == null ? null : seasonStats.getGameWinningGoals();
  }

  @Override
  public Integer getGamesPlayed() {
    return seasonStats == null ? null : seasonStats.getGamesPlayed();
  }

  @Override
  public Integer getGamesStarted() {
    return null;
  }

  @Override
  public Integer getGoals() {
    return seasonStats == null ? null : seasonStats.getGoals();
  }

  @Override
  public Integer getGoalsAgainst() {
    // Goals against belongs to goalie statistics, so a skater adapter leaves it unset.
    return null;
  }

  @Override
  public Double getGoalsAgainstAverage() {
    return null;
  }

  @Override
  public Integer getHits() {
    return null;
  }

  @Override
  public Integer getLosses() {
    return null;
  }

  @Override
  public Integer getMinutesOnIce() {
    // Minutes on ice, and time on ice below, are both null; neither is derived from the season
    // stats.
    return null;
  }

  @Override
  public Integer getOvertimeGoals() {
    return seasonStats == null ? null : seasonStats.getOvertimeGoals();
  }

  @Override
  public Integer getOvertimeLosses() {
    return null;
  }

  @Override
  public Integer getPenaltyInMinutes() {
    // Penalty minutes pass through unchanged, including a null reported by the season stats.
    return seasonStats == null ? null : seasonStats.getPenaltyInMinutes();
  }

  @Override
  public Integer getPlusMinus() {
    return seasonStats == null ? null : seasonStats.getPlusMinus();
  }

  @Override
  public Integer getPoints() {
    return seasonStats == null ? null : seasonStats.getPoints();
  }

  @Override
  public Integer getPowerPlayGoals() {
    return seasonStats == null ? null : seasonStats.getPowerPlayGoals();
  }

  @Override
  public Double getSavePercentage() {
    return null;
  }

  @Override
  public Integer getSaves() {
    return null;
  }

  @Override
  public Integer getShorthandedGoals() {
    return seasonStats == null ? null : seasonStats.getShorthandedGoals();
  }

  @Override
  public Integer getShots() {
    return seasonStats == null ? null : seasonStats.getShots();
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
    return null;
  }

  @Override
  public Integer getWins() {
    return null;
  }

}
