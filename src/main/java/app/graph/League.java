/*
 * Enum with the single constant NHL, whose key is "NHL".
 */
package app.graph;

import enums.KeyedEnum;

public enum League implements KeyedEnum {
  NHL("NHL");

  private final String key;

  League(String key) {
    this.key = key;
  }

  @Override
  public String getKey() {
    return key;
  }
}
