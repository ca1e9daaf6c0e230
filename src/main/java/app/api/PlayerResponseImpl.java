/*
 * Mutable holder for one PlayerInfo set through setSkater; build returns the same instance, and
 * nothing checks for null.
 */
package app.api;

import app.graph.PlayerInfo;

public class PlayerResponseImpl implements PlayerResponse {
  PlayerInfo skater;

  public PlayerResponseImpl build() {
    return this;
  }

  public void setSkater(PlayerInfo skater) {
    this.skater = skater;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // The exact class must match. Two null skaters compare equal; otherwise PlayerInfo.equals
    // decides.
    if (o == null || getClass() != o.getClass())
      return false;

    PlayerResponse that = (PlayerResponse) o;

    if (getSkater() != null ? !getSkater().equals(that.getSkater()) : that.getSkater() != null)
      return false;

    return true;
  }

  @Override
  public PlayerInfo getSkater() {
    return skater;
  }

  @Override
  public int hashCode() {
    // A null skater hashes to 0, consistent with equals.
    return (getSkater() != null ? getSkater().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "FetchPlayerResponse{" +
      "skater=" + skater +
      '}';
  }
}
