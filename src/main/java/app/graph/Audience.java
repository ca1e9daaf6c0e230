/*
 * Four audience constants, each carrying a string key equal to its own name and returned by
 * getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum Audience implements KeyedEnum {
  ALL("ALL"),
  COHORTS("COHORTS"),
  LOGGED_IN("LOGGED_IN"),
  LOGGED_OUT("LOGGED_OUT");

  private final String key;

  Audience(String key) {
    this.key = key;
  }

  @Override
  public String getKey() {
    return this.key;
  }
}
