/*
 * Lists the prediction kinds, and each constant's key string is identical to its constant name.
 */
package app.graph;

import enums.KeyedEnum;

public enum PredictionKind implements KeyedEnum {

  IN_GAME_PREDICTION("IN_GAME_PREDICTION"),

  NEXT_GOAL("NEXT_GOAL");

  private final String key;

  PredictionKind(String key) {
    this.key = key;
  }

  @Override
  public String getKey() {
    return key;
  }
}
