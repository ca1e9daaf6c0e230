/*
 * Mutable AudienceFilter bean with eight fields: four string lists and four non-list values, with
 * value semantics over all of them. Instances start empty through the package-private constructor
 * or Builder, or are copied through the copy constructor, builder(source), newCopy and
 * newTypedCopy, all of which run copyFrom(AudienceFilter). copyFrom gives each list its own new
 * ArrayList via copyStrings and shares the other four values by reference. equals and hashCode
 * cover the eight fields in declaration order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class UserTargetImpl implements AudienceFilter {
  Audience authenticationStatus;

  List<String> cohorts;

  List<String> cohortsExclude;

  InclusionMode cohortsFilterType;

  List<String> cohortsInclude;

  List<String> flags;

  FilterMode flagsFilterType;

  TicketFilter ticketingStatus;

  /**
   * Fills every field from source; a null source fails with NullPointerException at the first
   * getter call.
   */
  public UserTargetImpl(AudienceFilter source) {
    this();
    copyFrom(source);
  }

  @Override
  public Audience getAuthenticationStatus() {
    return authenticationStatus;
  }

  @Override
  public List<String> getCohorts() {
    return cohorts;
  }

  @Override
  public List<String> getCohortsExclude() {
    return cohortsExclude;
  }

  @Override
  public InclusionMode getCohortsFilterType() {
    return cohortsFilterType;
  }

  @Override
  public List<String> getCohortsInclude() {
    return cohortsInclude;
  }

  @Override
  public List<String> getFlags() {
    return flags;
  }

  @Override
  public FilterMode getFlagsFilterType() {
    return flagsFilterType;
  }

  @Override
  public TicketFilter getTicketingStatus() {
    return ticketingStatus;
  }

  public void setAuthenticationStatus(Audience authenticationStatus) {
    this.authenticationStatus = authenticationStatus;
  }

  public void setCohorts(List<String> cohorts) {
    // List setters store the reference as given and only copyFrom makes copies, so later edits to
    // a caller's list change this object's equals and hashCode results.
    this.cohorts = cohorts;
  }

  public void setCohortsExclude(List<String> cohortsExclude) {
    this.cohortsExclude = cohortsExclude;
  }

  public void setCohortsFilterType(InclusionMode cohortsFilterType) {
    this.cohortsFilterType = cohortsFilterType;
  }

  public void setCohortsInclude(List<String> cohortsInclude) {
    this.cohortsInclude = cohortsInclude;
  }

  public void setFlags(List<String> flags) {
    this.flags = flags;
  }

  public void setFlagsFilterType(FilterMode flagsFilterType) {
    this.flagsFilterType = flagsFilterType;
  }

  public void setTicketingStatus(TicketFilter ticketingStatus) {
    this.ticketingStatus = ticketingStatus;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private final UserTargetImpl result;

    public Builder() {
      result = new UserTargetImpl();
    }

    public Builder(AudienceFilter source) {
      result = new UserTargetImpl(source);
    }
  }

  /**
   * Input that is not an AudienceFilter fails the cast with ClassCastException.
   */
  public void copyFrom(Object source) {
    copyFrom((AudienceFilter) source);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  public static Builder builder(AudienceFilter source) {
    return new Builder(source);
  }

  public void copyFrom(AudienceFilter source) {
    // Shared by reference, as are the two filter types and ticketingStatus; only the four lists
    // are copied.
    this.authenticationStatus = source.getAuthenticationStatus();
    this.cohorts = copyStrings(source.getCohorts());
    this.cohortsExclude = copyStrings(source.getCohortsExclude());
    this.cohortsFilterType = source.getCohortsFilterType();
    this.cohortsInclude = copyStrings(source.getCohortsInclude());
    this.flags = copyStrings(source.getFlags());
    this.flagsFilterType = source.getFlagsFilterType();
    this.ticketingStatus = source.getTicketingStatus();
  }

  public UserTargetImpl newTypedCopy() {
    return new UserTargetImpl(this);
  }

  /**
   * Leaves all eight fields null; package-private so outside code uses builder() or a copy.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  UserTargetImpl() {
  }

  /**
   * Null stays null; otherwise returns a new ArrayList with the same strings in the same order,
   * with null entries and duplicates kept. Example: ["a", null, "a"] becomes a new list ["a",
   * null, "a"]. Strings are immutable, so sharing the elements still gives an independent list.
   */
  private List copyStrings(List<String> v) {
    if (v == null) {
      return null;
    } else {
      List result = new ArrayList();
      for (String x : v) {
        result.add(x);
      }
      return result;
    }
  }

  /**
   * Nothing to default; returns this unchanged for chaining.
   */
  public UserTargetImpl applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact same class, so other AudienceFilter implementations never compare equal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final AudienceFilter other = (AudienceFilter) obj;
    if (getAuthenticationStatus() != null ? !getAuthenticationStatus().equals(other.getAuthenticationStatus()) : other.getAuthenticationStatus() != null) {
      return false;
    }
    // List equality is order-sensitive: cohorts ["a", "b"] and ["b", "a"] are not equal.
    if (getCohorts() != null ? !getCohorts().equals(other.getCohorts()) : other.getCohorts() != null) {
      return false;
    }
    if (getCohortsExclude() != null ? !getCohortsExclude().equals(other.getCohortsExclude()) : other.getCohortsExclude() != null) {
      return false;
    }
    if (getCohortsFilterType() != null ? !getCohortsFilterType().equals(other.getCohortsFilterType()) : other.getCohortsFilterType() != null) {
      return false;
    }
    if (getCohortsInclude() != null ? !getCohortsInclude().equals(other.getCohortsInclude()) : other.getCohortsInclude() != null) {
      return false;
    }
    if (getFlags() != null ? !getFlags().equals(other.getFlags()) : other.getFlags() != null) {
      return false;
    }
    if (getFlagsFilterType() != null ? !getFlagsFilterType().equals(other.getFlagsFilterType()) : other.getFlagsFilterType() != null) {
      return false;
    }
    if (getTicketingStatus() != null ? !getTicketingStatus().equals(other.getTicketingStatus()) : other.getTicketingStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same eight fields as equals as 31 times the running value plus each hash, with
    // null as 0; reordering a list changes its hash too, in line with equals.
    int result = getAuthenticationStatus() != null ? getAuthenticationStatus().hashCode() : 0;
    result = 31 * result + (getCohorts() != null ? getCohorts().hashCode() : 0);
    result = 31 * result + (getCohortsExclude() != null ? getCohortsExclude().hashCode() : 0);
    result = 31 * result + (getCohortsFilterType() != null ? getCohortsFilterType().hashCode() : 0);
    result = 31 * result + (getCohortsInclude() != null ? getCohortsInclude().hashCode() : 0);
    result = 31 * result + (getFlags() != null ? getFlags().hashCode() : 0);
    result = 31 * result + (getFlagsFilterType() != null ? getFlagsFilterType().hashCode() : 0);
    result = 31 * result + (getTicketingStatus() != null ? getTicketingStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads fields directly and prints them in declaration order.
    return "GraphUserTarget" + "{" + "authenticationStatus=" + authenticationStatus + ", " + "cohorts=" + cohorts + ", " + "cohortsExclude=" + cohortsExclude + ", " + "cohortsFilterType=" + cohortsFilterType + ", " + "cohortsInclude=" + cohortsInclude + ", " + "flags=" + flags + ", " + "flagsFilterType=" + flagsFilterType + ", " + "ticketingStatus=" + ticketingStatus + "}";
  }
}
