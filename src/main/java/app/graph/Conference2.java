/*
 * Two conferences, each keyed by a string equal to its constant name and returned by getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum Conference2 implements KeyedEnum {
  EASTERN("EASTERN"),

  WESTERN("WESTERN");

  private final String key;

  Conference2(String key) {
    this.key = key;
  }

  @Override
  public String getKey() {
    return this.key;
  }
}
