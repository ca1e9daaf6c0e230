/*
 * Mutable ItemInfo bean with six plain fields and value semantics. Empty instances come from the
 * package-private constructor or Builder; copies come from the copy constructor, builder(source),
 * newCopy or newTypedCopy, all of which go through copyFrom(ItemInfo). Every field is a String,
 * Boolean or Integer, so copyFrom shares values instead of cloning them. equals and hashCode cover
 * all six fields in declaration order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class PromotionalNightCategoryImpl implements ItemInfo {
  String description;

  Boolean hidden;

  String imageUrl;

  String name;

  Integer position;

  String trackingId;

  /**
   * Fills every field from source; a null source fails with NullPointerException at the first
   * getter call.
   */
  public PromotionalNightCategoryImpl(ItemInfo source) {
    this();
    copyFrom(source);
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public Boolean getHidden() {
    return hidden;
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Integer getPosition() {
    return position;
  }

  @Override
  public String getTrackingId() {
    return trackingId;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setHidden(Boolean hidden) {
    this.hidden = hidden;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPosition(Integer position) {
    this.position = position;
  }

  public void setTrackingId(String trackingId) {
    this.trackingId = trackingId;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private final PromotionalNightCategoryImpl result;

    public Builder() {
      result = new PromotionalNightCategoryImpl();
    }

    public Builder(ItemInfo source) {
      result = new PromotionalNightCategoryImpl(source);
    }
  }

  /**
   * Any object that is not an ItemInfo fails the cast with ClassCastException.
   */
  public void copyFrom(Object source) {
    copyFrom((ItemInfo) source);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  public static Builder builder(ItemInfo source) {
    return new Builder(source);
  }

  /**
   * Plain assignment is enough for an independent copy, because strings and boxed Boolean and
   * Integer values are immutable.
   */
  public void copyFrom(ItemInfo source) {
    this.description = source.getDescription();
    this.hidden = source.getHidden();
    this.imageUrl = source.getImageUrl();
    this.name = source.getName();
    this.position = source.getPosition();
    this.trackingId = source.getTrackingId();
  }

  public PromotionalNightCategoryImpl newTypedCopy() {
    return new PromotionalNightCategoryImpl(this);
  }

  /**
   * Leaves all six fields null; package-private so outside callers use builder() or a copy.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  PromotionalNightCategoryImpl() {
  }

  /**
   * Nothing to default; returns this unchanged for chaining.
   */
  public PromotionalNightCategoryImpl applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact same class, so another ItemInfo implementation with identical values is
    // not equal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final ItemInfo other = (ItemInfo) obj;
    if (getDescription() != null ? !getDescription().equals(other.getDescription()) : other.getDescription() != null) {
      return false;
    }
    if (getHidden() != null ? !getHidden().equals(other.getHidden()) : other.getHidden() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(other.getImageUrl()) : other.getImageUrl() != null) {
      return false;
    }
    if (getName() != null ? !getName().equals(other.getName()) : other.getName() != null) {
      return false;
    }
    // Integer.equals compares values, so two positions of 5 match even when they are different
    // objects.
    if (getPosition() != null ? !getPosition().equals(other.getPosition()) : other.getPosition() != null) {
      return false;
    }
    if (getTrackingId() != null ? !getTrackingId().equals(other.getTrackingId()) : other.getTrackingId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same six fields as equals, combined as 31 times the running value plus each hash, with null
    // as 0. Example: only hidden set to TRUE (hash 1231) gives 1231 after hidden, then four more
    // multiplications by 31 give 1231 × 923521 = 1136854351.
    int result = getDescription() != null ? getDescription().hashCode() : 0;
    result = 31 * result + (getHidden() != null ? getHidden().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
    result = 31 * result + (getTrackingId() != null ? getTrackingId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads fields directly and prints them in declaration order.
    return "GraphPromotionalNightCategory" + "{" + "description=" + description + ", " + "hidden=" + hidden + ", " + "imageUrl=" + imageUrl + ", " + "name=" + name + ", " + "position=" + position + ", " + "trackingId=" + trackingId + "}";
  }
}
