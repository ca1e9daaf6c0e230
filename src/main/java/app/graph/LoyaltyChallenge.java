/*
 * Read-only serializable view: id, date, type, base and streak points, and maximum participations.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;

public interface LoyaltyChallenge extends Serializable {
  Integer getBaseLoyaltyPoints();

  Date getDate();

  String getId();

  Integer getMaxParticipations();

  Integer getStreakLoyaltyPoints();

  RewardType getType();
}
