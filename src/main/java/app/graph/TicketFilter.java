/*
 * Enumerates ticket filters for next-game availability, with each key matching its constant's
 * name.
 */
package app.graph;

import enums.KeyedEnum;

public enum TicketFilter
  implements KeyedEnum
{
  ALL("ALL"), HAS_NEXT_GAME_TICKETS("HAS_NEXT_GAME_TICKETS"),
  NO_NEXT_GAME_TICKETS("NO_NEXT_GAME_TICKETS");

  private final String key;

  TicketFilter (final String key)
  {
    this.key = key;
  }

  @Override
  public String getKey ()
  {
    return key;
  }
}
