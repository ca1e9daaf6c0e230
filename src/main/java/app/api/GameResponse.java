/*
 * Read-only view of a response carrying one Game2 value.
 */
package app.api;

import app.graph.Game2;

public interface GameResponse {
  Game2 getGame();
}
