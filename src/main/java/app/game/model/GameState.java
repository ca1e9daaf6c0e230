/*
 * Four game display states, in declaration and ordinal order.
 */
package app.game.model;

public enum GameState {
  LOADING,
  ERROR,
  UPCOMING_GAME,
  STARTED_OR_ENDED_GAME,
}
