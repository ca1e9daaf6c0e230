/*
 * Lists the stat columns of a player-stats table and gives each one an analytics code, a row
 * comparator, a localized label key and the cell text for one PlayerStats. Each method switches on
 * the constant, and constants a switch leaves out fall to its default: "-" for analytics, a
 * comparator that finds every pair equal, NO_STATS_PLACEHOLDER for the label, and an empty string
 * for the value. Cell text comes from the private helpers, which turn a missing (null) stat into
 * "-". Decimal stats take their locale from the LocalizedStringSource. The four methods are
 * independent, so a new constant gets those defaults until it has a case in each.
 */
package app.stats;

import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.stats.comparators.AgeComparator;
import app.stats.comparators.AssistsComparator;
import app.stats.comparators.BlockedShotsComparator;
import app.stats.comparators.FaceoffPercentageComparator;
import app.stats.comparators.GameWinningGoalsComparator;
import app.stats.comparators.GamesPlayedComparator;
import app.stats.comparators.GamesStartedComparator;
import app.stats.comparators.GoalsAgainstAverageComparator;
import app.stats.comparators.GoalsAgainstComparator;
import app.stats.comparators.GoalsComparator;
import app.stats.comparators.HeightComparator;
import app.stats.comparators.HitsComparator;
import app.stats.comparators.LastNameComparator;
import app.stats.comparators.LossesComparator;
import app.stats.comparators.MinutesOnIceComparator;
import app.stats.comparators.OvertimeGoalsComparator;
import app.stats.comparators.OvertimeLossesComparator;
import app.stats.comparators.PenaltyMinutesComparator;
import app.stats.comparators.PlusMinusComparator;
import app.stats.comparators.PointsComparator;
import app.stats.comparators.PowerPlayGoalsComparator;
import app.stats.comparators.SavePercentageComparator;
import app.stats.comparators.SavesComparator;
import app.stats.comparators.ShorthandedGoalsComparator;
import app.stats.comparators.ShotsAgainstComparator;
import app.stats.comparators.ShotsComparator;
import app.stats.comparators.ShutoutsComparator;
import app.stats.comparators.TimeOnIceComparator;
import app.stats.comparators.ValueComparator;
import app.stats.comparators.WeightComparator;
import app.stats.comparators.WinsComparator;

import java.util.Comparator;
import java.util.Locale;

import localization.LocalizedStringSource;
import util.StringUtils;

public enum PlayerStat {
    SEASON,
    TEAM,
    GAMES_PLAYED,
    GOALS,
    ASSISTS,
    POINTS,
    PLUS_MINUS,
    PENALTY_MINUTES,
    PP_GOALS,
    SHORT_HANDED_GOALS,
    GAME_WINNING_GOALS,
    OVERTIME_GOAL,
    SHOTS,
    SHOTS_PERCENTAGE,
    GAMES_STARTED,
    WINS,
    LOSSES,
    OVERTIME_LOSSES,
    SHOTS_AGAINST,
    GOALS_AGAINST,
    GOALS_AGAINST_AVERAGE,
    SAVES,
    SAVES_PERCENTAGE,
    SHUTOUTS,
    MINUTES,
    AGE,
    HEIGHT,
    WEIGHT,
    PLAYER_NAME,
    HITS,
    BLOCKED_SHOTS,
    TIME_ON_ICE,
    FACEOFF_PERCENTAGE;

    /**
     * Uses the locale from the LocalizedStringSource, so the decimal separator follows it. For
     * example, 12.34 with "%.1f" gives "12.3", and 0.9154 with "%.3f" gives "0.915" where the
     * separator is a point or "0,915" where it is a comma. Null gives "-" before any formatting is
     * done.
     */
    private static String formatDecimal(Double value, String format, LocalizedStringSource localizedStringSource) {
        return value == null ? "-" : String.format(LocaleUtils.getLocale(localizedStringSource), format, value);
    }

    /**
     * Plain String.valueOf with no locale, grouping or sign prefix: 1234 gives "1234", -3 gives
     * "-3" and 3 gives "3".
     */
    private static String formatInteger(Integer value) {
        return value == null ? "-" : String.valueOf(value);
    }

