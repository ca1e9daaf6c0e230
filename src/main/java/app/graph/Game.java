/*
 * Read-only, serializable view of one game, with getters only: both teams, final score and box
 * score, status and schedule status, season, start and publish times, broadcasts and promotions.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface Game extends Serializable {
  Team getAwayTeam();

  GameSummary getBoxScore();

  Score getFinalScore();

  Team getHomeTeam();

  String getId();

  Boolean getIsCollapsed();

  String getLocation();

  ItemInfo getPromotionalNightCategory();

  List<PromotionalContent> getPromotions();

  Date getPublishedAt();

  StatusCode getScheduleStatus();

  SeasonRange getSeason();

  Date getStartsAt();

  GameStatus getStatus();

  String getTicketingEventId();

  String getTrackingId();

  List<String> getTvBroadcast();

  GameType getType();
}
