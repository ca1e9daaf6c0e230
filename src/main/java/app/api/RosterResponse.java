/*
 * Read-only view of a response carrying one PlayerRoster value.
 */
package app.api;

import app.graph.PlayerRoster;

public interface RosterResponse {
  PlayerRoster getRoster();
}
