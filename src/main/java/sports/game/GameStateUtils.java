/*
 * Classifies hockey-style games by status, type and box score. Paired public overloads for
 * app.graph.Game and app.graph.Game2 read the same field and pass it to one shared private
 * predicate on GameStatus, GameType, GameSummary or Team. The period checks take an app.game2.Game
 * and a period number instead. Periods above three count as overtime unless isShootoutPeriod
 * claims them. The class keeps no state, and every method is static.
 */
package sports.game;

import app.graph.GameStatus;
import app.graph.GameSummary;
import app.graph.GameType;
import app.recycler.TeamHelper;

/**
 * Each check exists for both Game and Game2, and the two forms of a pair must stay in step.
 */
public abstract class GameStateUtils {

    public static TeamSide getAwayTeamSide(app.graph.Game game) {
        return sideOf(game.getAwayTeam());
    }

    public static TeamSide getAwayTeamSide(app.graph.Game2 game) {
        return sideOf(game.getAwayTeam());
    }

    private static TeamSide sideOf(app.graph.Team team) {
        // Returns AWAY when TeamHelper.isHomeTeam accepts the given team, and HOME otherwise; both
        // getAwayTeamSide overloads pass the game's away team here.
        return TeamHelper.isHomeTeam(team) ? TeamSide.AWAY : TeamSide.HOME;
    }

    public static app.graph.Team getOpposingTeam(app.graph.Game2 game) {
        // When getAwayTeamSide yields AWAY the home team is returned; otherwise the away team is
        // returned.
        return getAwayTeamSide(game) == TeamSide.AWAY ? game.getHomeTeam() : game.getAwayTeam();
    }

    public static boolean isRegulationFinal(app.graph.Game game) {
        // True only when three things hold: the game is final, it is not a shootout final, and its
        // box score lists more than three periods of statistics. A missing box score gives false.
        return isFinal(game) && !isShootoutFinal(game) && hasOvertimeStats(game.getBoxScore());
    }

    public static boolean isRegulationFinal(app.graph.Game2 game) {
        return isFinal(game) && !isShootoutFinal(game) && hasOvertimeStats(game.getBoxScore());
    }

    private static boolean hasOvertimeStats(GameSummary gameSummary) {
        if (gameSummary == null) {
            return false;
        }
        // A list with more than three entries, for example four, passes; a null list or one with
        // three or fewer entries does not.
        return gameSummary.getPeriodStatistics() != null && gameSummary.getPeriodStatistics().size() > 3;
    }

    public static boolean isShootoutFinal(app.graph.Game game) {
        // A final game counts as a shootout final only when its box score has at least one
        // shootout entry; a null box score gives false.
        return isFinal(game) && hasShootouts(game.getBoxScore());
    }

    public static boolean isShootoutFinal(app.graph.Game2 game) {
        return isFinal(game) && hasShootouts(game.getBoxScore());
    }

    private static boolean hasShootouts(GameSummary gameSummary) {
        if (gameSummary == null) {
            return false;
        }
        return gameSummary.getShootouts() != null && !gameSummary.getShootouts().isEmpty();
    }

    public static boolean isFinal(app.graph.Game game) {
        return isFinalStatus(game.getStatus());
    }

    public static boolean isFinal(app.graph.Game2 game) {
        return isFinalStatus(game.getStatus());
    }

    private static boolean isFinalStatus(GameStatus status) {
        // SOFT_FINAL, HARD_FINAL and OFFICIAL are the final statuses; any other value, including
        // null, gives false.
        return status == GameStatus.SOFT_FINAL || status == GameStatus.HARD_FINAL || status == GameStatus.OFFICIAL;
    }

    public static boolean isLive(app.graph.Game game) {
        return isLiveStatus(game.getStatus());
    }

    public static boolean isLive(app.graph.Game2 game) {
        return isLiveStatus(game.getStatus());
    }

    private static boolean isLiveStatus(GameStatus status) {
        // STARTED and CRITICAL are the only live statuses.
        return status == GameStatus.STARTED || status == GameStatus.CRITICAL;
    }

    public static boolean isUpcoming(app.graph.Game game) {
        return isUpcomingStatus(game.getStatus());
    }

    public static boolean isUpcoming(app.graph.Game2 game) {
        return isUpcomingStatus(game.getStatus());
    }

    private static boolean isUpcomingStatus(GameStatus status) {
        // FUTURE and PRE_GAME are the upcoming statuses. The final, live and upcoming groups share
        // no constant, so a status falls into at most one of them.
        return status == GameStatus.FUTURE || status == GameStatus.PRE_GAME;
    }

    public static boolean isOvertimePeriod(app.game2.Game game, int period) {
        // The shootout test must come first, because period 5 is also above three. For example,
        // period 5 of a non-playoff game is not overtime, while period 5 of a playoff game is, and
        // period 4 is overtime for either type.
        if (isShootoutPeriod(game, period)) {
            return false;
        }
        return period > 3;
    }

    public static boolean isPlayoffGame(app.graph.Game game) {
        return isPlayoffType(game.getType());
    }

    public static boolean isPlayoffGame(app.graph.Game2 game) {
        return isPlayoffType(game.getType());
    }

    private static boolean isPlayoffType(GameType type) {
        return type == GameType.PLAYOFF;
    }

    // Outside the playoffs, the fifth period is the shootout
    public static boolean isShootoutPeriod(app.game2.Game game, int period) {
        // Any playoff game, or any period other than 5, gives false.
        return game.getType() != GameType.PLAYOFF && period == 5;
    }
}
