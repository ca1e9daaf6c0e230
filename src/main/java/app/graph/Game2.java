/*
 * Declares only getters for a game: its two teams, box and final scores, schedule status and game
 * status, media URLs, promotions, season, start time, type and TV broadcast list. GameEvent2
 * stores a Game2 and copies a non-null one into a GraphGame.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface Game2 extends Serializable {
  public Team getAwayTeam();
  public String getBannerImageUrl();
  public GameSummary getBoxScore();
  public String getDescription();
  public Score getFinalScore();
  public Team getHomeTeam();
  public String getIconImageUrl();
  public String getId();
  public String getLocation();
  public Integer getNextPrizeJackpot();
  public ItemInfo getPromotionalNightCategory();
  public List<PromotionalContent> getPromotions();
  public StatusCode getScheduleStatus();
  public SeasonRange getSeason();
  public String getShortDescription();
  public Date getStartsAt();
  public GameStatus getStatus();
  public String getSummary();
  public String getTicketingEventId();
  public String getTrackingId();
  public List<String> getTvBroadcast();
  public GameType getType();
}
