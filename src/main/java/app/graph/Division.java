/*
 * Enumerates divisions, and each constant's KeyedEnum key matches its name exactly.
 */
package app.graph;

import enums.KeyedEnum;

public enum Division
  implements KeyedEnum
{
  ATLANTIC("ATLANTIC"),
  CENTRAL("CENTRAL"),
  METROPOLITAN("METROPOLITAN"),
  PACIFIC("PACIFIC");

  private final String key;

  Division (final String key)
  {
    this.key = key;
  }

  @Override
  public String getKey ()
  {
    return key;
  }
}
