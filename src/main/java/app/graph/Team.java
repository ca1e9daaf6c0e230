/*
 * Serializable view of a team: id, code, name, tracking id and TeamStanding.
 */
package app.graph;

import java.io.Serializable;

public interface Team extends Serializable {
  String getCode();

  TeamStanding getCurrentSeasonStanding();

  String getId();

  String getName();

  String getTrackingId();
}
