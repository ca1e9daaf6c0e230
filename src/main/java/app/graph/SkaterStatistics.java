/*
 * Serializable read-only set of skater counting figures: shots, goals, power-play numbers,
 * faceoffs taken and won with their percentage, hits, blocks, giveaways, takeaways and penalty
 * minutes.
 */
package app.graph;

import java.io.Serializable;

public interface SkaterStatistics extends Serializable {
  Integer getBlockedShots();

  Double getFaceoffPercentage();

  Integer getFaceoffTaken();

  Integer getFaceoffWon();

  Integer getGiveaways();

  Integer getGoals();

  Integer getHits();

  Integer getPenaltyInMinutes();

  Integer getPowerPlayGoals();

  Integer getPowerPlayTotal();

  Integer getShots();

  Integer getTakeaways();
}
