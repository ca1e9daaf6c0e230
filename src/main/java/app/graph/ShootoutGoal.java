/*
 * Serializable view of a shootout attempt: shooter, goaler, ShotResult, and home and away goal
 * counts.
 */
package app.graph;

import java.io.Serializable;

public interface ShootoutGoal extends Serializable {
  Integer getAwayTeamShootoutGoals();

  GraphPlayer getGoaler();

  Integer getHomeTeamShootoutGoals();

  ShotResult getResult();

  GraphPlayer getShooter();
}
