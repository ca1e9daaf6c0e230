/*
 * Read-only view of a response carrying a list of standings.
 */
package app.api;

import java.util.List;

public interface StandingsResponse {
  List getStandings();
}
