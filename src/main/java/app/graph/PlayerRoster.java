/*
 * Serializable roster split into goalie and skater PlayerInfo lists.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface PlayerRoster extends Serializable {
  List<PlayerInfo> getGoalies();

  List<PlayerInfo> getSkaters();
}
