/*
 * Mutable holder for the game events list, filled by SeldeZaResponseMapper with setGameEvents,
 * build and then validate. build returns the same instance, and validate is the one place the
 * non-null rule on the list is enforced. The package-private constructor keeps creation inside
 * app.api.
 */
package app.api;

import util.StringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import java.util.ArrayList;
import java.util.List;

public class SeldeZaResponseImpl implements SeldeZaResponse {
  List gameEvents;

  SeldeZaResponseImpl() {
  }

  @Override
  public List getGameEvents() {
    return gameEvents;
  }

  public SeldeZaResponseImpl build() {
    return this;
  }

  public void setGameEvents(List gameEvents) {
    this.gameEvents = gameEvents;
  }

  /**
   * Gathers the null required fields and throws SCRATCHModelNullFieldException naming them, e.g.
   * "Null nonnull fields: gameEvents"; an empty list is accepted.
   */
  public SeldeZaResponse validate() {
    List<String> nullFields = new ArrayList<String>();
    if (getGameEvents() == null)
      nullFields.add("gameEvents");
    if (!nullFields.isEmpty())
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(nullFields, ", "));
    return this;
  }

  /**
   * Only another SeldeZaResponseImpl can be equal. The lists are compared with List.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;

    SeldeZaResponse that = (SeldeZaResponse) o;

    if (getGameEvents() != null ? !getGameEvents().equals(that.getGameEvents()) : that.getGameEvents() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null list hashes to 0, matching equals.
    return (getGameEvents() != null ? getGameEvents().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "FetchSeldeZaResponse{" +
      "gameEvents=" + gameEvents +
      '}';
  }
}
