/*
 * Mutable Event2 holding nine event fields: texts, URLs, ids, a location and a fan-club flag.
 * Instances come from the package-private no-arg constructor, the copy constructor or a Builder;
 * copyFrom and newTypedCopy copy every field through the source's getters, and equals and hashCode
 * use the same nine fields in the same order, treating two nulls as equal. Setters change fields
 * in place, so an instance used as a hash key must not change while stored.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class SpecialHappening implements Event2 {
  /**
   * this() runs first so fields start null, then copyFrom overwrites all nine; a null source
   * throws NullPointerException on its first getter.
   */
  public SpecialHappening(Event2 source) {
    this();
    copyFrom(source);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Untyped entry point: the argument is cast to Event2, so any other type throws
   * ClassCastException.
   */
  public void copyFrom(Object from) {
    copyFrom((Event2) from);
  }

  /**
   * Returns a fresh SpecialHappening through newTypedCopy, typed as Object for callers that don't
   * know the class.
   */
  public Object newCopy() {
    return newTypedCopy();
  }

  public static Builder builder(Event2 source) {
    return new Builder(source);
  }

  /**
   * Copies through getters, so any Event2 implementation works as a source; the strings and the
   * Boolean are shared references, which is enough since both types are immutable.
   */
  public void copyFrom(Event2 from) {
    this.description = from.getDescription();
    this.fanClubOnly = from.getFanClubOnly();
    this.iconUrl = from.getIconUrl();
    this.id = from.getId();
    this.location = from.getLocation();
    this.moreInformationUrl = from.getMoreInformationUrl();
    this.name = from.getName();
    this.promotionalImageUrl = from.getPromotionalImageUrl();
    this.ticketingEventId = from.getTicketingEventId();
  }

  public SpecialHappening newTypedCopy() {
    return new SpecialHappening(this);
  }

  /**
   * All nine fields stay null after this constructor; the annotation quiets the checker's warning
   * about it.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  SpecialHappening() {}

  String description;

  Boolean fanClubOnly;

  String iconUrl;

  String id;

  String location;

  String moreInformationUrl;

  String name;

  String promotionalImageUrl;

  String ticketingEventId;

  /**
   * No field gets a default; it returns this only so it can close a chain of calls.
   */
  public SpecialHappening applyDefaults() {

    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    // Because getClass must match, a subclass or any other Event2 implementation is never equal,
    // even with identical values, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) return false;

    // After the class check the cast cannot fail; fields are then read through getters.
    final Event2 that = (Event2) o;

    // Each field check is null-aware: two nulls match, one null and one value do not, otherwise
    // equals decides; the first mismatch returns false.
    if (this.getDescription() != null ? !this.getDescription().equals(that.getDescription()) : that.getDescription() != null) return false;

    if (this.getFanClubOnly() != null ? !this.getFanClubOnly().equals(that.getFanClubOnly()) : that.getFanClubOnly() != null) return false;

    if (this.getIconUrl() != null ? !this.getIconUrl().equals(that.getIconUrl()) : that.getIconUrl() != null) return false;

    if (this.getId() != null ? !this.getId().equals(that.getId()) : that.getId() != null) return false;

    if (this.getLocation() != null ? !this.getLocation().equals(that.getLocation()) : that.getLocation() != null) return false;

    if (this.getMoreInformationUrl() != null ? !this.getMoreInformationUrl().equals(that.getMoreInformationUrl()) : that.getMoreInformationUrl() != null) return false;

    if (this.getName() != null ? !this.getName().equals(that.getName()) : that.getName() != null) return false;

    if (this.getPromotionalImageUrl() != null ? !this.getPromotionalImageUrl().equals(that.getPromotionalImageUrl()) : that.getPromotionalImageUrl() != null) return false;

    if (this.getTicketingEventId() != null ? !this.getTicketingEventId().equals(that.getTicketingEventId()) : that.getTicketingEventId() != null) return false;

    return true;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public Boolean getFanClubOnly() {
    return fanClubOnly;
  }

  @Override
  public String getIconUrl() {
    return iconUrl;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getLocation() {
    return location;
  }

  @Override
  public String getMoreInformationUrl() {
    return moreInformationUrl;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPromotionalImageUrl() {
    return promotionalImageUrl;
  }

  @Override
  public String getTicketingEventId() {
    return ticketingEventId;
  }

  @Override
  public int hashCode() {
    // Folds the nine fields with multiplier 31, null counting as 0, in int arithmetic that wraps
    // on overflow; with only id set, the result is id.hashCode() times 31 to the fifth power.
    int result = (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getFanClubOnly() != null ? getFanClubOnly().hashCode() : 0);
    result = 31 * result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    result = 31 * result + (getMoreInformationUrl() != null ? getMoreInformationUrl().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getPromotionalImageUrl() != null ? getPromotionalImageUrl().hashCode() : 0);
    result = 31 * result + (getTicketingEventId() != null ? getTicketingEventId().hashCode() : 0);
    return result;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setFanClubOnly(Boolean fanClubOnly) {
    this.fanClubOnly = fanClubOnly;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setMoreInformationUrl(String moreInformationUrl) {
    this.moreInformationUrl = moreInformationUrl;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPromotionalImageUrl(String promotionalImageUrl) {
    this.promotionalImageUrl = promotionalImageUrl;
  }

  public void setTicketingEventId(String ticketingEventId) {
    this.ticketingEventId = ticketingEventId;
  }

  @Override
  public String toString() {
    // Prints each field as label=value in declaration order, with nulls shown as "null".
    return "GraphSpecialHappening{"
      + "description="
      + this.description
      + ", "
      + "fanClubOnly="
      + this.fanClubOnly
      + ", "
      + "iconUrl="
      + this.iconUrl
      + ", "
      + "id="
      + this.id
      + ", "
      + "location="
      + this.location
      + ", "
      + "moreInformationUrl="
      + this.moreInformationUrl
      + ", "
      + "name="
      + this.name
      + ", "
      + "promotionalImageUrl="
      + this.promotionalImageUrl
      + ", "
      + "ticketingEventId="
      + this.ticketingEventId
      + "}";
  }

  /**
   * The builder creates its instance up front, either empty or copied from the given source.
   */
  public static class Builder {
    private final SpecialHappening instance;

    public Builder() {
      this.instance = new SpecialHappening();
    }

    public Builder(Event2 source) {
      this.instance = new SpecialHappening(source);
    }
  }
}
