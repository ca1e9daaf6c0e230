/*
 * A read-only, serializable view of one play: its description, timing fields, player and team.
 */
package app.graph;

import java.io.Serializable;

public interface GraphPlay extends Serializable {
  String getDescription();

  Integer getDurationInMinutes();

  GraphPlayer getGamePlayer();

  Integer getPeriod();

  Integer getPeriodTimeInSeconds();

  Team getTeam();
}
