/*
 * Serializable view exposing two GraphPlayer values: goaler and shooter.
 */
package app.graph;

import java.io.Serializable;

public interface GoalPlayers extends Serializable {
  GraphPlayer getGoaler();

  GraphPlayer getShooter();
}
