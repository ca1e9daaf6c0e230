/*
 * Read-only view of a response carrying a raw list of game events.
 */
package app.api;

import java.util.List;

public interface SeldeZaResponse {
  List getGameEvents();
}
