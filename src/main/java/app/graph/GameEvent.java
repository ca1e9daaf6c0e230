/*
 * Read-only, serializable view of one in-game event: its type, period and clock times, plus a
 * getter for each specific play kind.
 */
package app.graph;

import java.io.Serializable;

public interface GameEvent extends Serializable {
  ShotAttempt getBlockedShot();

  Integer getCurrentPeriodTimeInSeconds();

  String getDescription();

  Matchup getFaceoff();

  Integer getGameTimeInSeconds();

  GoalEvent getGoal();

  GraphHit getHit();

  PenaltyPlay getPenalty();

  Integer getPeriod();

  PlayStrength getPlayStrength();

  ShootoutAttempt getShootout();

  GoalPlayers getShotOnGoal();

  EventType getType();
}
