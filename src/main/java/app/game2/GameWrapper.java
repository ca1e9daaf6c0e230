/*
 * Adapts an app.graph.Game model to the Game interface, using the same mapping GameSummaryWrapper
 * applies to its summary type. Plain getters forward to the model. Each boolean check and getState
 * is computed by GameStateUtils from the model at call time, so no result is cached. The only
 * state is the final model reference, stored without a null check.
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

public class GameWrapper implements Game {
    private final app.graph.Game model;

    public GameWrapper(app.graph.Game model) {
        this.model = model;
    }

    @Override
    public boolean isPregame() {
        // Returns GameStateUtils.isShootoutFinal for the model; isScheduled below negates the same
        // test.
        return GameStateUtils.isShootoutFinal(model);
    }

    @Override
    public boolean isPostponed() {
        // Result of GameStateUtils.isUpcoming on the model.
        return GameStateUtils.isUpcoming(model);
    }

    @Override
    public boolean isDelayed() {
        // Result of GameStateUtils.isPlayoffGame on the model.
        return GameStateUtils.isPlayoffGame(model);
    }

    @Override
    public TeamSide getState() {
        return GameStateUtils.getAwayTeamSide(model);
    }

    /**
     * Indique si la partie est un match du calendrier.
     *
     * @return Retourne true si la partie est un match du calendrier ; sinon retourne false.
     */
    @Override
    public boolean isScheduled() {
        // This short-circuits: when isShootoutFinal is true, the result is false and
        // isRegulationFinal is never called. For example, false and true gives true.
        return !GameStateUtils.isShootoutFinal(model) && GameStateUtils.isRegulationFinal(model);
    }

    @Override
    public Team getAwayTeam() {
        return model.getAwayTeam();
    }

    @Override
    public GameSummary getBoxScore() {
        return model.getBoxScore();
    }

    @Override
    public Score getFinalScore() {
        return model.getFinalScore();
    }

    @Override
    public Team getHomeTeam() {
        return model.getHomeTeam();
    }

    @Override
    public String getId() {
        return model.getId();
    }

    @Override
    public String getLocation() {
        return model.getLocation();
    }

    @Override
    public ItemInfo getPromotionalNightCategory() {
        return model.getPromotionalNightCategory();
    }

    @Override
    public StatusCode getScheduleStatus() {
        return model.getScheduleStatus();
    }

    @Override
    public SeasonRange getSeason() {
        return model.getSeason();
    }

    @Override
    public Date getStartsAt() {
        return model.getStartsAt();
    }

    @Override
    public String getTicketingEventId() {
        return model.getTicketingEventId();
    }

    @Override
    public GameType getType() {
        return model.getType();
    }

    @Override
    public boolean isEnded() {
        // Computed by GameStateUtils.isFinal each time.
        return GameStateUtils.isFinal(model);
    }

    /**
     * Indique si la partie est commencée.
     *
     * @return Retourne `true` si isLive.
     */
    @Override
    public boolean isInProgress() {
        return GameStateUtils.isLive(model);
    }
}
