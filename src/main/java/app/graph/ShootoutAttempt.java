/*
 * Serializable read-only shootout attempt: shooter, goaler, result, and both teams' running
 * shootout goals.
 */
package app.graph;

import java.io.Serializable;

public interface ShootoutAttempt extends Serializable {
    Integer getAwayTeamShootoutGoals();

    GraphPlayer getGoaler();

    Integer getHomeTeamShootoutGoals();

    ShotResult getResult();

    GraphPlayer getShooter();
}
