/*
 * Mutable holder for one PlayerRoster, filled by the adapter and validated by checkNonNull; equals
 * and hashCode compare only the roster.
 */
package app.api;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import app.graph.PlayerRoster;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RosterResponseImpl implements RosterResponse {
  PlayerRoster roster;

  /**
   * Package-private, so instances come only from code in app.api.
   */
  RosterResponseImpl() {
  }

  @Override
  public PlayerRoster getRoster() {
    return roster;
  }

  /**
   * Returns this without copying, which lets the adapter chain checkNonNull directly.
   */
  public RosterResponseImpl build() {
    return this;
  }

  public void setRoster(PlayerRoster roster) {
    this.roster = roster;
  }

  public RosterResponse checkNonNull() {
    // Gathers the name of each null required field so that one exception reports them all, joined
    // with ", ".
    List  missing = new ArrayList<>();

    if (getRoster() == null) {
      missing.add("roster");
    }

    if (!missing.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " +
                                                   StringUtils.join(missing, ", "));
    }

    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact-class check: subclasses are never equal, and two null rosters are equal.
    if (o == null || getClass() != o.getClass()) return false;

    RosterResponse that = (RosterResponse) o;

    if (getRoster() != null ? !getRoster().equals(that.getRoster()) : that.getRoster() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return getRoster() != null ? getRoster().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "FetchRosterResponse{" +
             "roster=" + roster +
             '}';
  }
}
