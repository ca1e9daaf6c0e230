/*
 * Playoff round kinds, each keyed by a string identical to its constant name and returned by
 * getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum PlayoffType implements KeyedEnum {
  CONFERENCE("CONFERENCE"),
  DIVISION("DIVISION"),
  LEAGUE("LEAGUE"),
  WILD_CARD("WILD_CARD");

  private final String key;

  private PlayoffType(final String key) {
    this.key = key;
  }

  @Override
  public String getKey() {
    return key;
  }
}
