/*
 * Getter-only contract for a challenge winner's name and reward description.
 */
package app.graph;

import java.io.Serializable;

public interface ChallengeWinner extends Serializable {
  public String getName();
  public String getRewardDescription();
}
