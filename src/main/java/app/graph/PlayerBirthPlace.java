/*
 * Mutable holder for a city, country and state that implements Location2. Copies are made through
 * copyFrom from any Location2's getters. Equality and hashing compare all three fields and allow
 * nulls.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class PlayerBirthPlace implements Location2 {

  String city;

  String country;

  String state;

  /**
   * Runs the empty constructor first and then copyFrom, so a null src throws a
   * NullPointerException.
   */
  public PlayerBirthPlace(Location2 src) {
    this();
    copyFrom(src);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Generic copy entry point; the cast throws ClassCastException when src is not a Location2.
   */
  public void copyFrom(Object src) {
    copyFrom((Location2) src);
  }

  public Object newCopy() {
    return copy();
  }

  public static Builder builder(Location2 src) {
    return new Builder(src);
  }

  public void copyFrom(Location2 src) {
    this.city = src.getCity();
    this.country = src.getCountry();
    this.state = src.getState();
  }

  public PlayerBirthPlace copy() {
    return new PlayerBirthPlace(this);
  }

  /**
   * Package-private, so code outside app.graph gets instances through the copy constructor or a
   * Builder. All three fields start as null.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  PlayerBirthPlace() {}

  public PlayerBirthPlace applyDefaults() {
    return this;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Because classes are compared with getClass, a subclass instance never equals a
    // PlayerBirthPlace, even with the same city, country and state.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Location2 that = (Location2) obj;
    if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
      return false;
    }
    if (getCountry() != null ? !getCountry().equals(that.getCountry()) : that.getCountry() != null) {
      return false;
    }
    if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String getCity() {
    return this.city;
  }

  @Override
  public String getCountry() {
    return this.country;
  }

  @Override
  public String getState() {
    return this.state;
  }

  /**
   * Follows the field order of equals, and each step multiplies by 31. For example, city "A" (hash
   * 65) with null country and state gives 65, then 31 * 65 = 2015, then 31 * 2015 = 62465.
   */
  public int hashCode() {
    int result = 0;
    result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
    result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
    result = 31 * result + (getState() != null ? getState().hashCode() : 0);
    return result;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String toString() {
    return "GraphPlayerBirthPlace{city=" + (city) + ", country=" + (country) + ", state=" + (state) + "}";
  }

  /**
   * Holds one target instance, created either empty or as a copy of a source Location2.
   */
  public static class Builder {

    private final PlayerBirthPlace target;

    public Builder() {
      target = new PlayerBirthPlace();
    }

    public Builder(Location2 src) {
      target = new PlayerBirthPlace(src);
    }
  }
}
