/*
 * Screens whose stat tables StatsColumns configures: game, team regular season, playoffs, player.
 */
package app.stats;

public enum StatsScreen
{
    GAME_DETAILS, 
    TEAM_STATS_REGULAR, 
    TEAM_STATS_PLAYOFFS, 
    PLAYER_DETAILS
}
