/*
 * Enumerates contest kinds, each keyed by a string equal to its name.
 */
package app.graph;

import enums.KeyedEnum;

public enum ContestType
  implements KeyedEnum
{
  DAILY_QUIZ("DAILY_QUIZ"), PREDICTION("PREDICTION");

  private final String key;

  ContestType (final String key)
  {
    this.key = key;
  }

  @Override
  public String getKey ()
  {
    return key;
  }
}
