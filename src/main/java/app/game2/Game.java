/*
 * Common read-only view of a game. GameWrapper and GameSummaryWrapper implement it over two
 * different model types, so callers can use either through the same getters and state checks.
 */
package app.game2;

import app.graph.GameType;
import app.graph.ItemInfo;
import app.graph.GameSummary;
import app.graph.Score;
import app.graph.SeasonRange;
import app.graph.StatusCode;
import app.graph.Team;
import sports.game.TeamSide;

import java.util.Date;

public interface Game {
    /**
     * Both wrappers compute these boolean checks through GameStateUtils rather than from stored
     * flags.
     */
    public boolean isPregame();
    public boolean isPostponed();
    public boolean isDelayed();
    public TeamSide getState();
    public boolean isScheduled();
    public Team getAwayTeam();
    public GameSummary getBoxScore();
    public Score getFinalScore();
    public Team getHomeTeam();
    public String getId();
    public String getLocation();
    public ItemInfo getPromotionalNightCategory();
    public StatusCode getScheduleStatus();
    public SeasonRange getSeason();
    public Date getStartsAt();
    public String getTicketingEventId();
    public GameType getType();
    public boolean isEnded();
    public boolean isInProgress();
}
