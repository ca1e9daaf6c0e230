/*
 * Enumerates filter modes, each keyed by a string identical to its name.
 */
package app.graph;

import enums.KeyedEnum;

public enum FilterMode
  implements KeyedEnum
{
  EXCLUDE("EXCLUDE"),
  INCLUDE("INCLUDE"),
  NONE("NONE");

  private final String key;

  FilterMode (final String key)
  {
    this.key = key;
  }

  @Override
  public String getKey ()
  {
    return key;
  }
}
