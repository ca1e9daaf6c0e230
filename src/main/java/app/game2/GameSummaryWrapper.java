/*
 * Adapts an app.graph.Game2 summary to the Game interface. Plain getters forward straight to the
 * wrapped summary. The boolean checks and getState are computed by GameStateUtils on that summary
 * at each call, so their results follow the summary's current data. The only state is the final
 * reference, stored as given with no null check.
 */
package app.game2;

import app.graph.GameType;
import app.graph.ItemInfo;
import app.graph.GameSummary;
import app.graph.Score;
import app.graph.SeasonRange;
import app.graph.StatusCode;
import app.graph.Team;
import sports.game.GameStateUtils;
import sports.game.TeamSide;

import java.util.Date;

public class GameSummaryWrapper implements Game {
    private final app.graph.Game2 summary;

    public GameSummaryWrapper(app.graph.Game2 summary) {
        this.summary = summary;
    }

    @Override
    public boolean isPregame() {
        // Returns GameStateUtils.isShootoutFinal for the summary, the same test that isScheduled
        // negates.
        return GameStateUtils.isShootoutFinal(summary);
    }

    @Override
    public boolean isPostponed() {
        // Result of GameStateUtils.isUpcoming on the summary.
        return GameStateUtils.isUpcoming(summary);
    }

    @Override
    public boolean isDelayed() {
        return GameStateUtils.isPlayoffGame(summary);
    }

    @Override
    public TeamSide getState() {
        return GameStateUtils.getAwayTeamSide(summary);
    }

    @Override
    public boolean isScheduled() {
        // True only when isShootoutFinal is false and isRegulationFinal is true; for example, a
        // summary for which both are true gives false.
        return !GameStateUtils.isShootoutFinal(summary) && GameStateUtils.isRegulationFinal(summary);
    }

    @Override
    public Team getAwayTeam() {
        return summary.getAwayTeam();
    }

    @Override
    public GameSummary getBoxScore() {
        return summary.getBoxScore();
    }

    @Override
    public Score getFinalScore() {
        return summary.getFinalScore();
    }

    @Override
    public Team getHomeTeam() {
        return summary.getHomeTeam();
    }

    @Override
    public String getId() {
        return summary.getId();
    }

    @Override
    public String getLocation() {
        return summary.getLocation();
    }

    @Override
    public ItemInfo getPromotionalNightCategory() {
        return summary.getPromotionalNightCategory();
    }

    @Override
    public StatusCode getScheduleStatus() {
        return summary.getScheduleStatus();
    }

    @Override
    public SeasonRange getSeason() {
        return summary.getSeason();
    }

    @Override
    public Date getStartsAt() {
        return summary.getStartsAt();
    }

    @Override
    public String getTicketingEventId() {
        return summary.getTicketingEventId();
    }

    @Override
    public GameType getType() {
        return summary.getType();
    }

    @Override
    public boolean isEnded() {
        // Delegates to GameStateUtils.isFinal, which is computed on each call.
        return GameStateUtils.isFinal(summary);
    }

    @Override
    public boolean isInProgress() {
        return GameStateUtils.isLive(summary);
    }
}
