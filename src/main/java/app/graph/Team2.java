/*
 * Holds a team's code, id, name, tracking id and current season standing as nullable fields.
 * Copying by constructor, copy, newCopy or builder goes through copyFrom, which makes its own
 * TeamStanding2 for the standing and shares the immutable strings. equals and hashCode use the
 * same five fields in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class Team2 implements Team {
  public Team2(Team o) {
    this();
    copyFrom(o);
  }

  public static TeamBuilder builder() {
    return new TeamBuilder();
  }

  /**
   * A source that is not a Team fails the cast with ClassCastException; a null source fails once
   * copyFrom reads its getters.
   */
  public void copyFrom(Object source) {
    copyFrom((Team)  source);
  }

  public Object newCopy() {
    return copy();
  }

  public static TeamBuilder builder(Team src) {
    return new TeamBuilder(src);
  }

  public void copyFrom(Team src) {
    code = src.getCode();
    // The standing is wrapped in a new TeamStanding2 so the copy does not share that object with
    // src. A null standing stays null instead of reaching that constructor.
    currentSeasonStanding = src.getCurrentSeasonStanding() == null ? null : new TeamStanding2(src.getCurrentSeasonStanding());
    id = src.getId();
    name = src.getName();
    trackingId = src.getTrackingId();
  }

  public Team2 copy() {
    return new Team2(this);
  }

  /**
   * Package-private, so outside code starts from builder() or the copy constructor. The annotation
   * silences a FindBugs warning, because every field stays null until set.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  Team2() {
  }

  public Team2 applyDefaults() {
    return this;
  }

  @Override()
  public boolean equals(Object o) {
    if ((Object) this == o) {
      return true;
    }
    // getClass keeps other Team implementations unequal even with the same values. Fields match
    // when both are null or equals agrees, and the standing comparison relies on the standing's
    // own equals.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Team that = (Team)  o;
    if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
      return false;
    }
    if (getCurrentSeasonStanding() != null ? !getCurrentSeasonStanding().equals(that.getCurrentSeasonStanding()) : that.getCurrentSeasonStanding() != null) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getTrackingId() != null ? !getTrackingId().equals(that.getTrackingId()) : that.getTrackingId() != null) {
      return false;
    }
    return true;
  }

  @Override()
  public String getCode() {
    return code;
  }

  @Override()
  public TeamStanding getCurrentSeasonStanding() {
    return currentSeasonStanding;
  }

  @Override()
  public String getId() {
    return id;
  }

  @Override()
  public String getName() {
    return name;
  }

  @Override()
  public String getTrackingId() {
    return trackingId;
  }

  @Override()
  public int hashCode() {
    int result = 0;
    // Same 31-based fold in the equals field order: code's hash is multiplied by 31 four more
    // times, trackingId's not at all, and null fields add 0.
    result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
    result = 31 * result + (getCurrentSeasonStanding() != null ? getCurrentSeasonStanding().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getTrackingId() != null ? getTrackingId().hashCode() : 0);
    return result;
  }

  public void setCode(String newValue) {
    code = newValue;
  }

  /**
   * Unlike copyFrom, this stores the given standing object itself, so later changes made through
   * that reference show up here.
   */
  public void setCurrentSeasonStanding(TeamStanding newValue) {
    currentSeasonStanding = newValue;
  }

  public void setId(String newValue) {
    id = newValue;
  }

  public void setName(String newValue) {
    name = newValue;
  }

  public void setTrackingId(String newValue) {
    trackingId = newValue;
  }

  @Override()
  public String toString() {
    return "GraphTeam{" +
        "code=" + code +
        ", currentSeasonStanding=" + currentSeasonStanding +
        ", id=" + id +
        ", name=" + name +
        ", trackingId=" + trackingId +
        "}";
  }

  public static class TeamBuilder {
    public TeamBuilder() {
      team = new Team2();
    }

    public TeamBuilder(Team src) {
      team = new Team2(src);
    }

    private final Team2 team;
  }

  String code;

  TeamStanding currentSeasonStanding;

  String id;

  String name;

  String trackingId;
}
