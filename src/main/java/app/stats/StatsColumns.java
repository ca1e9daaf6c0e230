/*
 * Chooses which PlayerStat columns a stats table shows and which column it sorts by, then turns
 * PlayerStats rows into strings. columnsFor picks columns from the screen and the boolean flag,
 * and defaultSortColumn picks the initial sort. mapStats formats each row by asking each column's
 * PlayerStat for its value, so every row lines up with the column list.
 */
package app.stats;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import localization.LocalizedStringSource;

public abstract class StatsColumns
{
    /**
     * A true flag gives the skater-style columns (goals, hits, faceoffs) and false gives the
     * goalie-style ones (saves, goals against). Each call returns a new list. Counts: GAME_DETAILS
     * gives 10 or 4, and TEAM_STATS_PLAYOFFS gives 15 or 13. PLAYER_DETAILS adds faceoff
     * percentage for 16 with true, and TEAM_STATS_REGULAR adds overtime losses for 14 with false.
     * A null screen throws NullPointerException at the switch.
     */
    public static List columnsFor(final StatsScreen statsScreen, final boolean b) {
        final List<PlayerStat> list = new ArrayList<PlayerStat>();
        if (b) {
            switch (statsScreen) {
                case GAME_DETAILS: {
                    list.add(PlayerStat.GOALS);
                    list.add(PlayerStat.ASSISTS);
                    list.add(PlayerStat.POINTS);
                    list.add(PlayerStat.PLUS_MINUS);
                    list.add(PlayerStat.PENALTY_MINUTES);
                    list.add(PlayerStat.SHOTS);
                    list.add(PlayerStat.HITS);
                    list.add(PlayerStat.BLOCKED_SHOTS);
                    list.add(PlayerStat.FACEOFF_PERCENTAGE);
                    list.add(PlayerStat.TIME_ON_ICE);
                    break;
                }
                case TEAM_STATS_REGULAR:
                case TEAM_STATS_PLAYOFFS:
                case PLAYER_DETAILS: {
                    list.add(PlayerStat.GAMES_PLAYED);
                    list.add(PlayerStat.GOALS);
                    list.add(PlayerStat.ASSISTS);
                    list.add(PlayerStat.POINTS);
                    list.add(PlayerStat.PLUS_MINUS);
                    list.add(PlayerStat.PENALTY_MINUTES);
                    list.add(PlayerStat.PP_GOALS);
                    list.add(PlayerStat.SHORT_HANDED_GOALS);
                    list.add(PlayerStat.GAME_WINNING_GOALS);
                    list.add(PlayerStat.OVERTIME_GOAL);
                    list.add(PlayerStat.SHOTS);
                    list.add(PlayerStat.SHOTS_PERCENTAGE);
                    // Within the shared case only PLAYER_DETAILS gets faceoff percentage; both
                    // team screens skip it.
                    if (statsScreen == StatsScreen.PLAYER_DETAILS) {
                        list.add(PlayerStat.FACEOFF_PERCENTAGE);
                    }
                    list.add(PlayerStat.AGE);
                    list.add(PlayerStat.HEIGHT);
                    list.add(PlayerStat.WEIGHT);
                    break;
                }
            }
        }
        else {
            switch (statsScreen) {
                case GAME_DETAILS: {
                    list.add(PlayerStat.TIME_ON_ICE);
                    list.add(PlayerStat.SAVES);
                    list.add(PlayerStat.GOALS_AGAINST);
                    list.add(PlayerStat.SAVES_PERCENTAGE);
                    break;
                }
                case TEAM_STATS_REGULAR:
                case TEAM_STATS_PLAYOFFS:
                case PLAYER_DETAILS: {
                    list.add(PlayerStat.GAMES_PLAYED);
                    list.add(PlayerStat.WINS);
                    list.add(PlayerStat.LOSSES);
                    // Overtime losses appear only on the regular-season team screen, not on
                    // playoffs or player details.
                    if (statsScreen == StatsScreen.TEAM_STATS_REGULAR) {
                        list.add(PlayerStat.OVERTIME_LOSSES);
                    }
                    list.add(PlayerStat.GOALS_AGAINST_AVERAGE);
                    list.add(PlayerStat.SAVES_PERCENTAGE);
                    list.add(PlayerStat.SHOTS_AGAINST);
                    list.add(PlayerStat.GOALS_AGAINST);
                    list.add(PlayerStat.SAVES);
                    list.add(PlayerStat.SHUTOUTS);
                    list.add(PlayerStat.MINUTES);
                    list.add(PlayerStat.AGE);
                    list.add(PlayerStat.HEIGHT);
                    list.add(PlayerStat.WEIGHT);
                    break;
                }
            }
        }
        return list;
    }
    
    /**
     * One formatted value per column, in the same order as columns. Formatting is left to each
     * PlayerStat.
     */
    private static List valuesFor(final PlayerStats playerStats, final List columns, final LocalizedStringSource localizedStringSource) {
        return Stream.of(columns).map(playerStat -> StatsColumns.formatValue(playerStats, localizedStringSource, (PlayerStat) playerStat)).toList();
    }
    
    /**
     * players holds PlayerStats rows and columns holds PlayerStat columns. The result has one string
     * list per row, in column order. Example: 3 players and 10 columns give 3 lists of 10 strings.
     * Wrong element types throw ClassCastException.
     */
    public static List mapStats(final List players, final List columns, final LocalizedStringSource localizedStringSource) {
        return Stream.of(players).map(playerStats -> StatsColumns.valuesForStats(columns, localizedStringSource, (PlayerStats) playerStats)).toList();
    }
    
    /**
     * Only GAME_DETAILS with a false flag sorts by save percentage; every other combination of
     * screen and flag sorts by POINTS.
     */
    public static PlayerStat defaultSortColumn(final boolean b, final StatsScreen statsScreen) {
        switch (statsScreen) {
            case GAME_DETAILS: {
                if (b) {
                    return PlayerStat.POINTS;
                }
                return PlayerStat.SAVES_PERCENTAGE;
            }
            default: {
                return PlayerStat.POINTS;
            }
        }
    }
    
    private static String formatValue(final PlayerStats playerStats, final LocalizedStringSource localizedStringSource, final PlayerStat playerStat) {
        return playerStat.value(playerStats, localizedStringSource);
    }
    
    /**
     * Same as valuesFor with the arguments in another order; mapStats calls this once per row.
     */
    private static List valuesForStats(final List list, final LocalizedStringSource localizedStringSource, final PlayerStats playerStats) {
        return valuesFor(playerStats, list, localizedStringSource);
    }
}
