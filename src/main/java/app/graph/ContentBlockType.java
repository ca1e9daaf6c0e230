/*
 * Five content-block kinds, each with a string key equal to its name; ContentBlockMapper writes
 * this key and reads it back.
 */
package app.graph;

import enums.KeyedEnum;

public enum ContentBlockType implements KeyedEnum {
  HTML("HTML"),
  IMAGE("IMAGE"),
  TWITTER("TWITTER"),
  VIDEO("VIDEO"),
  YOUTUBE("YOUTUBE");

  private final String key;

  ContentBlockType(String key) {
    this.key = key;
  }

  @Override
  public String getKey() {
    return this.key;
  }
}
