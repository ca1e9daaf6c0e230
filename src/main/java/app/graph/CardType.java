/*
 * Enumerates card kinds, and each constant carries a string key equal to its own name.
 */
package app.graph;

import enums.KeyedEnum;

public enum CardType
  implements KeyedEnum
{
  BINGO("BINGO"), CUSTOM_CARD("CUSTOM_CARD"), EXTERNAL_PREDICTOR("EXTERNAL_PREDICTOR"),
  GAME_PLAY("GAME_PLAY"), ON_THE_FLY("ON_THE_FLY"), POST_GAME_QUIZ("POST_GAME_QUIZ"),
  PREDICTION_CHALLENGE_CARD("PREDICTION_CHALLENGE_CARD"),
  PULSE_OF_THE_FANS_CARD("PULSE_OF_THE_FANS_CARD");

  /**
   * The key that getKey returns for the KeyedEnum lookups.
   */
  private final String key;

  CardType (final String key)
  {
    this.key = key;
  }

  @Override
  public String getKey ()
  {
    return key;
  }
}
