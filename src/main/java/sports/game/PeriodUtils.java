/*
 * Derives period labels and overtime state from an app.game2.Game and its GameSummary. Regulation
 * covers periods one to three. isShootoutPeriod is checked before the overtime test, so a shootout
 * period is never reported as overtime.
 */
package sports.game;

import app.constants.LocalizedStringKey;
import app.deeplink2.OrdinalSuffixFormatter;
import app.game2.Game;
import app.graph.GameSummary;
import app.graph.GameType;
import localization.LocalizedStringSource;

public abstract class PeriodUtils {

    public static int overtimePeriodIndex(Game game, GameSummary gameSummary) {
        // With no current period known, the index is 0.
        if (gameSummary.getCurrentPeriod() == null) {
            return 0;
        }
        if (isOvertime(game, gameSummary)) {
            // Numbers overtime periods from one: current period 4 gives 1, and period 5 of a
            // playoff game gives 2.
            return gameSummary.getCurrentPeriod() - 3;
        }
        return 0;
    }

    public static String periodName(int period, LocalizedStringSource messageSource, OrdinalSuffixFormatter ordinalSuffixFormatter) {
        if (period == 1 || period == 2 || period == 3) {
            // Periods 1 to 3 get an ordinal label; any other number, including 0 or a negative,
            // gets the overtime short name.
            return ordinalSuffixFormatter.formatOrdinal(period, true);
        }
        return messageSource.getString(LocalizedStringKey.SHORT_PERIOD_NAME_OVERTIME);
    }

    public static boolean isOvertime(Game game, GameSummary gameSummary) {
        if (isShootoutPeriod(game, gameSummary)) {
            return false;
        }
        return gameSummary.getCurrentPeriod() != null && gameSummary.getCurrentPeriod() > 3;
    }

    public static boolean isPeriodClockExpired(GameSummary gameSummary) {
        Integer currentPeriodTimeRemainingInSeconds = gameSummary.getCurrentPeriodTimeRemainingInSeconds();
        // Only an exact zero counts as expired; a null remaining time gives false.
        return currentPeriodTimeRemainingInSeconds != null && currentPeriodTimeRemainingInSeconds == 0;
    }

    // Outside the playoffs, the fifth period of a game in progress is the shootout
    public static boolean isShootoutPeriod(Game game, GameSummary gameSummary) {
        Integer currentPeriod = gameSummary.getCurrentPeriod();
        // The null test comes before the comparison with 5, so a null period never gets unboxed.
        return currentPeriod != null &&
                game.getType() != GameType.PLAYOFF &&
                game.isInProgress() &&
                currentPeriod == 5;
    }
}