    /**
     * Math.round rounds half up toward positive infinity and returns a long, so 52.5 gives "53",
     * 52.4 gives "52", and no decimal point is ever shown.
     */
    private static String formatRounded(Double value) {
        return value == null ? "-" : String.valueOf(Math.round(value.doubleValue()));
    }

    // Formats a duration in seconds as "mm:ss".
    private static String formatMinutesSeconds(Integer seconds) {
        // Minutes are not capped at 59. For example, 754 gives 12 and 34, so "12:34", and 3725
        // gives "62:05". The locale here is the device default, not the one formatDecimal uses.
        return seconds == null ? "-" : String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(seconds.intValue() / 60), Integer.valueOf(seconds.intValue() % 60));
    }

    /**
     * The code that identifies the column for analytics. FACEOFF_PERCENTAGE has no case, so it
     * gets "-".
     */
    public String analyticsName() {
        switch (this) {
            case SEASON:
                return "SEA";
            case TEAM:
                return "TM";
            case GAMES_PLAYED:
                return "GP";
            case GOALS:
                return "G";
            case ASSISTS:
                return "A";
            case POINTS:
                return "PTS";
            case PLUS_MINUS:
                return "+/-";
            case PENALTY_MINUTES:
                return "PIM";
            case PP_GOALS:
                return "PPG";
            case SHORT_HANDED_GOALS:
                return "SHG";
            case GAME_WINNING_GOALS:
                return "GWG";
            case OVERTIME_GOAL:
                return "OTG";
            case SHOTS:
                return "S";
            // Returned as plain text, not used as a format, so "S%%" and "Sv%%" keep both percent
            // signs unless a caller formats them.
            case SHOTS_PERCENTAGE:
                return "S%%";
            case GAMES_STARTED:
                return "GS";
            case WINS:
                return "W";
            case LOSSES:
                return "L";
            case OVERTIME_LOSSES:
                return "OT";
            case SHOTS_AGAINST:
                return "SA";
            case GOALS_AGAINST:
                return "GA";
            case GOALS_AGAINST_AVERAGE:
                return "GAA";
            case SAVES:
                return "Sv";
            case SAVES_PERCENTAGE:
                return "Sv%%";
            case SHUTOUTS:
                return "SO";
            case MINUTES:
                return "MIN";
            case AGE:
                return "AGE";
            case HEIGHT:
                return "HT";
            case WEIGHT:
                return "WT";
            // These three return resource-style key names instead of the short codes used above.
            case HITS:
                return "player_stats_short_hits";
            case BLOCKED_SHOTS:
                return "player_stats_short_blocked_shots";
            case TIME_ON_ICE:
                return "player_stats_short_time_on_ice";
            case PLAYER_NAME:
                return "PLYR";
            default:
                return "-";
        }
    }

    /**
     * Builds a new comparator on each call. Every constant except SEASON and TEAM has its own
     * comparator class.
     */
    public Comparator<PlayerStats> comparator() {
        switch (this) {
            case GAMES_PLAYED:
                return new GamesPlayedComparator();
            case GOALS:
                return new GoalsComparator();
            case ASSISTS:
                return new AssistsComparator();
            case POINTS:
                return new PointsComparator();
            case PLUS_MINUS:
                return new PlusMinusComparator();
            case PENALTY_MINUTES:
                return new PenaltyMinutesComparator();
            case PP_GOALS:
                return new PowerPlayGoalsComparator();
            case SHORT_HANDED_GOALS:
                return new ShorthandedGoalsComparator();
            case GAME_WINNING_GOALS:
                return new GameWinningGoalsComparator();
            case OVERTIME_GOAL:
                return new OvertimeGoalsComparator();
            case SHOTS:
                return new ShotsComparator();
            case SHOTS_PERCENTAGE:
                // Shooting percentage is ordered by ValueComparator, not by a percentage-specific
                // class.
                return new ValueComparator();
            case GAMES_STARTED:
                return new GamesStartedComparator();
            case WINS:
                return new WinsComparator();
            case LOSSES:
                return new LossesComparator();
            case OVERTIME_LOSSES:
                return new OvertimeLossesComparator();
            case SHOTS_AGAINST:
                return new ShotsAgainstComparator();
            case GOALS_AGAINST:
                return new GoalsAgainstComparator();
            case GOALS_AGAINST_AVERAGE:
                return new GoalsAgainstAverageComparator();
            case SAVES:
                return new SavesComparator();
            case SAVES_PERCENTAGE:
                return new SavePercentageComparator();
            case SHUTOUTS:
                return new ShutoutsComparator();
            case MINUTES:
                return new MinutesOnIceComparator();
            case AGE:
                return new AgeComparator();
            case HEIGHT:
                return new HeightComparator();
            case WEIGHT:
                return new WeightComparator();
            case HITS:
                return new HitsComparator();
            case BLOCKED_SHOTS:
                return new BlockedShotsComparator();
            case TIME_ON_ICE:
                return new TimeOnIceComparator();
            case FACEOFF_PERCENTAGE:
                return new FaceoffPercentageComparator();
            case PLAYER_NAME:
                return new LastNameComparator();
            // Reached only by SEASON and TEAM. Because every pair compares as zero, a stable sort
            // such as List.sort leaves those rows in their current order.
            default:
                // Stats without their own ordering compare as equal.
                return (left, right) -> 0;
        }
    }

    /**
     * Maps each column to the key of its header text. Most keys are the short stat names, while
     * SEASON and TEAM use the player-details titles.
     */
    public LocalizedStringKey label() {
        switch (this) {
            case SEASON:
                return LocalizedStringKey.PLAYER_DETAILS_STATS_SEASON_TITLE;
            case TEAM:
                return LocalizedStringKey.PLAYER_DETAILS_STATS_TEAM_TITLE;
            case GAMES_PLAYED:
                return LocalizedStringKey.PLAYER_STATS_SHORT_GAMES_PLAYED;
            case GOALS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_GOALS;
            case ASSISTS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_ASSISTS;
            case POINTS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_POINTS;
            case PLUS_MINUS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_PLUS_MINUS;
            case PENALTY_MINUTES:
                return LocalizedStringKey.PLAYER_STATS_SHORT_PENALTY_MINUTES;
            case PP_GOALS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_PP_GOALS;
            case SHORT_HANDED_GOALS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_SHORT_HANDED_GOALS;
            case GAME_WINNING_GOALS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_GAME_WINNING_GOALS;
            case OVERTIME_GOAL:
                return LocalizedStringKey.PLAYER_STATS_SHORT_OVERTIME_GOAL;
            case SHOTS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_SHOTS;
            case SHOTS_PERCENTAGE:
                return LocalizedStringKey.PLAYER_STATS_SHORT_SHOTS_PERCENTAGE;
            case GAMES_STARTED:
                return LocalizedStringKey.PLAYER_STATS_SHORT_GAMES_STARTED;
            case WINS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_WINS;
            case LOSSES:
                return LocalizedStringKey.PLAYER_STATS_SHORT_LOSSES;
            case OVERTIME_LOSSES:
                return LocalizedStringKey.PLAYER_STATS_SHORT_OVERTIME_LOSSES;
            case SHOTS_AGAINST:
                return LocalizedStringKey.PLAYER_STATS_SHORT_SHOTS_AGAINST;
            case GOALS_AGAINST:
                return LocalizedStringKey.PLAYER_STATS_SHORT_GOALS_AGAINST;
            case GOALS_AGAINST_AVERAGE:
                return LocalizedStringKey.PLAYER_STATS_SHORT_GOALS_AGAINST_AVERAGE;
            case SAVES:
                return LocalizedStringKey.PLAYER_STATS_SHORT_SAVES;
            case SAVES_PERCENTAGE:
                return LocalizedStringKey.PLAYER_STATS_SHORT_SAVES_PERCENTAGE;
            case SHUTOUTS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_SHUTOUTS;
            case MINUTES:
                return LocalizedStringKey.PLAYER_STATS_SHORT_MINUTES;
            // Age, height and weight use general keys rather than PLAYER_STATS_SHORT ones.
            case AGE:
                return LocalizedStringKey.AGE;
            case HEIGHT:
                return LocalizedStringKey.HEIGHT;
            case WEIGHT:
                return LocalizedStringKey.WEIGHT;
            case HITS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_HITS;
            case BLOCKED_SHOTS:
                return LocalizedStringKey.PLAYER_STATS_SHORT_BLOCKED_SHOTS;
            case TIME_ON_ICE:
                return LocalizedStringKey.PLAYER_STATS_SHORT_TIME_ON_ICE;
            case FACEOFF_PERCENTAGE:
                return LocalizedStringKey.PLAYER_STATS_SHORT_FACE_OFF_PERCENTAGE;
            // Reached only by PLAYER_NAME, which therefore shows the placeholder label.
            default:
                return LocalizedStringKey.NO_STATS_PLACEHOLDER;
        }
    }

    /**
     * Produces the text of one cell. Every listed case reads a getter, so playerStats must not be
     * null for those. Counts go through formatInteger, the three ratio stats through formatDecimal
     * with their own precision, time on ice through formatMinutesSeconds, and faceoff percentage
     * through formatRounded.
     */
    public String value(PlayerStats playerStats, LocalizedStringSource localizedStringSource) {
        switch (this) {
            case GAMES_PLAYED:
                return formatInteger(playerStats.getGamesPlayed());
            case GOALS:
                return formatInteger(playerStats.getGoals());
            case ASSISTS:
                return formatInteger(playerStats.getAssists());
            case POINTS:
                return formatInteger(playerStats.getPoints());
            case PLUS_MINUS:
                return formatInteger(playerStats.getPlusMinus());
            case PENALTY_MINUTES:
                return formatInteger(playerStats.getPenaltyInMinutes());
            case PP_GOALS:
                return formatInteger(playerStats.getPowerPlayGoals());
            case SHORT_HANDED_GOALS:
                return formatInteger(playerStats.getShorthandedGoals());
            case GAME_WINNING_GOALS:
                return formatInteger(playerStats.getGameWinningGoals());
            case OVERTIME_GOAL:
                return formatInteger(playerStats.getOvertimeGoals());
            case SHOTS:
                return formatInteger(playerStats.getShots());
            case SHOTS_PERCENTAGE:
                // One decimal place for shooting percentage.
                return formatDecimal(playerStats.getShootingPercentage(), "%.1f", localizedStringSource);
            case GAMES_STARTED:
                return formatInteger(playerStats.getGamesStarted());
            case WINS:
                return formatInteger(playerStats.getWins());
            case LOSSES:
                return formatInteger(playerStats.getLosses());
            case OVERTIME_LOSSES:
                return formatInteger(playerStats.getOvertimeLosses());
            case SHOTS_AGAINST:
                return formatInteger(playerStats.getShotsAgainst());
            case GOALS_AGAINST:
                return formatInteger(playerStats.getGoalsAgainst());
            case GOALS_AGAINST_AVERAGE:
                // Two decimal places for goals-against average, for example 2.4 gives "2.40".
                return formatDecimal(playerStats.getGoalsAgainstAverage(), "%.2f", localizedStringSource);
            case SAVES:
                return formatInteger(playerStats.getSaves());
            case SAVES_PERCENTAGE:
                // Three decimal places for save percentage, so a fraction such as 0.9154 shows as
                // "0.915".
                return formatDecimal(playerStats.getSavePercentage(), "%.3f", localizedStringSource);
            case SHUTOUTS:
                return formatInteger(playerStats.getShutouts());
            case MINUTES:
                return formatInteger(playerStats.getMinutesOnIce());
            case AGE:
                return formatInteger(playerStats.getAge());
            case HEIGHT:
                // Unlike the other cases, height does not pass through the null-to-"-" helpers
                // here; its text comes entirely from StringUtils.formatHeight.
                return StringUtils.formatHeight(playerStats.getHeightInFeet());
            case WEIGHT:
                return formatInteger(playerStats.getWeightInLbs());
            case HITS:
                return formatInteger(playerStats.getHits());
            case BLOCKED_SHOTS:
                return formatInteger(playerStats.getBlockedShots());
            case TIME_ON_ICE:
                // The value is in seconds, so it is shown as minutes and seconds rather than as a
                // count.
                return formatMinutesSeconds(playerStats.getTimeOnIceInSeconds());
            case FACEOFF_PERCENTAGE:
                return formatRounded(playerStats.getFaceoffPercentage());
            // Reached by SEASON, TEAM and PLAYER_NAME, which have no cell text here. They return
            // "" and never touch playerStats, unlike a missing stat, which shows "-".
            default:
                return "";
        }
    }
}
