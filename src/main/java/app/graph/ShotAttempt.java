/*
 * Getter-only pairing of a shot's shooter and the player who blocked it.
 */
package app.graph;

import java.io.Serializable;

public interface ShotAttempt extends Serializable {
  public GraphPlayer getBlocker();
  public GraphPlayer getShooter();
}
