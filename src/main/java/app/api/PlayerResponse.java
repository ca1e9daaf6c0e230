/*
 * Read-only view of a response carrying one PlayerInfo under getSkater.
 */
package app.api;

import app.graph.PlayerInfo;

public interface PlayerResponse {
  PlayerInfo getSkater();
}
