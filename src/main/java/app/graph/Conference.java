/*
 * Enumerates conference and league groupings. Each constant's KeyedEnum key is the same text as
 * its name.
 */
package app.graph;

import enums.KeyedEnum;

public enum Conference
  implements KeyedEnum
{
  EASTERN("EASTERN"),
  EASTERN_ATLANTIC("EASTERN_ATLANTIC"),
  EASTERN_METROPOLITAN("EASTERN_METROPOLITAN"),
  EASTERN_WILD_CARD("EASTERN_WILD_CARD"),
  NHL("NHL"),
  WESTERN("WESTERN"),
  WESTERN_CENTRAL("WESTERN_CENTRAL"),
  WESTERN_PACIFIC("WESTERN_PACIFIC"),
  WESTERN_WILD_CARD("WESTERN_WILD_CARD");

  /**
   * The key string used when the constant is serialized or looked up.
   */
  private final String key;

  Conference (final String key)
  {
    this.key = key;
  }

  @Override
  public String getKey ()
  {
    return key;
  }
}
