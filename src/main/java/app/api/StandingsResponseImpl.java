/*
 * Mutable holder for one standings list, filled by the adapter and validated by checkNonNull;
 * equality and hashing use only that list.
 */
package app.api;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StandingsResponseImpl implements StandingsResponse {
  List standings;

  /**
   * Package-private, so only code in app.api can create it.
   */
  StandingsResponseImpl() {
  }

  @Override
  public List getStandings() {
    return standings;
  }

  public StandingsResponseImpl build() {
    return this;
  }

  /**
   * Stores the caller's list by reference, so later changes to it show through getStandings.
   */
  public void setStandings(List standings) {
    this.standings = standings;
  }

  public StandingsResponse checkNonNull() {
    // Names each null required field. An empty list passes, because only null is rejected.
    List missing = new ArrayList<>();

    if (getStandings() == null) {
      missing.add("standings");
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
    if (o == null || getClass() != o.getClass()) return false;

    StandingsResponse that = (StandingsResponse) o;

    // Delegates to List.equals, so element order counts.
    if (getStandings() != null ? !getStandings().equals(that.getStandings()) : that.getStandings() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    return getStandings() != null ? getStandings().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "FetchStandingsResponse{" +
             "standings=" + standings +
             '}';
  }
}
