/*
 * Read-only serializable view: id, open flag, participation total and each team's poll result.
 */
package app.graph;

import java.io.Serializable;

public interface PredictorGame extends Serializable {
  PollResult getAwayTeam();

  PollResult getHomeTeam();

  Boolean getIsOpen();

  Integer getPredictorGameId();

  Integer getTotalParticipations();
}
