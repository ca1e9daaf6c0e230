/*
 * Serializable contract that exposes a Conference type and its list of teams.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface ConnectionItemModel extends Serializable {

  Conference getType();

  List<Team> getTeams();
}
