/*
 * Serializable read-only penalty record: duration, player, team and type string.
 */
package app.graph;

import java.io.Serializable;

public interface PenaltyPlay extends Serializable {
  Integer getDurationInMinutes();

  GraphPlayer getGamePlayer();

  Team getTeam();

  String getType();
}
